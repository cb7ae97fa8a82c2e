/*
 * Adds Pokémon image entries to the right-click menu the quest screen builds for an object, after
 * the screen's own entries. Objects that hold settings get edit and remove entries when the image
 * is enabled, or an add entry when it is not. Edit and add both open the same editor for the
 * object. Objects without settings get no extra entries.
 */
package net.drameto.cobblemon_entity.mixin;

import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.icon.ItemIcon;
import dev.ftb.mods.ftblibrary.ui.Button;
import dev.ftb.mods.ftblibrary.ui.ContextMenuItem;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestScreen;
import dev.ftb.mods.ftbquests.quest.Movable;
import dev.ftb.mods.ftbquests.quest.QuestObjectBase;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.drameto.cobblemon_entity.PokemonImageHolder;
import net.drameto.cobblemon_entity.PokemonImageSettings;
import net.drameto.cobblemon_entity.client.PokemonIcon;
import net.drameto.cobblemon_entity.client.PokemonIconEditor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(QuestScreen.class)
@OnlyIn(Dist.CLIENT)
public abstract class QuestObjectMenuMixin {

    /**
     * Barrier item icon for the remove entry. It is static, so every screen shares one instance.
     */
    @Unique
    private static final Icon cobblemonentity$REMOVE = ItemIcon.getItemIcon(Items.BARRIER);

    @Inject(method = "addObjectMenuItems", at = @At("TAIL"), remap = false)
    private void cobblemonentity$objectMenu(List<ContextMenuItem> menu, Button button, Runnable gui,
                                            QuestObjectBase object, Movable deletionFocus, CallbackInfo ci) {
        // Only objects exposing PokemonImageHolder get entries; all others keep the menu exactly
        // as the screen built it.
        if (!(object instanceof PokemonImageHolder holder)) return;
        // The screen is captured in the lambdas so the editor calls receive it along with the
        // object.
        QuestScreen self = (QuestScreen) (Object) this;

        PokemonImageSettings s = holder.cobblemonentity$pokemon();
        // enabled is read when the menu is built, so the entries show the state at the moment the
        // menu opened, not when an entry is clicked.
        if (s.enabled) {
            menu.add(new ContextMenuItem(Component.translatable("cobblemon_entity.task.edit"),
                    PokemonIcon.MENU, b -> PokemonIconEditor.open(self, object)));
            menu.add(new ContextMenuItem(Component.translatable("cobblemon_entity.task.remove"),
                    cobblemonentity$REMOVE, b -> PokemonIconEditor.remove(self, object)));
        } else {
            menu.add(new ContextMenuItem(Component.translatable("cobblemon_entity.task.add"),
                    PokemonIcon.MENU, b -> PokemonIconEditor.open(self, object)));
        }
    }
}
