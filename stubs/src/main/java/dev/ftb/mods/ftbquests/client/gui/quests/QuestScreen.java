// Stand-in for FTB Quests' QuestScreen: the quest book with its selected chapter; its own menu entries are left out.
package dev.ftb.mods.ftbquests.client.gui.quests;

import dev.ftb.mods.ftblibrary.ui.BaseScreen;
import dev.ftb.mods.ftblibrary.ui.Button;
import dev.ftb.mods.ftblibrary.ui.ContextMenuItem;
import dev.ftb.mods.ftbquests.quest.Chapter;
import dev.ftb.mods.ftbquests.quest.Movable;
import dev.ftb.mods.ftbquests.quest.QuestObjectBase;
import java.util.List;

public class QuestScreen extends BaseScreen {
    private Chapter selectedChapter;

    public QuestScreen(Chapter selectedChapter) { this.selectedChapter = selectedChapter; }

    @Override
    public void addWidgets() {}

    /**
     * Adds no entries in this stub, unlike FTB Quests, which fills in edit and delete entries for
     * the object.
     */
    public void addObjectMenuItems(List<ContextMenuItem> contextMenu, Button button, Runnable gui, QuestObjectBase object,
                                   Movable deletionFocus) {}
}
