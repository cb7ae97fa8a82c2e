/*
 * On the client, replaces the icon of any quest object that holds enabled Pokémon image settings.
 * A quest can also borrow a Pokémon icon from the first of its tasks that is enabled and marked as
 * the quest icon. A holder's own icon is cached per object and rebuilt when its settings are
 * dirty. The borrowed quest icon is built fresh on every call.
 */
package net.drameto.cobblemon_entity.mixin;

import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestObjectBase;
import dev.ftb.mods.ftbquests.quest.task.Task;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.drameto.cobblemon_entity.PokemonImageHolder;
import net.drameto.cobblemon_entity.PokemonImageSettings;
import net.drameto.cobblemon_entity.client.PokemonIcon;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(QuestObjectBase.class)
@OnlyIn(Dist.CLIENT)
public abstract class QuestObjectBaseClientMixin {

    @Unique
    private PokemonIcon cobblemonentity$icon;

    @Inject(method = "getIcon", at = @At("HEAD"), cancellable = true, remap = false)
    private void cobblemonentity$icon(CallbackInfoReturnable<Icon> cir) {
        Object self = this;
        // A holder whose settings are disabled returns here without looking at tasks, so it keeps
        // its normal icon.
        if (self instanceof PokemonImageHolder holder) {
            PokemonImageSettings s = holder.cobblemonentity$pokemon();
            if (s.enabled) cir.setReturnValue(cobblemonentity$build(s));
            return;
        }
        if (self instanceof Quest quest) {
            // Tasks are checked in list order and the first match wins. The icon is built new on
            // each call, and the task's dirty flag is left untouched.
            for (Task task : quest.getTasks()) {
                if (task instanceof PokemonImageHolder h) {
                    PokemonImageSettings s = h.cobblemonentity$pokemon();
                    if (s.enabled && s.useAsQuestIcon) {
                        cir.setReturnValue(new PokemonIcon(s.spec, s.size, s.offsetX, s.offsetY,
                                s.rotation, s.spin, s.animation, s.silhouette));
                        return;
                    }
                }
            }
        }
    }

    /**
     * Clears dirty after rebuilding, so a single edit causes one rebuild of this object's cached
     * icon.
     */
    @Unique
    private PokemonIcon cobblemonentity$build(PokemonImageSettings s) {
        if (cobblemonentity$icon == null || s.dirty) {
            cobblemonentity$icon = new PokemonIcon(s.spec, s.size, s.offsetX, s.offsetY,
                    s.rotation, s.spin, s.animation, s.silhouette);
            s.dirty = false;
        }
        return cobblemonentity$icon;
    }
}
