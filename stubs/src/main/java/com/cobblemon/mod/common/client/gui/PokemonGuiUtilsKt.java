// Stand-in for Cobblemon's profile renderer: prints and records each Pokémon it is asked to draw.
package com.cobblemon.mod.common.client.gui;

import com.cobblemon.mod.common.client.render.models.blockbench.PosableState;
import com.cobblemon.mod.common.entity.PoseType;
import com.cobblemon.mod.common.pokemon.RenderablePokemon;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class PokemonGuiUtilsKt {
    public static final List<Drawn> DRAWN = new ArrayList<>();

    public record Drawn(RenderablePokemon pokemon, PoseType pose, Vector3f at, float scale, Quaternionf rotation,
                        float r, float g, float b, float a) {}

    /**
     * Nothing is rendered; the state, partial ticks and both transform flags are ignored.
     */
    public static void drawProfilePokemon(RenderablePokemon pokemon, PoseStack matrixStack, Quaternionf rotation,
            PoseType poseType, PosableState state, float partialTicks, float scale, boolean applyProfileTransform,
            boolean applyBaseScale, float r, float g, float b, float a) {
        Drawn drawn = new Drawn(pokemon, poseType, matrixStack.last().getTranslation(new Vector3f()), scale,
                new Quaternionf(rotation), r, g, b, a);
        DRAWN.add(drawn);
        System.out.println("draw " + drawn);
    }
}

