/*
 * Gives each quest task its own Pokémon image settings, reached through PokemonImageHolder. The
 * settings are saved and synced by running after the task's own read and write methods. A quest
 * can borrow a task's settings for its icon when the task is marked for that.
 */
package net.drameto.cobblemon_entity.mixin;

import dev.ftb.mods.ftbquests.quest.task.Task;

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

@Mixin(Task.class)
public abstract class TaskMixin implements PokemonImageHolder {

    /**
     * One settings object per task, created with defaults and returned as the same instance by the
     * accessor, so edits apply directly.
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
     * Reads at the position writeNetData used, right after the base task fields, keeping the
     * buffer aligned.
     */
    @Inject(method = "readNetData", at = @At("TAIL"), remap = false)
    private void cobblemonentity$readNetData(RegistryFriendlyByteBuf buffer, CallbackInfo ci) {
        cobblemonentity$pokemon.readNet(buffer);
    }
}
