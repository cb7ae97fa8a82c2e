// Stand-in for FTB Quests' CommandReward: runs a command as the claiming player.
package dev.ftb.mods.ftbquests.quest.reward;

import dev.ftb.mods.ftblibrary.config.ConfigGroup;
import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftbquests.quest.Quest;
import java.util.Map;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

public class CommandReward extends Reward {
    private String command = "/say Hi, {p}!";
    private int permissionLevel = 2;
    private boolean silent;
    private String feedbackMessage = "";

    public CommandReward(long id, Quest quest) { super(id, quest); }

    public static String format(String template, Map<String, Object> params) {
        for (Map.Entry<String, Object> e : params.entrySet()) {
            template = template.replace("{" + e.getKey() + "}", String.valueOf(e.getValue()));
        }
        return template;
    }

    @Override
    public Icon getAltIcon() { return Icon.getIcon("minecraft:block/command_block_back"); }

    @Override
    public void claim(ServerPlayer player, boolean notify) {
        // The command runs as written. Unlike FTB Quests, {p} and the other placeholders are not
        // filled in and silent does not suppress output.
        player.server.getCommands().performPrefixedCommand(player.createCommandSourceStack().withPermission(permissionLevel), command);
    }

    @Override
    public void writeData(CompoundTag nbt, HolderLookup.Provider provider) {
        super.writeData(nbt, provider);
        nbt.putString("command", command);
        if (silent) nbt.putBoolean("silent", true);
        if (!feedbackMessage.isEmpty()) nbt.putString("feedback_message", feedbackMessage);
    }

    @Override
    public void readData(CompoundTag nbt, HolderLookup.Provider provider) {
        super.readData(nbt, provider);
        command = nbt.getString("command");
        silent = nbt.getBoolean("silent");
        feedbackMessage = nbt.getString("feedback_message");
    }

    @Override
    public void writeNetData(RegistryFriendlyByteBuf buffer) {
        super.writeNetData(buffer);
        buffer.writeUtf(command);
        buffer.writeBoolean(silent);
        buffer.writeUtf(feedbackMessage);
    }

    @Override
    public void readNetData(RegistryFriendlyByteBuf buffer) {
        super.readNetData(buffer);
        command = buffer.readUtf();
        silent = buffer.readBoolean();
        feedbackMessage = buffer.readUtf();
    }

    @Override
    public void fillConfigGroup(ConfigGroup config) {
        super.fillConfigGroup(config);
        config.addString("command", command, v -> command = v, "/say Hi, {p}!");
        config.addInt("permission_level", permissionLevel, v -> permissionLevel = v, 2, 0, 4);
        config.addBool("silent", silent, v -> silent = v, false);
        config.addString("feedback_message", feedbackMessage, v -> feedbackMessage = v, "");
    }
}
