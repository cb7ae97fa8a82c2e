// Stand-in for Cobblemon's CobblemonItems.
package com.cobblemon.mod.common;

import net.minecraft.world.item.Item;

public final class CobblemonItems {
    public static final Item POKE_BALL = new Item("cobblemon:poke_ball");
}
