/*
 * Exposes the quest screen's private selectedChapter field as a getter on the client, for code
 * that casts a QuestScreen to this interface.
 */
package net.drameto.cobblemon_entity.mixin;

import dev.ftb.mods.ftbquests.client.gui.quests.QuestScreen;
import dev.ftb.mods.ftbquests.quest.Chapter;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(QuestScreen.class)
@OnlyIn(Dist.CLIENT)
public interface QuestScreenAccessor {

    @Accessor(value = "selectedChapter", remap = false)
    Chapter cobblemonentity$selectedChapter();
}
