// Stand-in for FTB Library's NameMap: the display names of the values an enum row offers.
package dev.ftb.mods.ftblibrary.config;

import java.util.Locale;
import java.util.function.Function;
import net.minecraft.network.chat.Component;

public final class NameMap<E> {
    private final Function<E, Component> name;

    private NameMap(Function<E, Component> name) { this.name = name; }

    /**
     * The default value and value list are ignored here, unlike FTB Library's NameMap.
     */
    public static <T> Builder<T> of(T defaultValue, T[] values) { return new Builder<>(); }

    public Component getDisplayName(E value) { return name.apply(value); }

    public static final class Builder<T> {
        private Function<T, Component> name = v -> Component.literal(String.valueOf(v).toLowerCase(Locale.ROOT));

        public Builder<T> name(Function<T, Component> name) {
            this.name = name;
            return this;
        }

        public NameMap<T> create() { return new NameMap<>(name); }
    }
}
