/*
 * Edits an animation name as a config value, with the empty string standing for the default
 * animation. The row shows the name or a grey default label. A click opens a searchable list built
 * from the pose names that PokemonAnimations gives for liveSpec's spec at that moment. Picking a
 * row hands the name to onPick, then stores it as the current value, saves through the callback
 * and closes the list.
 */
package net.drameto.cobblemon_entity.client.config;

import dev.ftb.mods.ftblibrary.config.ConfigCallback;
import dev.ftb.mods.ftblibrary.config.ConfigValue;
import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.icon.Icons;
import dev.ftb.mods.ftblibrary.ui.Panel;
import dev.ftb.mods.ftblibrary.ui.SimpleTextButton;
import dev.ftb.mods.ftblibrary.ui.Widget;
import dev.ftb.mods.ftblibrary.ui.input.MouseButton;
import dev.ftb.mods.ftblibrary.ui.misc.ButtonListBaseScreen;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.drameto.cobblemon_entity.client.PokemonAnimations;

// String-valued FTB config showing the current animation (empty = default); clicking opens a
// picker of the poses available for the spec.
@OnlyIn(Dist.CLIENT)
public class PokemonAnimationConfig extends ConfigValue<String> {

	private final Supplier<String> liveSpec;
	/**
	 * Called with each picked name, including "" for the default, before this config's own value
	 * is set and saved.
	 */
	private final Consumer<String> onPick;

	// liveSpec is read when the picker opens so it reflects a picked species in the same editing session.
	public PokemonAnimationConfig(Supplier<String> liveSpec, Consumer<String> onPick) {
		this.liveSpec = liveSpec;
		this.onPick = onPick;
	}

	@Override
	public Component getStringForGUI(String value) {
		if(value == null || value.isEmpty())
			return Component.translatable("cobblemon_entity.config.animation.default").withStyle(ChatFormatting.GRAY);
		return Component.literal(value);
	}

	@Override
	public void onClicked(Widget widget, MouseButton mouseButton, ConfigCallback callback) {
		// Without edit permission the click does nothing.
		if(getCanEdit())
			new AnimationListScreen(callback).openGui();
	}

	private class AnimationListScreen extends ButtonListBaseScreen {

		private final ConfigCallback callback;

		AnimationListScreen(ConfigCallback callback) {
			this.callback = callback;
			setTitle(Component.translatable("cobblemon_entity.config.animation"));
			setHasSearchBox(true);
		}

		@Override
		public void addButtons(Panel panel) {
			// The current value decides which row gets the tick; "" ticks the default row.
			String current = PokemonAnimationConfig.this.getValue();
			addOption(panel, "", Component.translatable("cobblemon_entity.config.animation.default"), current);

			// The default row is already added, so it stays selectable even when no poses are
			// found.
			List<String> poses = PokemonAnimations.posesFor(liveSpec.get());
			if(poses.isEmpty()) {
				// No poses known for this spec: show an informational row only.
				panel.add(new SimpleTextButton(panel, Component.translatable("cobblemon_entity.config.animation.none").withStyle(ChatFormatting.GRAY), Icons.INFO) {
					@Override
					public void onClicked(MouseButton button) {
						playClickSound();
					}
				});
				// Returns early so that only the default row and the info row appear.
				return;
			}
			for(String pose : poses)
				addOption(panel, pose, Component.literal(pose), current);
		}

		private void addOption(Panel panel, String value, Component label, String current) {
			// The match is exact and case-sensitive: "walk" ticks the walk row, while a value of
			// "Walk" ticks no row.
			boolean selected = value.equals(current);
			Icon icon = selected ? Icons.ACCEPT : Icons.COLOR_BLANK;
			// copy() styles a duplicate, so the label passed in stays unstyled.
			Component text = selected ? label.copy().withStyle(ChatFormatting.GREEN) : label;
			panel.add(new SimpleTextButton(panel, text, icon) {
				@Override
				public void onClicked(MouseButton button) {
					playClickSound();
					// The owner is told first; the config value is set and saved only afterwards.
					onPick.accept(value);
					PokemonAnimationConfig.this.setCurrentValue(value);
					AnimationListScreen.this.callback.save(true);
					AnimationListScreen.this.closeGui();
				}
			});
		}
	}
}
