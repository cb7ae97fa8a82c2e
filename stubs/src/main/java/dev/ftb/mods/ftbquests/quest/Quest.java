// Stand-in for FTB Quests' Quest: its tasks.
package dev.ftb.mods.ftbquests.quest;

import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftbquests.quest.task.Task;
import java.util.ArrayList;
import java.util.List;

public class Quest extends QuestObjectBase implements Movable {
    private final Chapter chapter;
    private final List<Task> tasks = new ArrayList<>();

    public Quest(long id, Chapter chapter) {
        super(id);
        this.chapter = chapter;
    }

    public List<Task> getTasks() { return tasks; }

    @Override
    public Icon getAltIcon() { return Icon.getIcon("minecraft:item/book"); }

    @Override
    public Chapter getQuestChapter() { return chapter; }
}
