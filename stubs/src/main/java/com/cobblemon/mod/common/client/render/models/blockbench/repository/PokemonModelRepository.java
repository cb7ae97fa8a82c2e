// Stand-in for Cobblemon's PokemonModelRepository: models are registered as resource packs would; others get an empty substitute.
package com.cobblemon.mod.common.client.render.models.blockbench.repository;

import com.cobblemon.mod.common.client.render.models.blockbench.PosableModel;
import com.cobblemon.mod.common.client.render.models.blockbench.PosableState;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class PokemonModelRepository {
    public static final PokemonModelRepository INSTANCE = new PokemonModelRepository();
    private final Map<ResourceLocation, PosableModel> posers = new HashMap<>();

    public void register(ResourceLocation species, PosableModel model) { posers.put(species, model); }

    public PosableModel getPoser(ResourceLocation species, PosableState state) {
        return posers.getOrDefault(species, new PosableModel());
    }
}
