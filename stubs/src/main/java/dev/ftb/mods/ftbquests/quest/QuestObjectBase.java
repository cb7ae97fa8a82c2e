// Stand-in for FTB Quests' QuestObjectBase: an object of the quest book, with its data, sync and editor rows.
package dev.ftb.mods.ftbquests.quest;

import dev.ftb.mods.ftblibrary.config.ConfigGroup;
import dev.ftb.mods.ftblibrary.icon.Icon;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;

public abstract class QuestObjectBase {
    public final long id;

    public QuestObjectBase(long id) { this.id = id; }

    public abstract Icon getAltIcon();

    /**
     * This always gives the alt icon; FTB Quests returns an icon set on the object first.
     */
    public Icon getIcon() { return getAltIcon(); }

    public Chapter getQuestChapter() { return null; }

    /**
     * The data methods here store nothing, unlike FTB Quests, which saves title, icon and tags.
     */
    public void writeData(CompoundTag nbt, HolderLookup.Provider provider) {}

    public void readData(CompoundTag nbt, HolderLookup.Provider provider) {}

    public void writeNetData(RegistryFriendlyByteBuf buffer) {}

    public void readNetData(RegistryFriendlyByteBuf buffer) {}

    public void fillConfigGroup(ConfigGroup config) {}

    @Override
    public String toString() { return String.format("%016X", id); }
}
