// Stand-in for Cobblemon's RenderablePokemon: what a render needs of a Pokémon.
package com.cobblemon.mod.common.pokemon;

import java.util.Set;

public record RenderablePokemon(Species getSpecies, Set<String> getAspects) {}
