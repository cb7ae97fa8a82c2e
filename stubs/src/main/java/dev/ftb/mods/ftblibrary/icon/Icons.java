// Stand-in for FTB Library's Icons.
package dev.ftb.mods.ftblibrary.icon;

public interface Icons {
    Icon INFO = Icon.getIcon("ftblibrary:icons/info");
    Icon ACCEPT = Icon.getIcon("ftblibrary:icons/accept");
    Icon COLOR_BLANK = Icon.getIcon("color:#00000000");
}
