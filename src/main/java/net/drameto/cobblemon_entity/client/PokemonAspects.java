/*
 * Gathers every aspect name the aspect picker can offer: the fixed provided aspects plus the
 * aspects of every form of each implemented species.
 */
package net.drameto.cobblemon_entity.client;

import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.pokemon.FormData;
import com.cobblemon.mod.common.pokemon.Species;

import java.util.Set;
import java.util.TreeSet;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

// Every aspect the Pokémon mod knows: those its aspect providers give to any Pokémon, and those
// that select the forms of each implemented species.
@OnlyIn(Dist.CLIENT)
public final class PokemonAspects {

	private static final Set<String> PROVIDED = Set.of("shiny", "male", "female");

	private PokemonAspects() {}

	public static Set<String> all() {
		// The TreeSet sorts names and drops duplicates; with one species whose form has alolan,
		// this gives alolan, female, male, shiny.
		Set<String> out = new TreeSet<>(PROVIDED);
		// The list is rebuilt on every call, so species registered after start are included.
		for(Species species : PokemonSpecies.getImplemented())
			for(FormData form : species.getForms())
				out.addAll(form.getAspects());
		return out;
	}
}
