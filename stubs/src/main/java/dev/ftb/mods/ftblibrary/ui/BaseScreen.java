// Stand-in for FTB Library's BaseScreen: opening a screen builds its widgets and shows it; closing goes back.
package dev.ftb.mods.ftblibrary.ui;

public abstract class BaseScreen extends Panel {
    public static BaseScreen current;
    private BaseScreen previous;

    public BaseScreen() { super(null); }

    public void openGui() {
        if (current != this) previous = current;
        current = this;
        refreshWidgets();
    }

    public void closeGui() { current = previous; }
}
