/*
 * Draws a spec's Pokémon as a library icon. The constructor fixes the look, and the renderable
 * Pokémon is built lazily and then cached, so a holder must make a new icon to show new settings.
 * Each draw pushes a matrix, moves to the box centre plus the offsets, and hands the Pokémon mod's
 * profile renderer a Y rotation, a scale and a tint, then pops the matrix.
 */
package net.drameto.cobblemon_entity.client;

import com.cobblemon.mod.common.CobblemonItems;
import com.cobblemon.mod.common.client.gui.PokemonGuiUtilsKt;
import com.cobblemon.mod.common.client.render.models.blockbench.FloatingState;
import com.cobblemon.mod.common.entity.PoseType;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.pokemon.RenderablePokemon;
import com.mojang.blaze3d.vertex.PoseStack;

import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.icon.ItemIcon;

import java.util.Locale;

import net.minecraft.client.gui.GuiGraphics;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.joml.Quaternionf;

// An icon that draws the Pokémon of a spec, centred in its box.
@OnlyIn(Dist.CLIENT)
public class PokemonIcon extends Icon {

	public static final Icon MENU = ItemIcon.getItemIcon(CobblemonItems.POKE_BALL);

	private final String spec;
	private final float size;
	private final float offsetX;
	private final float offsetY;
	private final float rotation;
	private final boolean spin;
	private final PoseType pose;
	private final boolean silhouette;
	/**
	 * One animation state per icon, reused on every draw of it.
	 */
	private final FloatingState state = new FloatingState();
	/**
	 * Null until a draw succeeds; it stays null while the spec names no known species, so every
	 * later draw tries the build again.
	 */
	private RenderablePokemon pokemon;

	public PokemonIcon(String spec) {
		// Defaults are unit size, no offset or rotation, no spin, the profile pose and full
		// colour.
		this(spec, 1F, 0F, 0F, 0F, false, "", false);
	}

	public PokemonIcon(String spec, float size, float offsetX, float offsetY, float rotation, boolean spin,
			String animation, boolean silhouette) {
		this.spec = spec;
		this.size = size;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.rotation = rotation;
		this.spin = spin;
		this.pose = poseOf(animation);
		this.silhouette = silhouette;
	}

	// The animation names a pose type ("fly", "walk"); empty or unknown gives the profile pose.
	private static PoseType poseOf(String animation) {
		try {
			// The name is upper-cased to match the constant, so fly gives FLY; any text that is
			// not a constant name throws and falls back below.
			return animation.isEmpty() ? PoseType.PROFILE : PoseType.valueOf(animation.toUpperCase(Locale.ROOT));
		} catch(IllegalArgumentException e) {
			return PoseType.PROFILE;
		}
	}

	@Override
	public void draw(GuiGraphics graphics, int x, int y, int w, int h) {
		if(pokemon == null) {
			// Built on first draw, so species registered after the icon was made still show.
			Pokemon built = PokemonSpec.buildDisplayPokemon(spec);
			// An unknown species leaves the box empty.
			if(built == null)
				return;
			pokemon = built.asRenderablePokemon();
		}
		PoseStack poseStack = graphics.pose();
		poseStack.pushPose();
		// Half the width and height put the origin at the box centre: a 16 by 16 box at 0,0 with
		// no offset centres on 8,8.
		poseStack.translate(x + w / 2F + offsetX, y + h / 2F + offsetY, 0F);
		// Spinning adds a full turn every 3.6 seconds to the set rotation.
		float angle = rotation + (spin ? (System.currentTimeMillis() % 3600L) / 10F : 0F);
		// Zero multiplies the red, green and blue channels to black, keeping only the shape; alpha
		// stays 1.
		float tint = silhouette ? 0F : 1F;
		// Scale is a quarter of the shorter side times size, so a 16 by 16 box at size 2 gives 8.
		// With spin, 1800 ms into the cycle adds 180 degrees, turning a set rotation of 45 into
		// 225.
		PokemonGuiUtilsKt.drawProfilePokemon(pokemon, poseStack, new Quaternionf().rotationY((float) Math.toRadians(angle)),
				pose, state, 0F, Math.min(w, h) / 4F * size, true, false, tint, tint, tint, 1F);
		poseStack.popPose();
	}
}
