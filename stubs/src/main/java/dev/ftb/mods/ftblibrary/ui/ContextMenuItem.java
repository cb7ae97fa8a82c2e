// Stand-in for FTB Library's ContextMenuItem.
package dev.ftb.mods.ftblibrary.ui;

import dev.ftb.mods.ftblibrary.icon.Icon;
import java.util.function.Consumer;
import net.minecraft.network.chat.Component;

public record ContextMenuItem(Component title, Icon icon, Consumer<Button> callback) {}
