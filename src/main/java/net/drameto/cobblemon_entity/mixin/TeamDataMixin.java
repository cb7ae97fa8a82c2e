/*
 * Intercepts claimReward at its start: when notify is true and the reward reports itself as
 * no-announce, it marks the reward claimed, grants it with notify false and skips the original
 * method; every other call falls through unchanged.
 */
package net.drameto.cobblemon_entity.mixin;

import dev.ftb.mods.ftbquests.quest.TeamData;
import dev.ftb.mods.ftbquests.quest.reward.Reward;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.drameto.cobblemon_entity.NoAnnounceHolder;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Desc;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TeamData.class)
public abstract class TeamDataMixin {
    /**
     * Binds to TeamData's own method; remap is off because the name belongs to the mod, not to
     * mapped game code.
     */
    @Shadow(remap = false)
    public boolean markRewardAsClaimed(UUID id, Reward reward, long timeMillis) {
        throw new AssertionError();
    }

    /**
     * NoAnnounce 보상만 조용히 지급하고, 그 외는 기존 로직을 타게 함.
     */
    @Desc(id = "claimReward", value = "claimReward", args = {ServerPlayer.class, Reward.class, boolean.class,
            long.class})
    @Inject(
            method = "@Desc(claimReward)",
            at = @At("HEAD"),
            cancellable = true
    )
    private void cobblemonentity$claimReward(ServerPlayer player, Reward reward, boolean notify, long time, CallbackInfo ci) {
        // NoAnnounce 보상만 예외 처리
        if (!notify || !(reward instanceof NoAnnounceHolder h) || !h.cobblemonentity$isNoAnnounce()) {
            return; // 나머지는 기존 메서드가 그대로 실행
        }

        // A false result skips both granting and the original method.
        if (!markRewardAsClaimed(player.getUUID(), reward, time)) {
            ci.cancel();
            return;
        }
        // Claims with false in place of the caller's notify value.
        reward.claim(player, false);
        ci.cancel();
    }
}
