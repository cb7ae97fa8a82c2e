// Stand-in for FTB Quests' Reward.
package dev.ftb.mods.ftbquests.quest.reward;

import dev.ftb.mods.ftblibrary.config.ConfigGroup;
import dev.ftb.mods.ftbquests.quest.Chapter;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestObjectBase;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

public abstract class Reward extends QuestObjectBase {
    protected final Quest quest;
    protected boolean disableRewardScreenBlur;

    public Reward(long id, Quest quest) {
        super(id);
        this.quest = quest;
    }

    @Override
    public final Chapter getQuestChapter() { return quest.getQuestChapter(); }

    public abstract void claim(ServerPlayer player, boolean notify);

    // Declared here, as in the quest mod, so that mixins can target them on Reward.
    @Override
    public void writeData(CompoundTag nbt, HolderLookup.Provider provider) {}

    /**
     * Like the other data methods here, this stores nothing. FTB Quests' Reward saves its own
     * settings, such as team and auto-claim.
     */
    @Override
    public void readData(CompoundTag nbt, HolderLookup.Provider provider) {}

    @Override
    public void writeNetData(RegistryFriendlyByteBuf buffer) {}

    @Override
    public void readNetData(RegistryFriendlyByteBuf buffer) {}

    @Override
    public void fillConfigGroup(ConfigGroup config) {}
}
