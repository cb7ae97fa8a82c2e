// Stand-in for Minecraft's CommandSourceStack: who runs a command, at which permission level, silently or not.
package net.minecraft.commands;

public record CommandSourceStack(String getTextName, int permissionLevel, boolean silent) {
    public CommandSourceStack withPermission(int level) {
        return new CommandSourceStack(getTextName, level, silent);
    }

    public CommandSourceStack withMaximumPermission(int level) {
        return level > permissionLevel ? withPermission(level) : this;
    }

    public CommandSourceStack withSuppressedOutput() {
        return new CommandSourceStack(getTextName, permissionLevel, true);
    }
}
