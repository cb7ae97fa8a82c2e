// Stand-in for Cobblemon's Species: a name, its forms and the moves it learns.
package com.cobblemon.mod.common.pokemon;

import java.util.List;
import java.util.Locale;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;

public class Species {
    private final String name;
    private final List<FormData> forms;
    private final List<String> moves;

    public Species(String name, List<FormData> forms, List<String> moves) {
        this.name = name;
        this.forms = forms;
        this.moves = moves;
    }

    public String getName() { return name; }
    public List<FormData> getForms() { return forms; }
    public List<String> getMoves() { return moves; }
    public String showdownId() { return name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", ""); }
    public ResourceLocation getResourceIdentifier() { return ResourceLocation.fromNamespaceAndPath("cobblemon", showdownId()); }
    /**
     * Gives the plain name here, where Cobblemon gives a translatable species key.
     */
    public MutableComponent getTranslatedName() { return Component.literal(name); }

    @Override
    public String toString() { return showdownId(); }
}
