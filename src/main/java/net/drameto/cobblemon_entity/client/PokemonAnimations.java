/*
 * Lists the pose names that a spec's species has in its client model, for the animation picker.
 * Aspect tokens are stripped first, then the species token is looked up, and the names come back
 * lowercase so PokemonIcon can turn them back into pose types.
 */
package net.drameto.cobblemon_entity.client;

import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.client.render.models.blockbench.FloatingState;
import com.cobblemon.mod.common.client.render.models.blockbench.repository.PokemonModelRepository;
import com.cobblemon.mod.common.pokemon.Species;

import java.util.List;
import java.util.Locale;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

// The poses a spec's species can be drawn in, named by their lowercase pose type ("fly", "walk").
@OnlyIn(Dist.CLIENT)
public final class PokemonAnimations {

	private PokemonAnimations() {}

	public static List<String> posesFor(String spec) {
		// A null spec counts as empty, and stripping aspects first keeps an aspect token from
		// being read as the species.
		Species species = PokemonSpecies.getByName(PokemonSpec.speciesOf(PokemonSpec.stripAspects(spec == null ? "" : spec, null)));
		// An unknown species gives an empty list, which the picker shows as having no poses.
		if(species == null)
			return List.of();
		// distinct keeps the first occurrence of each pose type in the model's pose order, so a
		// model with a standing and a flying pose gives stand, fly.
		return PokemonModelRepository.INSTANCE.getPoser(species.getResourceIdentifier(), new FloatingState())
				.getPoses().values().stream()
				.flatMap(pose -> pose.getPoseTypes().stream())
				.map(type -> type.name().toLowerCase(Locale.ROOT))
				.distinct()
				.toList();
	}
}
