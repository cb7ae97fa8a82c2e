/*
 * Gives each chapter image its own PokemonImageSettings and exposes it through PokemonImageHolder,
 * so other mixins can cast the image to reach it. The settings are saved and synced by running
 * after each of the image's own read and write methods. Their data therefore sits after the base
 * fields in both NBT and network buffers.
 */
package net.drameto.cobblemon_entity.mixin;

import dev.ftb.mods.ftbquests.quest.ChapterImage;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.drameto.cobblemon_entity.PokemonImageHolder;
import net.drameto.cobblemon_entity.PokemonImageSettings;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ChapterImage.class)
public abstract class ChapterImageMixin implements PokemonImageHolder {

    /**
     * Created with defaults per image; the accessor hands out this same instance, so edits made
     * through it change the image directly.
     */
    @Unique
    private PokemonImageSettings cobblemonentity$pokemon = new PokemonImageSettings();

    @Override
    public PokemonImageSettings cobblemonentity$pokemon() {
        return cobblemonentity$pokemon;
    }

    @Inject(method = "writeData", at = @At("TAIL"), remap = false)
    private void cobblemonentity$writeData(CompoundTag nbt, HolderLookup.Provider provider, CallbackInfo ci) {
        cobblemonentity$pokemon.write(nbt);
    }

    @Inject(method = "readData", at = @At("TAIL"), remap = false)
    private void cobblemonentity$readData(CompoundTag nbt, HolderLookup.Provider provider, CallbackInfo ci) {
        cobblemonentity$pokemon.read(nbt);
    }

    @Inject(method = "writeNetData", at = @At("TAIL"), remap = false)
    private void cobblemonentity$writeNetData(RegistryFriendlyByteBuf buffer, CallbackInfo ci) {
        cobblemonentity$pokemon.writeNet(buffer);
    }

    /**
     * Must consume exactly what writeNet produced, at the same position after the base fields, or
     * every later read from the buffer is shifted.
     */
    @Inject(method = "readNetData", at = @At("TAIL"), remap = false)
    private void cobblemonentity$readNetData(RegistryFriendlyByteBuf buffer, CallbackInfo ci) {
        cobblemonentity$pokemon.readNet(buffer);
    }
}
