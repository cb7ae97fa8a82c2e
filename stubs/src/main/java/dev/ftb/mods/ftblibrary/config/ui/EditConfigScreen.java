// Stand-in for FTB Library's EditConfigScreen: holds the group it edits; accepting saves the group.
package dev.ftb.mods.ftblibrary.config.ui;

import dev.ftb.mods.ftblibrary.config.ConfigGroup;
import dev.ftb.mods.ftblibrary.ui.BaseScreen;

public class EditConfigScreen extends BaseScreen {
    public final ConfigGroup group;

    public EditConfigScreen(ConfigGroup group) { this.group = group; }

    @Override
    public void addWidgets() {}
}
