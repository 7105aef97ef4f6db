// Stand-in for the game.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;

public class Registry<T> {
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> ids = new HashMap<>();
    private final Map<TagKey<T>, Set<T>> tags = new HashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        // Registering an id a second time silently replaces it here, while the game's registry
        // rejects duplicates.
        registry.byId.put(id, value); registry.ids.put(value, id); return value;
    }
    public Identifier getKey(T value) {return ids.get(value);}
    public Optional<T> getOptional(Identifier id) {return Optional.ofNullable(byId.get(id));}
    public void bindTag(TagKey<T> tag, Collection<T> values) {tags.put(tag, Set.copyOf(values));}
    boolean isIn(TagKey<T> tag, T value) {return tags.getOrDefault(tag, Set.of()).contains(value);}
}
