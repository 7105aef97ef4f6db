// Stand-in for the game.
package net.minecraft.core;

import net.minecraft.tags.TagKey;

public record Holder<T>(Registry<T> registry, T value) {
    public boolean is(TagKey<T> tag) {return registry.isIn(tag, value);}
}
