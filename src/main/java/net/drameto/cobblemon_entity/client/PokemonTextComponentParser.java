package net.drameto.cobblemon_entity.client;

import dev.ftb.mods.ftblibrary.util.CustomComponentParser;

import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

// Parses {pokemon:1 ...} tags into an inline Pokémon image component;
// returns null when the tag doesn't apply or building the component fails.
@OnlyIn(Dist.CLIENT)
public final class PokemonTextComponentParser implements CustomComponentParser {

	@Override
	public Component parse(String string, Map<String, String> properties) {
		// A tag without a "pokemon" key is left for other parsers by returning null.
		if(!properties.containsKey("pokemon"))
			return null;
		// Any failure while building, including errors from the icon, yields null so one bad tag
		// does not break the surrounding text.
		try {
			return MutableComponent.create(PokemonTextComponent.fromProperties(properties));
		} catch(Throwable t) {
			return null;
		}
	}
}
