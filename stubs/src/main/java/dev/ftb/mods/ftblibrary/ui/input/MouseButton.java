// Stand-in for FTB Library's MouseButton.
package dev.ftb.mods.ftblibrary.ui.input;

public class MouseButton {
    public static final MouseButton LEFT = new MouseButton();
}
