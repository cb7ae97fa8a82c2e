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

import java.util.Set;
import java.util.TreeSet;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.drameto.cobblemon_entity.client.PokemonAspects;

// Multi-select of aspects. The selection is a shared Set owned by the caller; the config value
// is the selection written as a comma list.
@OnlyIn(Dist.CLIENT)
public class PokemonAspectConfig extends ConfigValue<String> {

	/**
	 * This is the caller's set and is mutated in place. Its identity is compared in onClicked.
	 */
	private final Set<String> selected;
	private final Supplier<Set<String>> liveAspects;
	private final Runnable onEdited;

	public PokemonAspectConfig(Set<String> selected, Supplier<Set<String>> liveAspects, Runnable onEdited) {
		this.selected = selected;
		this.liveAspects = liveAspects;
		this.onEdited = onEdited;
	}

	@Override
	public Component getStringForGUI(String value) {
		Set<String> shown;
		try {
			// If the supplier throws, the current selection is shown instead.
			shown = liveAspects.get(); // reflect a just-picked species immediately
		} catch(Throwable t) {
			shown = selected;
		}
		if(shown.isEmpty())
			return Component.translatable("cobblemon_entity.config.aspects.none").withStyle(ChatFormatting.GRAY);
		return Component.literal(String.join(", ", shown));
	}

	@Override
	public void onClicked(Widget widget, MouseButton mouseButton, ConfigCallback callback) {
		if(!getCanEdit())
			return;
		try {
			Set<String> live = liveAspects.get();
			// When the supplier already returns this same set, nothing is copied. Otherwise the
			// shared set is cleared and refilled, so toggles edit the caller's set and aspects
			// missing from the live spec are dropped.
			if(live != selected) { // re-seed from the live (possibly newly-picked) species
				selected.clear();
				selected.addAll(live);
			}
		} catch(Throwable ignored) {
		}
		new AspectListScreen(callback).openGui();
	}

	private class AspectListScreen extends ButtonListBaseScreen {

		private final ConfigCallback callback;

		AspectListScreen(ConfigCallback callback) {
			this.callback = callback;
			setTitle(Component.translatable("cobblemon_entity.config.aspects"));
			setHasSearchBox(true);
		}

		@Override
		public void addButtons(Panel panel) {
			// The TreeSet sorts options alphabetically and removes duplicates between the known
			// list and the selection.
			Set<String> options = new TreeSet<>(PokemonAspects.all());
			options.addAll(selected); // keep any custom aspect the spec already carries editable
			for(String aspect : options) {
				boolean on = selected.contains(aspect);
				Icon icon = on ? Icons.ACCEPT : Icons.COLOR_BLANK;
				Component label = on ? Component.literal(aspect).withStyle(ChatFormatting.GREEN) : Component.literal(aspect);
				panel.add(new SimpleTextButton(panel, label, icon) {
					@Override
					public void onClicked(MouseButton button) {
						playClickSound();
						if(!selected.remove(aspect))
							selected.add(aspect); // remove is false when it wasn't selected → add
						// This runs before the value is set. In PokemonSpecControls it sets the
						// edited flag, after which liveAspects returns this same set.
						onEdited.run(); // notify the owner of the changed selection
						// The value joins the selection in the set's own iteration order, with no
						// spaces.
						PokemonAspectConfig.this.setCurrentValue(String.join(",", selected));
						AspectListScreen.this.callback.save(true);
						AspectListScreen.this.refreshWidgets(); // reflect the new checkmarks live
					}
				});
			}
		}
	}
}
