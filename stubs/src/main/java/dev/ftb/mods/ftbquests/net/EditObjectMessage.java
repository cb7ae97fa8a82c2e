// Stand-in for FTB Quests' EditObjectMessage: an edited object's saved data, sent to the server.
package dev.ftb.mods.ftbquests.net;

import dev.ftb.mods.ftbquests.quest.QuestObjectBase;
import net.minecraft.nbt.CompoundTag;

public record EditObjectMessage(long id, CompoundTag nbt) {
    public static EditObjectMessage forQuestObject(QuestObjectBase object) {
        CompoundTag nbt = new CompoundTag();
        object.writeData(nbt, null);
        return new EditObjectMessage(object.id, nbt);
    }
}
