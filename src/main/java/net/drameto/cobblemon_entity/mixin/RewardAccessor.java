/*
 * Mixin accessors that read a Reward's protected quest and its screen-blur flag. remap is off
 * because these fields belong to the quest library, not to the game, so their names are used as
 * written.
 */
package net.drameto.cobblemon_entity.mixin;

import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.reward.Reward;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes Reward's protected quest and blur flag, which have no getters in the quest library.
 */
@Mixin(Reward.class)
public interface RewardAccessor {

    @Accessor(value = "quest", remap = false)
    Quest cobblemonentity$getQuest();

    @Accessor(value = "disableRewardScreenBlur", remap = false)
    boolean cobblemonentity$isDisableRewardScreenBlur();
}
