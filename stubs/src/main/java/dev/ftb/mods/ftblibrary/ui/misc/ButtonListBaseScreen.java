// Stand-in for FTB Library's ButtonListBaseScreen: a list of buttons; its title and search box are not drawn.
package dev.ftb.mods.ftblibrary.ui.misc;

import dev.ftb.mods.ftblibrary.ui.BaseScreen;
import dev.ftb.mods.ftblibrary.ui.Panel;
import net.minecraft.network.chat.Component;

public abstract class ButtonListBaseScreen extends BaseScreen {
    public void setTitle(Component title) {}

    public void setHasSearchBox(boolean hasSearchBox) {}

    public abstract void addButtons(Panel panel);

    @Override
    public void addWidgets() { addButtons(this); }
}
