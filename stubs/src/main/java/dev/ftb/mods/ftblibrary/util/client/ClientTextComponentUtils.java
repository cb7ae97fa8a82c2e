// Stand-in for FTB Library's ClientTextComponentUtils: turns the {...} tags of a text line into components.
package dev.ftb.mods.ftblibrary.util.client;

import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.util.CustomComponentParser;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class ClientTextComponentUtils {
    private static final Pattern TAG = Pattern.compile("\\{([^{}]*)}");
    private static final List<CustomComponentParser> PARSERS = new ArrayList<>();

    public static void addCustomParser(CustomComponentParser parser) { PARSERS.add(parser); }

    public static Component parse(String text) {
        MutableComponent line = Component.literal("");
        Matcher m = TAG.matcher(text);
        int last = 0;
        while (m.find()) {
            line.append(Component.literal(text.substring(last, m.start()))).append(parseTag(m.group(1)));
            last = m.end();
        }
        return line.append(Component.literal(text.substring(last)));
    }

    private static Component parseTag(String inner) {
        if (inner.contains(":")) {
            Map<String, String> properties = new LinkedHashMap<>();
            for (String part : inner.split(" ")) {
                int i = part.indexOf(':');
                properties.put(i < 0 ? part : part.substring(0, i), i < 0 ? "" : part.substring(i + 1).replace("%20", " "));
            }
            for (CustomComponentParser parser : PARSERS) {
                Component c = parser.parse(inner, properties);
                if (c != null) return c;
            }
            if (properties.containsKey("image")) {
                ImageComponent image = new ImageComponent();
                image.setImage(Icon.getIcon(properties.get("image")));
                return MutableComponent.create(image);
            }
        }
        return Component.translatable(inner);
    }
}
