// Stand-in for the game.
package net.minecraft.util;

import java.util.function.Function;
import com.google.gson.JsonElement;

public final class ExtraCodecs {
    /**
     * A plain identity function here, not the game's codec.
     */
    public static final Function<JsonElement, JsonElement> JSON = Function.identity();
}
