// Stand-in for FTB Quests' CheckmarkTask.
package dev.ftb.mods.ftbquests.quest.task;

import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftbquests.quest.Quest;

public class CheckmarkTask extends Task {
    public CheckmarkTask(long id, Quest quest) { super(id, quest); }

    @Override
    public Icon getAltIcon() { return Icon.getIcon("ftbquests:tasks/checkmark"); }
}
