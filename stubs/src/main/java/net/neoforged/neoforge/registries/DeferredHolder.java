// Stand-in for the loader.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;

public record DeferredHolder<R, T extends R>(Registry<R> registry, Identifier id) implements Supplier<T> {
    /**
     * Looks the entry up again on every call, and a missing one throws NoSuchElementException;
     * NeoForge binds once and throws NullPointerException.
     */
    @SuppressWarnings("unchecked")
    @Override public T get() {return (T) registry.getOptional(id).orElseThrow();}
}
