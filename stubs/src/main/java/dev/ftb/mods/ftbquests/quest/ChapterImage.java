// Stand-in for FTB Quests' ChapterImage: an image placed on a chapter, saved, synced and edited.
package dev.ftb.mods.ftbquests.quest;

import dev.ftb.mods.ftblibrary.config.ConfigGroup;
import dev.ftb.mods.ftblibrary.icon.Icon;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;

public final class ChapterImage implements Movable {
    private Icon image = Icon.getIcon("none");

    public ChapterImage(Chapter chapter) {}

    public Icon getImage() { return image; }

    public Icon getAltIcon() { return image; }

    public void fillConfigGroup(ConfigGroup config) {
        config.addString("image", image.toString(), v -> image = Icon.getIcon(v), "none");
    }

    /**
     * Only the image is written here, whereas FTB Quests also saves position, size and other
     * settings.
     */
    public void writeData(CompoundTag nbt, HolderLookup.Provider provider) { nbt.putString("image", image.toString()); }

    public void readData(CompoundTag nbt, HolderLookup.Provider provider) { image = Icon.getIcon(nbt.getString("image")); }

    public void writeNetData(RegistryFriendlyByteBuf buffer) { buffer.writeUtf(image.toString()); }

    public void readNetData(RegistryFriendlyByteBuf buffer) { image = Icon.getIcon(buffer.readUtf()); }
}
