/*
 * Lists the sources a command reward can run its commands as, with a config name map whose default
 * is PLAYER and whose labels come from translation keys.
 */
package net.drameto.cobblemon_entity;

import dev.ftb.mods.ftblibrary.config.NameMap;

import java.util.Locale;

import net.minecraft.network.chat.Component;

/**
 * Who runs a command reward's commands.
 */
public enum RunBy {
    PLAYER, PLAYER_OP, CONSOLE;

    /**
     * Each label key is built from the lowercase constant name, for example
     * cobblemon_entity.run_by.player_op.
     */
    public static final NameMap<RunBy> NAME_MAP = NameMap.of(PLAYER, values())
            .name(v -> Component.translatable("cobblemon_entity.run_by." + v.name().toLowerCase(Locale.ROOT)))
            .create();

    /**
     * An unknown or empty name gives PLAYER, so rewards saved without the key keep the stock
     * behaviour.
     */
    public static RunBy fromName(String name) {
        // Matching is exact and case-sensitive against the constant's name.
        for (RunBy v : values()) {
            if (v.name().equals(name)) return v;
        }
        return PLAYER;
    }
}
