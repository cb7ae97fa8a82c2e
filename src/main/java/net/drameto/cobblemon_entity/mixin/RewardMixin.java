/*
 * Attaches Pokémon image settings and a no-announce flag to every reward and exposes both through
 * their holder interfaces. Both are appended to the reward's saved NBT and network data after the
 * base fields. The flag also appears as a boolean in the reward's editor.
 */
package net.drameto.cobblemon_entity.mixin;

import dev.ftb.mods.ftblibrary.config.ConfigGroup;
import dev.ftb.mods.ftbquests.quest.reward.Reward;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.drameto.cobblemon_entity.NoAnnounceHolder;
import net.drameto.cobblemon_entity.PokemonImageHolder;
import net.drameto.cobblemon_entity.PokemonImageSettings;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Reward.class)
public abstract class RewardMixin implements PokemonImageHolder, NoAnnounceHolder {

    @Unique
    private PokemonImageSettings cobblemonentity$pokemon = new PokemonImageSettings();

    /**
     * Defaults to false. It is saved only when true, and an absent boolean key reads back as
     * false, so both states round-trip.
     */
    @Unique
    private boolean cobblemonentity$noAnnounce = false;

    @Override
    public PokemonImageSettings cobblemonentity$pokemon() {
        return cobblemonentity$pokemon;
    }

    @Override
    public boolean cobblemonentity$isNoAnnounce() {
        return cobblemonentity$noAnnounce;
    }

    @Override
    public void cobblemonentity$setNoAnnounce(boolean value) {
        cobblemonentity$noAnnounce = value;
    }

    @Inject(method = "writeData", at = @At("TAIL"), remap = false)
    private void cobblemonentity$writeData(CompoundTag nbt, HolderLookup.Provider provider, CallbackInfo ci) {
        cobblemonentity$pokemon.write(nbt);
        if (cobblemonentity$noAnnounce) {
            nbt.putBoolean("cobblemonentity_no_announce", true);
        }
    }

    @Inject(method = "readData", at = @At("TAIL"), remap = false)
    private void cobblemonentity$readData(CompoundTag nbt, HolderLookup.Provider provider, CallbackInfo ci) {
        cobblemonentity$pokemon.read(nbt);
        cobblemonentity$noAnnounce = nbt.getBoolean("cobblemonentity_no_announce");
    }

    /**
     * Write order is settings, then flag; readNetData must read them in the same order or the
     * buffer goes out of step.
     */
    @Inject(method = "writeNetData", at = @At("TAIL"), remap = false)
    private void cobblemonentity$writeNetData(RegistryFriendlyByteBuf buffer, CallbackInfo ci) {
        cobblemonentity$pokemon.writeNet(buffer);
        buffer.writeBoolean(cobblemonentity$noAnnounce);
    }

    @Inject(method = "readNetData", at = @At("TAIL"), remap = false)
    private void cobblemonentity$readNetData(RegistryFriendlyByteBuf buffer, CallbackInfo ci) {
        cobblemonentity$pokemon.readNet(buffer);
        // Read after the settings, matching the order in writeNetData.
        cobblemonentity$noAnnounce = buffer.readBoolean();
    }

    @Inject(method = "fillConfigGroup", at = @At("TAIL"), remap = false)
    private void cobblemonentity$fillConfigGroup(ConfigGroup config, CallbackInfo ci) {
        // The editor's default of false matches the field default and the value implied when the
        // NBT key is left out.
        config.addBool("no_announce", cobblemonentity$noAnnounce, v -> cobblemonentity$noAnnounce = v, false)
                .setNameKey("cobblemon_entity.reward.no_announce");
    }
}
