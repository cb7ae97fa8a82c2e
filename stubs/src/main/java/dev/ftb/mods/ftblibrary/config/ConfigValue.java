// Stand-in for FTB Library's ConfigValue: one editable row, whose setter runs when its group is saved.
package dev.ftb.mods.ftblibrary.config;

import dev.ftb.mods.ftblibrary.ui.Widget;
import dev.ftb.mods.ftblibrary.ui.input.MouseButton;
import java.util.Objects;
import java.util.function.Consumer;
import net.minecraft.network.chat.Component;

public abstract class ConfigValue<T> {
    public String id;
    protected T value;
    private Consumer<T> setter;
    private String nameKey;

    /**
     * The group and default value are dropped in this stub, while FTB Library keeps both.
     */
    public ConfigValue<T> init(ConfigGroup group, String id, T value, Consumer<T> setter, T defaultValue) {
        this.id = id;
        this.value = value;
        this.setter = setter;
        return this;
    }

    public T getValue() { return value; }

    public final boolean setCurrentValue(T v) {
        boolean changed = !Objects.equals(value, v);
        value = v;
        return changed;
    }

    public void applyValue() { setter.accept(value); }

    public boolean getCanEdit() { return true; }

    public ConfigValue<T> setNameKey(String key) {
        nameKey = key;
        return this;
    }

    public ConfigValue<T> setOrder(int order) { return this; }

    public Component getName() { return Component.translatable(nameKey == null ? id : nameKey); }

    public Component getStringForGUI(T v) { return Component.literal(String.valueOf(v)); }

    public final Component getStringForGUI() { return getStringForGUI(value); }

    public abstract void onClicked(Widget clickedWidget, MouseButton button, ConfigCallback callback);
}
