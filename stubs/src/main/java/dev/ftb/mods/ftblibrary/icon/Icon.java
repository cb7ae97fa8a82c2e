// Stand-in for FTB Library's Icon; icons named by id draw nothing here.
package dev.ftb.mods.ftblibrary.icon;

import net.minecraft.client.gui.GuiGraphics;

public abstract class Icon {
    public abstract void draw(GuiGraphics graphics, int x, int y, int w, int h);

    public static Icon getIcon(String id) {
        return new Icon() {
            @Override
            public void draw(GuiGraphics graphics, int x, int y, int w, int h) {}

            @Override
            public String toString() { return id; }
        };
    }
}
