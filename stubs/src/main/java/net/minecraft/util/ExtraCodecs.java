// Stand-in for the game's codecs: a codec here turns a parsed JSON tree into a value.
package net.minecraft.util;

import java.util.function.Function;

import com.google.gson.JsonElement;

public final class ExtraCodecs {
    public static final Function<JsonElement, JsonElement> JSON = Function.identity();
}
