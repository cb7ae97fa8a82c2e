// Stand-in for Minecraft's MinecraftServer: its console source and commands.
package net.minecraft.server;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

public class MinecraftServer {
    private final Commands commands = new Commands();

    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack("Server", 4, false); }
    /**
     * Always 4 here, where a dedicated server reads it from its properties.
     */
    public int getOperatorUserPermissionLevel() { return 4; }
    public Commands getCommands() { return commands; }
}
