// Stand-in for Cobblemon's Pokemon: species, shininess, forced aspects and moveset.
package com.cobblemon.mod.common.pokemon;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class Pokemon {
    private Species species;
    private boolean shiny;
    private final Set<String> forcedAspects = new TreeSet<>();
    private final List<String> moveSet = new ArrayList<>();

    public Species getSpecies() { return species; }
    public void setSpecies(Species species) { this.species = species; }
    public void setShiny(boolean shiny) { this.shiny = shiny; }
    public Set<String> getForcedAspects() { return forcedAspects; }
    public List<String> getMoveSet() { return moveSet; }

    public Set<String> getAspects() {
        Set<String> aspects = new TreeSet<>(forcedAspects);
        if (shiny) aspects.add("shiny");
        return aspects;
    }

    public void initializeMovesetFromDefault() {
        moveSet.clear();
        moveSet.addAll(species.getMoves().subList(0, Math.min(4, species.getMoves().size())));
    }

    public RenderablePokemon asRenderablePokemon() { return new RenderablePokemon(species, getAspects()); }
}
