// Stand-in for the game.
package net.minecraft.world.level.storage;

import java.util.*;

public record ValueOutput(Map<String, Object> values) {
    public void putInt(String key, int value) {values.put(key, value);}
    public void putBoolean(String key, boolean value) {values.put(key, value);}
    public void putString(String key, String value) {values.put(key, value);}
    public ValueOutput child(String key) {ValueOutput child = new ValueOutput(new HashMap<>()); values.put(key, child.values); return child;}
}
