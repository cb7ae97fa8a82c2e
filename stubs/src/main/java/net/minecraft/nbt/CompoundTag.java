// Stand-in for Minecraft's CompoundTag: named values, read back with defaults when absent.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void putString(String key, String value) { values.put(key, value); }
    public void putBoolean(String key, boolean value) { values.put(key, value); }
    public void putFloat(String key, float value) { values.put(key, value); }
    public void put(String key, CompoundTag value) { values.put(key, value); }

    public String getString(String key) { return values.get(key) instanceof String v ? v : ""; }
    public boolean getBoolean(String key) { return values.get(key) instanceof Boolean v && v; }
    public float getFloat(String key) { return values.get(key) instanceof Float v ? v : 0F; }
    public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag v ? v : new CompoundTag(); }

    public boolean contains(String key) { return values.containsKey(key); }
}
