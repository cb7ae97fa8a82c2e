/*
 * Opens the shared image editor for a task's or reward's Pokémon icon, and removes that icon. Both
 * paths end in send, which raises dirty so cached icons rebuild and then sends the whole object to
 * the server as an edit message. The object must implement PokemonImageHolder, or the cast throws.
 */
package net.drameto.cobblemon_entity.client;

import dev.architectury.networking.NetworkManager;
import dev.ftb.mods.ftblibrary.config.ConfigGroup;
import dev.ftb.mods.ftblibrary.config.ui.EditConfigScreen;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestScreen;
import dev.ftb.mods.ftbquests.net.EditObjectMessage;
import dev.ftb.mods.ftbquests.quest.QuestObjectBase;
import dev.ftb.mods.ftbquests.quest.task.Task;

import net.drameto.cobblemon_entity.PokemonImageHolder;
import net.drameto.cobblemon_entity.PokemonImageSettings;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

// The quest screen's Pokémon icon entries. Edits go to the server the way the quest mod's own
// editor sends them.
@OnlyIn(Dist.CLIENT)
public final class PokemonIconEditor {

	private PokemonIconEditor() {}

	// Accepting the editor enables the icon and sends it; either way the quest screen comes back.
	public static void open(QuestScreen screen, QuestObjectBase object) {
		PokemonImageSettings s = ((PokemonImageHolder) object).cobblemonentity$pokemon();
		// This runs when the editor closes; the quest screen is reopened whether the edit was
		// accepted or cancelled.
		ConfigGroup group = new ConfigGroup("ftbquests", accepted -> {
			if(accepted) {
				// Enabling happens only on accept, so opening the editor for a new icon and
				// cancelling leaves it off.
				s.enabled = true;
				send(object, s);
			}
			screen.openGui();
		});
		// Only tasks get the quest-icon row, since a quest takes its icon from one of its tasks.
		PokemonImageEditor.fillEditor(group.getOrCreateSubgroup("cobblemon_entity"), s, object instanceof Task);
		new EditConfigScreen(group).openGui();
	}

	public static void remove(QuestScreen screen, QuestObjectBase object) {
		PokemonImageSettings s = ((PokemonImageHolder) object).cobblemonentity$pokemon();
		// The other fields stay in memory, so adding the icon again starts from them.
		s.enabled = false;
		send(object, s);
		// Rebuilds the screen's widgets against the changed settings.
		screen.refreshWidgets();
	}

	private static void send(QuestObjectBase object, PokemonImageSettings s) {
		// Raised here too, because enabling and disabling bypass the row setters that raise it
		// otherwise.
		s.dirty = true;
		NetworkManager.sendToServer(EditObjectMessage.forQuestObject(object));
	}
}
