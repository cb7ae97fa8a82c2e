// Stand-in for FTB Quests' NotifyRewardMessage: the toast a player is shown for a claimed reward.
package dev.ftb.mods.ftbquests.net;

import dev.ftb.mods.ftblibrary.icon.Icon;
import net.minecraft.network.chat.Component;

public record NotifyRewardMessage(long id, Component text, Icon icon, boolean disableBlur) {}
