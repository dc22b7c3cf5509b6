// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {

    final Map<String, Object> values = new LinkedHashMap<>();

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    public void m_128350_(String key, float value) {
        values.put(key, value);
    }

    public int m_128451_(String key) {
        // A value stored as another number type reads as 0 here; the game converts any numeric
        // tag.
        return values.get(key) instanceof Integer value ? value : 0;
    }

    public boolean m_128471_(String key) {
        return values.get(key) instanceof Byte value && value != 0;
    }

    public float m_128457_(String key) {
        return values.get(key) instanceof Float value ? value : 0f;
    }
}
