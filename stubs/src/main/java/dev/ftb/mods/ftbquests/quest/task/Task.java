// Stand-in for FTB Quests' Task.
package dev.ftb.mods.ftbquests.quest.task;

import dev.ftb.mods.ftbquests.quest.Chapter;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestObjectBase;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;

public abstract class Task extends QuestObjectBase {
    private final Quest quest;

    public Task(long id, Quest quest) {
        super(id);
        this.quest = quest;
    }

    public Quest getQuest() { return quest; }

    @Override
    public Chapter getQuestChapter() { return quest.getQuestChapter(); }

    // Declared here, as in the quest mod, so that mixins can target them on Task.
    @Override
    public void writeData(CompoundTag nbt, HolderLookup.Provider provider) {}

    /**
     * This stores nothing, unlike FTB Quests' Task, which saves settings such as whether it is
     * optional.
     */
    @Override
    public void readData(CompoundTag nbt, HolderLookup.Provider provider) {}

    @Override
    public void writeNetData(RegistryFriendlyByteBuf buffer) {}

    @Override
    public void readNetData(RegistryFriendlyByteBuf buffer) {}
}
