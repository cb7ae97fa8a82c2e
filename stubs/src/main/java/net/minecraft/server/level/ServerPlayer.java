// Stand-in for Minecraft's ServerPlayer: a non-operator player at a position, keeping the messages sent to it.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;

public class ServerPlayer {
    public final MinecraftServer server;
    public final List<Object> received = new ArrayList<>();
    private final GameProfile profile;
    private final BlockPos pos;

    public ServerPlayer(MinecraftServer server, GameProfile profile, BlockPos pos) {
        this.server = server;
        this.profile = profile;
        this.pos = pos;
    }

    public GameProfile getGameProfile() { return profile; }
    public UUID getUUID() { return profile.getId(); }
    public BlockPos blockPosition() { return pos; }

    public CommandSourceStack createCommandSourceStack() {
        // The level is always 0 here; Minecraft uses the player's operator level.
        return new CommandSourceStack(profile.getName(), 0, false);
    }
}
