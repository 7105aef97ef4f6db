// Stand-in for the game.
package net.minecraft.network.chat;

import java.util.Arrays;
import net.minecraft.locale.Language;

public record Component(String key, Object... args) {
    public static Component translatable(String key, Object... args) {return new Component(key, args);}
    /**
     * String.format here throws on a malformed pattern, while the game reads only its own %s forms
     * and falls back to the key on error.
     */
    public String getString() {
        return String.format(Language.getInstance().getOrDefault(key), Arrays.stream(args).map(arg -> arg instanceof Component component ? component.getString() : arg).toArray());
    }
}
