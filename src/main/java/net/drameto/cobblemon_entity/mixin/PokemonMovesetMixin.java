/*
 * On the client, stops a Pokémon from filling in its default moveset while PokemonSpec reports
 * that a display Pokémon is being built; all other Pokémon are left alone. Because require = 0 is
 * set, loading continues even if the target method is not found.
 */
package net.drameto.cobblemon_entity.mixin;

import com.cobblemon.mod.common.pokemon.Pokemon;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.drameto.cobblemon_entity.client.PokemonSpec;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = Pokemon.class, remap = false)
@OnlyIn(Dist.CLIENT)
public abstract class PokemonMovesetMixin {

    @Inject(method = "initializeMovesetFromDefault", at = @At("HEAD"),
            cancellable = true, remap = false, require = 0)
    private void cobblemonentity$skipForDisplay(CallbackInfo ci) {
        if (PokemonSpec.isBuildingDisplayPokemon()) ci.cancel();
    }
}
