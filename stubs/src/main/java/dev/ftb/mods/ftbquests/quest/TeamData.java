// Stand-in for FTB Quests' TeamData: a team's reward claims; a reward is given only on its first claim.
package dev.ftb.mods.ftbquests.quest;

import dev.ftb.mods.ftbquests.quest.reward.Reward;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import net.minecraft.server.level.ServerPlayer;

public class TeamData {
    private final Map<UUID, Set<Long>> claimed = new HashMap<>();

    /**
     * The date is ignored here, while FTB Quests keeps it with each claim.
     */
    public boolean markRewardAsClaimed(UUID player, Reward reward, long date) {
        return claimed.computeIfAbsent(player, k -> new HashSet<>()).add(reward.id);
    }

    public void claimReward(ServerPlayer player, Reward reward, boolean notify, long date) {
        if (markRewardAsClaimed(player.getUUID(), reward, date)) reward.claim(player, notify);
    }
}
