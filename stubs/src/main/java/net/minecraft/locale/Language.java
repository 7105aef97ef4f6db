// Stand-in for the game.
package net.minecraft.locale;

import java.util.Map;

public record Language(Map<String, String> storage) {
    /**
     * Starts empty, so every key comes back untranslated until inject is called; the game loads
     * English strings by default.
     */
    private static Language instance = new Language(Map.of());

    public static Language getInstance() {return instance;}
    public static void inject(Language language) {instance = language;}
    public String getOrDefault(String key) {return storage.getOrDefault(key, key);}
}
