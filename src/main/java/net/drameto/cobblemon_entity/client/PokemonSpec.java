/*
 * Pulls aspects and the species out of spec strings with regular expressions and puts aspects
 * back, so the pickers can rewrite those parts and keep every other token. buildDisplayPokemon
 * parses a spec with the Pokémon mod, refuses a spec without a known species, and raises a static
 * flag while the Pokémon is created so other code can tell that build apart.
 */
package net.drameto.cobblemon_entity.client;

import com.cobblemon.mod.common.api.pokemon.PokemonProperties;
import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

// Reads and composes Pokémon spec strings ("pikachu aspect=shiny lvl=5"), and builds the Pokémon
// that a render shows.
@OnlyIn(Dist.CLIENT)
public final class PokemonSpec {

	/**
	 * Group 1 keeps the space or start before the token so removal leaves neighbours apart, and
	 * the (?i) flag also matches ASPECT=.
	 */
	private static final Pattern ASPECT_TOKEN = Pattern.compile("(?i)(^|\\s)aspect=(\\S+)");
	/**
	 * Only the first species= token counts, because the caller reads just the first match.
	 */
	private static final Pattern SPECIES_TOKEN = Pattern.compile("(?i)(?:^|\\s)species=(\\S+)");

	/**
	 * Static, so it covers every create running while it is set.
	 */
	private static boolean buildingDisplayPokemon;

	private PokemonSpec() {}

	// Removes the aspect=<name> tokens, adding the names to `out` when it is not null.
	public static String stripAspects(String spec, Set<String> out) {
		Matcher m = ASPECT_TOKEN.matcher(spec);
		StringBuilder sb = new StringBuilder();
		while(m.find()) {
			if(out != null)
				out.add(m.group(2));
			// Putting $1 back keeps the space that came before the token; the runs of spaces this
			// leaves are collapsed below.
			m.appendReplacement(sb, "$1");
		}
		m.appendTail(sb);
		// For example pikachu aspect=shiny lvl=5 becomes pikachu lvl=5, with shiny added to out.
		return sb.toString().trim().replaceAll("\\s+", " ");
	}

	// The species= value, else the leading token when it is not a key=value pair.
	public static String speciesOf(String spec) {
		// species=pikachu lvl=5 gives pikachu, and the key may be in any case.
		Matcher m = SPECIES_TOKEN.matcher(spec);
		if(m.find())
			return m.group(1);
		String first = spec.trim().split("\\s+", 2)[0];
		// A spec that starts with lvl=7 gives an empty species, and so does an empty spec, since
		// splitting it yields one empty token.
		return first.contains("=") ? "" : first;
	}

	public static String withAspects(String base, Set<String> aspects) {
		// Aspects follow the base in the set's order; with an empty base the last trim drops the
		// leading space.
		StringBuilder sb = new StringBuilder(base.trim());
		for(String aspect : aspects)
			sb.append(" aspect=").append(aspect);
		return sb.toString().trim();
	}

	public static boolean isBuildingDisplayPokemon() {
		return buildingDisplayPokemon;
	}

	// The Pokémon of the spec, without a moveset; null when the spec names no known species, since
	// the Pokémon mod would pick a random one.
	public static Pokemon buildDisplayPokemon(String spec) {
		PokemonProperties properties = PokemonProperties.Companion.parse(spec);
		// Both checks are needed: lvl=5 names no species, and missingno names one the registry
		// lacks.
		if(properties.getSpecies() == null || PokemonSpecies.getByName(properties.getSpecies()) == null)
			return null;
		buildingDisplayPokemon = true;
		try {
			// The finally clears the flag even when create throws, so it never outlives this call.
			return properties.create();
		} finally {
			buildingDisplayPokemon = false;
		}
	}
}
