/*
 * On the client, draws a chapter image as a Pokémon render when the settings attached to that
 * image are enabled, and swaps its config screen for the mod's editor. The settings come from the
 * image through PokemonImageHolder. The icon is built in getImage and reused until the settings
 * are marked dirty. getAltIcon can return it only after getImage has built it at least once.
 */
package net.drameto.cobblemon_entity.mixin;

import dev.ftb.mods.ftblibrary.config.ConfigGroup;
import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftbquests.quest.ChapterImage;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.drameto.cobblemon_entity.PokemonImageHolder;
import net.drameto.cobblemon_entity.PokemonImageSettings;
import net.drameto.cobblemon_entity.client.PokemonIcon;
import net.drameto.cobblemon_entity.client.PokemonImageEditor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ChapterImage.class)
@OnlyIn(Dist.CLIENT)
public abstract class ChapterImageClientMixin {

    /**
     * Cached render for this image instance, null until getImage first runs with enabled settings.
     */
    @Unique
    private PokemonIcon cobblemonentity$icon;

    @Inject(method = "getImage", at = @At("HEAD"), cancellable = true, remap = false)
    private void cobblemonentity$image(CallbackInfoReturnable<Icon> cir) {
        PokemonImageSettings s = ((PokemonImageHolder) this).cobblemonentity$pokemon();
        if (!s.enabled) return;
        // Clearing dirty after a rebuild means each later edit has to set it again before the
        // drawn icon changes.
        if (cobblemonentity$icon == null || s.dirty) {
            cobblemonentity$icon = new PokemonIcon(s.spec, s.size, s.offsetX, s.offsetY, s.rotation,
                    s.spin, s.animation, s.silhouette);
            s.dirty = false;
        }
        cir.setReturnValue(cobblemonentity$icon);
    }

    @Inject(method = "getAltIcon", at = @At("HEAD"), cancellable = true, remap = false)
    private void cobblemonentity$altIcon(CallbackInfoReturnable<Icon> cir) {
        PokemonImageSettings s = ((PokemonImageHolder) this).cobblemonentity$pokemon();
        // When the settings are disabled, or getImage has not yet built the cache, the original
        // alt icon method runs unchanged.
        if (s.enabled && cobblemonentity$icon != null) {
            cir.setReturnValue(cobblemonentity$icon);
        }
    }

    @Inject(method = "fillConfigGroup", at = @At("HEAD"), cancellable = true, remap = false)
    private void cobblemonentity$config(ConfigGroup config, CallbackInfo ci) {
        PokemonImageSettings s = ((PokemonImageHolder) this).cobblemonentity$pokemon();
        // When disabled, the base config fill runs as usual. When enabled, cancelling at HEAD
        // skips it, so only the mod's subgroup appears.
        if (!s.enabled) return;
        PokemonImageEditor.fillEditor(config.getOrCreateSubgroup("cobblemon_entity"), s, false);
        ci.cancel();
    }
}
