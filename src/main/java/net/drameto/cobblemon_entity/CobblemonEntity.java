/*
 * Builds the mod with the side the loader passes in, and registers the quest-text parser only when
 * that side is the client, so a dedicated server leaves quest text parsing as it was.
 */
package net.drameto.cobblemon_entity;

import dev.ftb.mods.ftblibrary.util.client.ClientTextComponentUtils;

import net.drameto.cobblemon_entity.client.PokemonTextComponentParser;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.Mod;

/**
 * The mod's entry point. The mixins come in through the mixin config; on the client, quest text
 * gains the {pokemon:1 ...} tag.
 */
@Mod("cobblemon_entity")
public class CobblemonEntity {

    public CobblemonEntity(Dist dist) {
        if (dist.isClient()) {
            ClientTextComponentUtils.addCustomParser(new PokemonTextComponentParser());
        }
    }
}
