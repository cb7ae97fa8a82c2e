// Stand-in for Cobblemon's PokemonProperties: parses a spec (species, species=, aspect=, shiny) and creates the Pokémon.
package com.cobblemon.mod.common.api.pokemon;

import com.cobblemon.mod.common.pokemon.Pokemon;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public class PokemonProperties {
    public static final Companion Companion = new Companion();

    private String species;
    private Boolean shiny;
    private final Set<String> aspects = new LinkedHashSet<>();

    public String getSpecies() { return species; }

    public Pokemon create() {
        Pokemon pokemon = new Pokemon();
        pokemon.setSpecies(PokemonSpecies.getByName(species));
        if (shiny != null) pokemon.setShiny(shiny);
        pokemon.getForcedAspects().addAll(aspects);
        pokemon.initializeMovesetFromDefault();
        return pokemon;
    }

    public static final class Companion {
        /**
         * Only species, aspect and shiny keys are read here; Cobblemon's parser also reads level,
         * gender, form and more.
         */
        public PokemonProperties parse(String spec) {
            PokemonProperties p = new PokemonProperties();
            for (String token : spec.trim().split("\\s+")) {
                int i = token.indexOf('=');
                String value = token.substring(i + 1);
                switch (i < 0 ? token.toLowerCase(Locale.ROOT) : token.substring(0, i).toLowerCase(Locale.ROOT)) {
                    case "species" -> p.species = value;
                    case "aspect" -> p.aspects.add(value);
                    case "shiny", "s" -> p.shiny = i < 0 || Boolean.parseBoolean(value);
                    default -> p.species = i < 0 && PokemonSpecies.getByName(token) != null ? token : p.species;
                }
            }
            return p;
        }
    }
}
