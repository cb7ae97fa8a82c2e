// Stand-in for FTB Library's StringConfig; its text box is not drawn.
package dev.ftb.mods.ftblibrary.config;

import dev.ftb.mods.ftblibrary.ui.Widget;
import dev.ftb.mods.ftblibrary.ui.input.MouseButton;

public class StringConfig extends ConfigValue<String> {
    @Override
    public void onClicked(Widget clickedWidget, MouseButton button, ConfigCallback callback) {}
}
