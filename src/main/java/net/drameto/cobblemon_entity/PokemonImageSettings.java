/*
 * Holds one quest object's Pokémon display settings and moves them to and from NBT and the network
 * buffer. Both read paths raise dirty, so any load or sync makes holders rebuild their cached
 * icon. The disk form is keyed and optional, while the network form is positional and always
 * complete, so writeNet and readNet must keep the same field order.
 */
package net.drameto.cobblemon_entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;

/**
 * How a quest object shows a Pokémon in place of its image or icon.
 */
public class PokemonImageSettings {

    /**
     * Name of the subtag; on read its presence alone means the feature is on.
     */
    private static final String KEY = "cobblemonentity_pokemon";

    public boolean enabled;
    public String spec = "";
    /**
     * Scale factor: 1 draws at the default size, and 2 draws twice as large.
     */
    public float size = 1;
    public float offsetX;
    public float offsetY;
    public float rotation;
    public boolean spin;
    public String animation = "";
    public boolean silhouette;
    public boolean useAsQuestIcon;
    /**
     * Not saved. Set when the settings change, so cached icons are rebuilt.
     */
    public boolean dirty;

    /**
     * Writes nothing while disabled, so tags of objects without a Pokémon are unchanged.
     */
    public void write(CompoundTag nbt) {
        if (!enabled) return;
        CompoundTag tag = new CompoundTag();
        tag.putString("spec", spec);
        tag.putFloat("size", size);
        tag.putFloat("offset_x", offsetX);
        tag.putFloat("offset_y", offsetY);
        tag.putFloat("rotation", rotation);
        tag.putBoolean("spin", spin);
        tag.putString("animation", animation);
        tag.putBoolean("silhouette", silhouette);
        tag.putBoolean("use_as_quest_icon", useAsQuestIcon);
        nbt.put(KEY, tag);
    }

    public void read(CompoundTag nbt) {
        // enabled is never stored as a value, because write drops the whole subtag while disabled.
        enabled = nbt.contains(KEY);
        // With the key absent the compound lookup gives an empty tag, so every field below resets
        // to empty, zero or false instead of keeping earlier values.
        CompoundTag tag = nbt.getCompound(KEY);
        spec = tag.getString("spec");
        // A missing size key would read as 0 and collapse the render to zero scale, so it falls
        // back to 1.
        size = tag.contains("size") ? tag.getFloat("size") : 1;
        offsetX = tag.getFloat("offset_x");
        offsetY = tag.getFloat("offset_y");
        rotation = tag.getFloat("rotation");
        spin = tag.getBoolean("spin");
        animation = tag.getString("animation");
        silhouette = tag.getBoolean("silhouette");
        useAsQuestIcon = tag.getBoolean("use_as_quest_icon");
        dirty = true;
    }

    public void writeNet(RegistryFriendlyByteBuf buffer) {
        // Unlike write, this always sends every field, enabled included, so a receiver can turn a
        // shown Pokémon off.
        buffer.writeBoolean(enabled);
        buffer.writeUtf(spec);
        buffer.writeFloat(size);
        buffer.writeFloat(offsetX);
        buffer.writeFloat(offsetY);
        buffer.writeFloat(rotation);
        buffer.writeBoolean(spin);
        buffer.writeUtf(animation);
        buffer.writeBoolean(silhouette);
        buffer.writeBoolean(useAsQuestIcon);
    }

    /**
     * Must read in exactly writeNet's order, since one field out of place shifts every field after
     * it.
     */
    public void readNet(RegistryFriendlyByteBuf buffer) {
        enabled = buffer.readBoolean();
        spec = buffer.readUtf();
        size = buffer.readFloat();
        offsetX = buffer.readFloat();
        offsetY = buffer.readFloat();
        rotation = buffer.readFloat();
        spin = buffer.readBoolean();
        animation = buffer.readUtf();
        silhouette = buffer.readBoolean();
        useAsQuestIcon = buffer.readBoolean();
        dirty = true;
    }
}
