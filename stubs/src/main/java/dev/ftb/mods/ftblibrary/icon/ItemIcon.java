// Stand-in for FTB Library's ItemIcon.
package dev.ftb.mods.ftblibrary.icon;

import net.minecraft.world.item.Item;

public abstract class ItemIcon extends Icon {
    public static Icon getItemIcon(Item item) { return getIcon("item:" + item); }
}
