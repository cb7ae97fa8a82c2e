/*
 * Adds the rows that edit one PokemonImageSettings to a config group. Every setter goes through
 * edit, so each accepted change also raises dirty for icon rebuilds. The spec controls must come
 * first because the animation row reads the spec row, and the quest-icon row appears only when
 * asked for.
 */
package net.drameto.cobblemon_entity.client;

import dev.ftb.mods.ftblibrary.config.ConfigGroup;
import dev.ftb.mods.ftblibrary.config.ConfigValue;

import java.util.function.Consumer;

import net.drameto.cobblemon_entity.PokemonImageSettings;
import net.drameto.cobblemon_entity.client.config.PokemonAnimationConfig;
import net.drameto.cobblemon_entity.client.config.PokemonSpecControls;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

// The rows that edit Pokémon image settings, shared by chapter images, icons and inline images.
// Orders stay below 20, where the inline image's layout rows start.
@OnlyIn(Dist.CLIENT)
public final class PokemonImageEditor {

	private PokemonImageEditor() {}

	public static void fillEditor(ConfigGroup config, PokemonImageSettings s, boolean questIconRow) {
		// This adds the row with id spec that the next line looks up; orElseThrow fails at once if
		// that row is missing.
		PokemonSpecControls.addControls(config, s.spec, edit(s, v -> s.spec = v));
		// The animation picker reads the spec row's live value, so a species just picked counts.
		ConfigValue<?> specRow = config.getValues().stream().filter(v -> "spec".equals(v.id)).findFirst().orElseThrow();
		// The numbers after the setter are default, minimum and maximum, so size defaults to 1
		// within 0.1 to 10.
		config.addDouble("size", s.size, edit(s, v -> s.size = v.floatValue()), 1D, 0.1D, 10D)
				.setNameKey("cobblemon_entity.config.size").setOrder(3);
		// Offsets are GUI units added to the box centre, each limited to plus or minus 500.
		config.addDouble("offset_x", s.offsetX, edit(s, v -> s.offsetX = v.floatValue()), 0D, -500D, 500D)
				.setNameKey("cobblemon_entity.config.offset_x").setOrder(4);
		config.addDouble("offset_y", s.offsetY, edit(s, v -> s.offsetY = v.floatValue()), 0D, -500D, 500D)
				.setNameKey("cobblemon_entity.config.offset_y").setOrder(5);
		// Degrees about the vertical axis, from one full turn back to one full turn forward.
		config.addDouble("rotation", s.rotation, edit(s, v -> s.rotation = v.floatValue()), 0D, -360D, 360D)
				.setNameKey("cobblemon_entity.config.rotation").setOrder(6);
		config.addBool("spin", s.spin, edit(s, v -> s.spin = v), false)
				.setNameKey("cobblemon_entity.config.spin").setOrder(7);
		// One setter serves both the picker and the row's own save, so both paths raise dirty.
		Consumer<String> setAnimation = edit(s, v -> s.animation = v);
		// An empty default means the profile pose, as PokemonIcon reads it.
		config.add("animation", new PokemonAnimationConfig(() -> (String) specRow.getValue(), setAnimation), s.animation, setAnimation, "")
				.setNameKey("cobblemon_entity.config.animation").setOrder(8);
		config.addBool("silhouette", s.silhouette, edit(s, v -> s.silhouette = v), false)
				.setNameKey("cobblemon_entity.config.silhouette").setOrder(9);
		// Inline images and chapter images pass false and get no quest-icon row.
		if(questIconRow)
			config.addBool("use_as_quest_icon", s.useAsQuestIcon, edit(s, v -> s.useAsQuestIcon = v), false)
					.setNameKey("cobblemon_entity.config.use_as_quest_icon").setOrder(10);
	}

	/**
	 * Wraps a field setter so that every row edit also raises the dirty flag.
	 */
	private static <T> Consumer<T> edit(PokemonImageSettings s, Consumer<T> setter) {
		return v -> {
			setter.accept(v);
			s.dirty = true;
		};
	}
}
