package net.drameto.cobblemon_entity.client.config;

import dev.ftb.mods.ftblibrary.config.ConfigGroup;
import dev.ftb.mods.ftblibrary.config.ConfigValue;
import dev.ftb.mods.ftblibrary.config.StringConfig;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.drameto.cobblemon_entity.client.PokemonSpec;

// Species picker, aspect multi-select and free-text spec row that stay consistent with each
// other. The pickers edit parts of the spec (species, aspects) and push the recomposed full
// string back; other tokens of the spec pass through unchanged.
@OnlyIn(Dist.CLIENT)
public final class PokemonSpecControls {

	/**
	 * The match is case-insensitive and needs species= at the start or after whitespace. Group 1
	 * keeps that whitespace, and the value runs to the next whitespace.
	 */
	private static final Pattern SPECIES_TOKEN = Pattern.compile("(?i)(^|\\s)species=([^\\s]+)");

	private PokemonSpecControls() {}

	// Adds the species (order 0), aspects (order 1) and free-text spec (order 2) rows to `config`.
	// setSpec receives every new full spec string.
	//  - aspectBox: the editable aspect selection the user toggles.
	//  - species/aspects edited flags: push() rebuilds only the part actually edited, so the
	//    other part follows the typed text.
	public static void addControls(ConfigGroup config, String current, Consumer<String> setSpec) {
		String cur = current == null ? "" : current.trim();
		Set<String> aspectBox = new LinkedHashSet<>(); // live editable subset (aspects row value)
		// The second argument collects the spec's aspect tokens, which seed aspectBox.
		String withoutAspects = PokemonSpec.stripAspects(cur, aspectBox);
		String initialSpecies = PokemonSpec.speciesOf(withoutAspects);

		// Free-text row. The Supplier lets species/aspects read the LIVE spec, never a frozen launch value.
		StringConfig specField = config.addString("spec", cur, v -> setSpec.accept(v == null ? "" : v.trim()), "");
		specField.setNameKey("cobblemon_entity.config.spec").setOrder(2);
		Supplier<String> liveSpec = specField::getValue;

		// These are single-element arrays because the lambdas below must mutate state that can
		// only be captured as effectively final.
		String[] speciesBox = { initialSpecies };
		boolean[] speciesEdited = { false };
		boolean[] aspectsEdited = { false };

		// Recompose species + aspects onto the CURRENT spec and push, but only once an edit happened.
		Runnable push = () -> {
			// Nothing is pushed until the species or aspects are actually picked, so opening the
			// editor never rewrites the spec.
			if(!speciesEdited[0] && !aspectsEdited[0])
				return;
			String live = liveSpec.get() == null ? "" : liveSpec.get().trim();
			// Aspects source: a toggle edit uses the user's aspectBox selection; otherwise the
			// LIVE spec's aspect tokens are used so they survive the composition.
			Set<String> effectiveAspects = aspectsEdited[0] ? aspectBox : reparseAspects(live);
			// Composition base: keep non-aspect tokens; swap the species only when it was edited.
			String base = PokemonSpec.stripAspects(live, null);
			if(speciesEdited[0])
				base = replaceSpecies(base, speciesBox[0]);
			String composed = PokemonSpec.withAspects(base, effectiveAspects);
			// The text field is updated before setSpec so both show the same composed string.
			specField.setCurrentValue(composed); // reflect the composed spec live in the text field
			setSpec.accept(composed);
		};

		// Species picker edit -> adopt the chosen id.
		Consumer<String> onPickSpecies = id -> {
			String nv = id == null ? "" : id.trim();
			// Re-picking the same species leaves the flag alone. push still recomposes if an
			// earlier edit set either flag.
			if(!nv.equals(speciesBox[0])) { speciesBox[0] = nv; speciesEdited[0] = true; }
			push.run();
		};
		PokemonSpeciesConfig speciesConfig = new PokemonSpeciesConfig(onPickSpecies);
		// The save callback is a no-op because species changes reach the spec only through
		// onPickSpecies.
		config.add("species", speciesConfig, initialSpecies, v -> { }, "")
				.setNameKey("cobblemon_entity.config.species").setOrder(0);

		// Aspect toggle -> the editable subset changed.
		Runnable markAspectsEdited = () -> { aspectsEdited[0] = true; push.run(); };
		// Until aspects are toggled, read them LIVE off the spec so the row never shows a stale snapshot.
		Supplier<Set<String>> liveAspects = () -> aspectsEdited[0] ? aspectBox : reparseAspects(liveSpec.get());
		PokemonAspectConfig aspectsConfig = new PokemonAspectConfig(aspectBox, liveAspects, markAspectsEdited);
		// Displayed as a comma list; a saved change recomposes the spec.
		config.add("aspects", aspectsConfig, String.join(",", aspectBox), v -> push.run(), "")
				.setNameKey("cobblemon_entity.config.aspects").setOrder(1);
	}

	// Aspect tokens of a full spec, as a fresh set (not tied to any box).
	private static Set<String> reparseAspects(String spec) {
		Set<String> out = new LinkedHashSet<>();
		PokemonSpec.stripAspects(spec == null ? "" : spec.trim(), out);
		return out;
	}

	// Swaps the species token in base spec `spec`, preserving the rest. Handles the bare-id form
	// ("cubone lvl=5" → "<species> lvl=5") and the species= form (in place). Specs starting with
	// '{' are left untouched.
	private static String replaceSpecies(String spec, String species) {
		String s = spec == null ? "" : spec.trim();
		// Without a species, or for a spec starting with '{', only the trimmed spec is returned.
		if(species == null || species.isEmpty() || s.startsWith("{"))
			return s;
		Matcher m = SPECIES_TOKEN.matcher(s);
		if(m.find())
			return (s.substring(0, m.start()) + m.group(1) + "species=" + species + s.substring(m.end())).trim();
		String[] parts = s.split("\\s+", 2);
		// Splitting an empty string yields one empty part, so an empty spec becomes just the
		// species.
		if(parts.length == 0 || parts[0].isEmpty())
			return species;
		// For example, "lvl=5" with species "pikachu" becomes "pikachu lvl=5".
		if(parts[0].contains("="))
			return species + " " + s; // had tags but no species → prepend, keep the tags
		return parts.length == 1 ? species : species + " " + parts[1]; // swap the leading token
	}
}
