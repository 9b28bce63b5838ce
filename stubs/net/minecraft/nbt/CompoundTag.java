// Stand-in for the game, Minecraft 1.21.1 (not its code).
package net.minecraft.nbt;

import java.util.Map;
import java.util.TreeMap;

public class CompoundTag {
    private final Map<String, Number> values = new TreeMap<>();

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    public float getFloat(String key) {
        return values.getOrDefault(key, 0).floatValue();
    }

    public int getInt(String key) {
        return values.getOrDefault(key, 0).intValue();
    }

    public void putFloat(String key, float value) {
        values.put(key, value);
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    @Override
    public String toString() {
        // Prints key=value, not the game's SNBT.
        return values.toString();
    }
}
