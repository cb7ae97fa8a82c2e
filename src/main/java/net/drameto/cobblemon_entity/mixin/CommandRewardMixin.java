/*
 * Changes how a command reward runs when claimed, adding a choice of who runs it: the player, the
 * player with operator permission, or the server console. The choice is stored in save data and
 * network sync, and the base permission level field is removed from the editor. On claim it fills
 * placeholders and splits the command on semicolons. It then runs each part with the chosen source
 * and notifies the player if asked. Finally it cancels the original claim so the command is not
 * run a second time.
 */
package net.drameto.cobblemon_entity.mixin;

import dev.architectury.networking.NetworkManager;
import dev.ftb.mods.ftblibrary.config.ConfigGroup;
import dev.ftb.mods.ftblibrary.config.ConfigValue;
import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftbquests.net.NotifyRewardMessage;
import dev.ftb.mods.ftbquests.quest.Chapter;
import dev.ftb.mods.ftbquests.quest.reward.CommandReward;
import dev.ftb.mods.ftbquests.quest.reward.Reward;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.drameto.cobblemon_entity.RunBy;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CommandReward.class)
public abstract class CommandRewardMixin {

    /**
     * Shadowed fields of the base reward, read at claim time instead of going through the original
     * claim.
     */
    @Shadow(remap = false) private String command;
    @Shadow(remap = false) private boolean silent;
    @Shadow(remap = false) private String feedbackMessage;

    /**
     * Defaults to PLAYER, which is also the value left out of saved NBT.
     */
    @Unique
    private RunBy cobblemonentity$runBy = RunBy.PLAYER;

    @Inject(method = "writeData", at = @At("TAIL"), remap = false)
    private void cobblemonentity$writeData(CompoundTag nbt, HolderLookup.Provider provider, CallbackInfo ci) {
        // Rewards that keep the default write no extra key. On read, a missing key still goes
        // through RunBy.fromName like any stored name.
        if (cobblemonentity$runBy != RunBy.PLAYER) {
            nbt.putString("cobblemonentity_run_by", cobblemonentity$runBy.name());
        }
    }

    @Inject(method = "readData", at = @At("TAIL"), remap = false)
    private void cobblemonentity$readData(CompoundTag nbt, HolderLookup.Provider provider, CallbackInfo ci) {
        cobblemonentity$runBy = RunBy.fromName(nbt.getString("cobblemonentity_run_by"));
    }

    @Inject(method = "writeNetData", at = @At("TAIL"), remap = false)
    private void cobblemonentity$writeNetData(RegistryFriendlyByteBuf buffer, CallbackInfo ci) {
        // Unlike NBT, the network always carries the name, so readNetData can read one string at
        // this position without any check.
        buffer.writeUtf(cobblemonentity$runBy.name());
    }

    @Inject(method = "readNetData", at = @At("TAIL"), remap = false)
    private void cobblemonentity$readNetData(RegistryFriendlyByteBuf buffer, CallbackInfo ci) {
        cobblemonentity$runBy = RunBy.fromName(buffer.readUtf());
    }

    @Inject(method = "fillConfigGroup", at = @At("TAIL"), remap = false)
    private void cobblemonentity$fillConfigGroup(ConfigGroup config, CallbackInfo ci) {
        // The permission level entry is dropped because who runs the command is now decided by
        // run_by.
        config.getValues().removeIf(v -> "permission_level".equals(v.id));

        // Only the first entry with id "command" is relabelled.
        for (ConfigValue<?> value : config.getValues()) {
            if ("command".equals(value.id)) {
                value.setNameKey("cobblemon_entity.command_reward.command");
                break;
            }
        }

        // The setter writes straight into the mixin field, so editor changes take effect on this
        // reward instance.
        config.addEnum("run_by", cobblemonentity$runBy, v -> cobblemonentity$runBy = v,
                        RunBy.NAME_MAP, RunBy.PLAYER)
                .setNameKey("cobblemon_entity.command_reward.run_by")
                .setOrder(-2);
    }

    @Inject(method = "claim", at = @At("HEAD"), cancellable = true, remap = false)
    private void cobblemonentity$claim(ServerPlayer player, boolean notify, CallbackInfo ci) {
        // Placeholder values for CommandReward.format: player name, the player's block
        // coordinates, the chapter when there is one, and the quest.
        Map<String, Object> overrides = new HashMap<>();
        overrides.put("p", player.getGameProfile().getName());
        BlockPos pos = player.blockPosition();
        overrides.put("x", pos.getX());
        overrides.put("y", pos.getY());
        overrides.put("z", pos.getZ());

        Reward self = (Reward) (Object) this;
        Chapter chapter = self.getQuestChapter();
        if (chapter != null) {
            overrides.put("chapter", chapter);
        }

        overrides.put("quest", ((RewardAccessor) this).cobblemonentity$getQuest());
        String cmd = CommandReward.format(command.trim(), overrides);

        // Non-op players get op-level permission only on the command source for this run
        CommandSourceStack source = cobblemonentity$runBy == RunBy.CONSOLE
                ? player.server.createCommandSourceStack()
                : player.createCommandSourceStack();
        // CONSOLE uses the server's own source and PLAYER keeps the player's source as it is. Only
        // PLAYER_OP has its permission raised to the server's operator level.
        if (cobblemonentity$runBy == RunBy.PLAYER_OP) {
            source = source.withMaximumPermission(player.server.getOperatorUserPermissionLevel());
        }
        // The same source is reused for every part, so silent mutes the output of all of them.
        if (silent) {
            source = source.withSuppressedOutput();
        }

        Commands commands = player.server.getCommands();
        // For example, "a ; ;b" splits into "a ", " " and "b". After trimming, "a" and "b" run in
        // that order and the blank piece is skipped.
        for (String part : cmd.split(";")) {
            String trimmed = part.trim();
            if (!trimmed.isEmpty()) {
                commands.performPrefixedCommand(source, trimmed);
            }
        }

        // An empty feedbackMessage falls back to the standard command-success key. Otherwise the
        // message is used as a translation key, and Minecraft shows the key text itself when no
        // translation matches.
        if (notify) {
            String key = feedbackMessage.isEmpty()
                    ? "ftbquests.reward.ftbquests.command.success"
                    : feedbackMessage;
            long rewardId = self.id;
            boolean blur = ((RewardAccessor) this).cobblemonentity$isDisableRewardScreenBlur();
            NetworkManager.sendToPlayer(player, new NotifyRewardMessage(rewardId,
                    Component.translatable(key),
                    Icon.getIcon("minecraft:block/command_block_back"),
                    blur));
        }

        // Cancelling at HEAD skips the original claim entirely, so the command runs only once.
        ci.cancel();
    }
}
