// Stand-in for FTB Library's ConfigGroup: rows and subgroups; save(true) applies every row's setter, then calls back.
package dev.ftb.mods.ftblibrary.config;

import dev.ftb.mods.ftblibrary.ui.Widget;
import dev.ftb.mods.ftblibrary.ui.input.MouseButton;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class ConfigGroup {
    private final ConfigCallback savedCallback;
    private final List<ConfigValue<?>> values = new ArrayList<>();
    private final Map<String, ConfigGroup> subgroups = new LinkedHashMap<>();

    public ConfigGroup(String id) { this(id, null); }

    public ConfigGroup(String id, ConfigCallback savedCallback) {
        this.savedCallback = savedCallback;
    }

    public ConfigGroup getOrCreateSubgroup(String id) { return subgroups.computeIfAbsent(id, ConfigGroup::new); }

    public final Collection<ConfigValue<?>> getValues() { return values; }

    public <T, CV extends ConfigValue<T>> CV add(String id, CV type, T value, Consumer<T> setter, T defaultValue) {
        type.init(this, id, value, setter, defaultValue);
        values.add(type);
        return type;
    }

    public ConfigValue<Boolean> addBool(String id, boolean value, Consumer<Boolean> setter, boolean def) {
        return add(id, new Plain<>(), value, setter, def);
    }

    /**
     * The min and max are ignored in this stub, so values are never clamped, unlike FTB Library's
     * ranged int rows.
     */
    public ConfigValue<Integer> addInt(String id, int value, Consumer<Integer> setter, int def, int min, int max) {
        return add(id, new Plain<>(), value, setter, def);
    }

    /**
     * The range is ignored here too, unlike FTB Library's ranged double rows.
     */
    public ConfigValue<Double> addDouble(String id, double value, Consumer<Double> setter, double def, double min, double max) {
        return add(id, new Plain<>(), value, setter, def);
    }

    public StringConfig addString(String id, String value, Consumer<String> setter, String def) {
        return add(id, new StringConfig(), value, setter, def);
    }

    public <E> EnumConfig<E> addEnum(String id, E value, Consumer<E> setter, NameMap<E> nameMap, E def) {
        return add(id, new EnumConfig<>(nameMap), value, setter, def);
    }

    public void save(boolean accepted) {
        if (accepted) values.forEach(ConfigValue::applyValue);
        subgroups.values().forEach(g -> g.save(accepted));
        if (savedCallback != null) savedCallback.save(accepted);
    }

    // Number and boolean rows, whose input widgets are not drawn.
    private static class Plain<T> extends ConfigValue<T> {
        @Override
        public void onClicked(Widget clickedWidget, MouseButton button, ConfigCallback callback) {}
    }
}
