// Stand-in for FTB Quests' Chapter.
package dev.ftb.mods.ftbquests.quest;

import dev.ftb.mods.ftblibrary.icon.Icon;

public class Chapter extends QuestObjectBase {
    public Chapter(long id) { super(id); }

    @Override
    public Icon getAltIcon() { return Icon.getIcon("minecraft:item/book"); }
}
