// Stand-in for FTB Library's EnumConfig: shows names from its NameMap; its picker is not drawn.
package dev.ftb.mods.ftblibrary.config;

import dev.ftb.mods.ftblibrary.ui.Widget;
import dev.ftb.mods.ftblibrary.ui.input.MouseButton;
import net.minecraft.network.chat.Component;

public class EnumConfig<E> extends ConfigValue<E> {
    private final NameMap<E> nameMap;

    public EnumConfig(NameMap<E> nameMap) { this.nameMap = nameMap; }

    @Override
    public Component getStringForGUI(E v) { return nameMap.getDisplayName(v); }

    @Override
    public void onClicked(Widget clickedWidget, MouseButton button, ConfigCallback callback) {}
}
