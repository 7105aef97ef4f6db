// Stand-in for the game.
package net.minecraft.world.entity;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;

public class EntityType<T> {
    /**
     * Builds a fresh holder on every call where the game returns one stored holder, though these
     * records still compare equal.
     */
    public Holder<EntityType<?>> builtInRegistryHolder() {return new Holder<>(BuiltInRegistries.ENTITY_TYPE, this);}
}
