// Stand-in for Cobblemon's PokemonSpecies registry; species are registered as its data packs would.
package com.cobblemon.mod.common.api.pokemon;

import com.cobblemon.mod.common.pokemon.Species;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class PokemonSpecies {
    private static final List<Species> SPECIES = new ArrayList<>();

    public static void register(Species species) { SPECIES.add(species); }

    /**
     * Returns every registered species, where Cobblemon returns only those marked as implemented.
     */
    public static List<Species> getImplemented() { return List.copyOf(SPECIES); }

    public static Species getByName(String name) {
        String id = name.toLowerCase(Locale.ROOT);
        return SPECIES.stream().filter(s -> s.showdownId().equals(id)).findFirst().orElse(null);
    }
}
