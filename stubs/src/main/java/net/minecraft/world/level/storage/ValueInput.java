// Stand-in for the game.
package net.minecraft.world.level.storage;

import java.util.Map;

@SuppressWarnings("unchecked")
public record ValueInput(Map<String, Object> values) {
    /**
     * Wrongly typed values throw here; the game gives the fallback.
     */
    private <T> T get(String key, T fallback) {return (T) values.getOrDefault(key, fallback);}
    public int getIntOr(String key, int fallback) {return get(key, fallback);}
    public boolean getBooleanOr(String key, boolean fallback) {return get(key, fallback);}
    public String getStringOr(String key, String fallback) {return get(key, fallback);}
    public ValueInput childOrEmpty(String key) {return new ValueInput(get(key, Map.of()));}
}
