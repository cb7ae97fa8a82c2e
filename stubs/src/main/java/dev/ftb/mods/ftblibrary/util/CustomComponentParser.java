// Stand-in for FTB Library's CustomComponentParser.
package dev.ftb.mods.ftblibrary.util;

import java.util.Map;
import net.minecraft.network.chat.Component;

public interface CustomComponentParser {
    Component parse(String string, Map<String, String> properties);
}
