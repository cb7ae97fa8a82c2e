// Stand-in for Minecraft's HolderLookup; its Provider is only handed through.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {}
}
