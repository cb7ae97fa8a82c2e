// Stand-in for FTB Library's Panel: its widgets are rebuilt by refreshWidgets.
package dev.ftb.mods.ftblibrary.ui;

import java.util.ArrayList;
import java.util.List;

public abstract class Panel extends Widget {
    public final List<Widget> widgets = new ArrayList<>();

    public Panel(Panel parent) { super(parent); }

    public void add(Widget widget) { widgets.add(widget); }

    public abstract void addWidgets();

    public void refreshWidgets() {
        widgets.clear();
        addWidgets();
    }
}
