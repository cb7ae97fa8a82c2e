// Stand-in for FTB Library's Widget.
package dev.ftb.mods.ftblibrary.ui;

public class Widget {
    public Widget(Panel parent) {}

    /**
     * Plays no sound in this stub.
     */
    public void playClickSound() {}
}
