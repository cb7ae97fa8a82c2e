// Stand-in for Minecraft's ComponentContents, with literal and translatable contents (en_us, as the client shows them).
package net.minecraft.network.chat;

import com.google.gson.Gson;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public interface ComponentContents {
    default String text() {
        return "";
    }

    record Literal(String text) implements ComponentContents {}

    record Translatable(String key) implements ComponentContents {
        private static final Map<String, Map<?, ?>> LANGUAGES = new HashMap<>();

        @Override
        public String text() {
            // Only the lang file of the text before the first dot is searched, so
            // item.minecraft.stick looks in assets/item. Minecraft merges every namespace's
            // en_us.json.
            String namespace = key.substring(0, Math.max(0, key.indexOf('.')));
            Object text = LANGUAGES.computeIfAbsent(namespace, Translatable::load).get(key);
            return text == null ? key : text.toString();
        }

        private static Map<?, ?> load(String namespace) {
            try (InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
                return in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
