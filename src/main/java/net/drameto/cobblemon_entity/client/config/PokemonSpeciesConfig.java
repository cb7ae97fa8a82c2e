/*
 * Holds a species id as a config value and lets the user choose it from a list. The row shows the
 * id or a grey prompt. A click opens a searchable screen of Cobblemon's implemented species,
 * sorted by name, each shown with its own icon when one can be built. Choosing a species passes
 * its showdown id to onPick, then sets and saves the value and closes the screen.
 */
package net.drameto.cobblemon_entity.client.config;

import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.pokemon.Species;

import dev.ftb.mods.ftblibrary.config.ConfigCallback;
import dev.ftb.mods.ftblibrary.config.ConfigValue;
import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.icon.Icons;
import dev.ftb.mods.ftblibrary.ui.Panel;
import dev.ftb.mods.ftblibrary.ui.SimpleTextButton;
import dev.ftb.mods.ftblibrary.ui.Widget;
import dev.ftb.mods.ftblibrary.ui.input.MouseButton;
import dev.ftb.mods.ftblibrary.ui.misc.ButtonListBaseScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.drameto.cobblemon_entity.client.PokemonIcon;

// String-valued FTB config that shows the chosen species id (or a prompt), and on click opens a
// searchable list of all implemented Cobblemon species. The value stays a plain species id.
@OnlyIn(Dist.CLIENT)
public class PokemonSpeciesConfig extends ConfigValue<String> {

	/**
	 * Called with the chosen id before this config's value is set and saved.
	 */
	private final Consumer<String> onPick;

	public PokemonSpeciesConfig(Consumer<String> onPick) {
		this.onPick = onPick;
	}

	@Override
	public Component getStringForGUI(String value) {
		if(value == null || value.isEmpty())
			return Component.translatable("cobblemon_entity.config.species.none").withStyle(ChatFormatting.GRAY);
		return Component.literal(value);
	}

	@Override
	public void onClicked(Widget widget, MouseButton mouseButton, ConfigCallback callback) {
		// The click does nothing when editing is not allowed.
		if(getCanEdit())
			new SpeciesListScreen(callback).openGui();
	}

	private class SpeciesListScreen extends ButtonListBaseScreen {

		private final ConfigCallback callback;

		SpeciesListScreen(ConfigCallback callback) {
			this.callback = callback;
			setTitle(Component.translatable("cobblemon_entity.config.species"));
			setHasSearchBox(true); // type to filter by name
		}

		@Override
		public void addButtons(Panel panel) {
			// Help row; clicking it just closes the picker.
			panel.add(new SimpleTextButton(panel, Component.translatable("cobblemon_entity.config.species.help").withStyle(ChatFormatting.GRAY), Icons.INFO) {
				@Override
				public void onClicked(MouseButton button) {
					playClickSound();
					SpeciesListScreen.this.closeGui();
				}
			});

			List<Species> all;
			try {
				// Copied into a fresh list so the in-place sort below works on its own copy.
				all = new ArrayList<>(PokemonSpecies.getImplemented()); // all implemented species
			} catch(Throwable t) {
				return; // species unavailable; only the help row is shown
			}
			// Sorted by name without regard to case, so "abra" comes before "Bulbasaur".
			all.sort((a, b) -> a.getName().compareToIgnoreCase(b.getName()));

			for(Species species : all) {
				// The showdown id is what gets stored and passed on, while the button shows the
				// translated name.
				String id = species.showdownId();
				Icon icon;
				try {
					icon = new PokemonIcon(id);
				} catch(Throwable t) {
					// A species whose icon cannot be built still gets a row, with a generic icon.
					icon = Icons.ACCEPT;
				}
				panel.add(new SimpleTextButton(panel, species.getTranslatedName(), icon) {
					@Override
					public void onClicked(MouseButton button) {
						playClickSound();
						// onPick runs first. In PokemonSpecControls it records the new species and
						// recomposes the full spec before this config saves.
						onPick.accept(id);
						PokemonSpeciesConfig.this.setCurrentValue(id);
						SpeciesListScreen.this.callback.save(true);
						SpeciesListScreen.this.closeGui();
					}
				});
			}
		}
	}
}
