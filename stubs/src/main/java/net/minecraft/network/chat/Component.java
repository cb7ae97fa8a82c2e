// Stand-in for Minecraft's Component: text made of contents and siblings.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    ComponentContents getContents();

    List<Component> getSiblings();

    MutableComponent copy();

    default String getString() {
        StringBuilder sb = new StringBuilder(getContents().text());
        getSiblings().forEach(s -> sb.append(s.getString()));
        return sb.toString();
    }

    static MutableComponent literal(String text) {
        return MutableComponent.create(new ComponentContents.Literal(text));
    }

    static MutableComponent translatable(String key) {
        return MutableComponent.create(new ComponentContents.Translatable(key));
    }
}
