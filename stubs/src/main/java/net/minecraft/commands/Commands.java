// Stand-in for Minecraft's Commands: records each command it runs with its source.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Commands {
    public final List<Map.Entry<CommandSourceStack, String>> performed = new ArrayList<>();

    public void performPrefixedCommand(CommandSourceStack source, String command) {
        // This records the command instead of running it, stripping one leading slash as Minecraft
        // does.
        performed.add(Map.entry(source, command.startsWith("/") ? command.substring(1) : command));
    }
}
