// Stand-in for the game: a registry stands for its own key.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class Registries {
    /**
     * Holds the registry itself, where the game's constants are registry keys.
     */
    public static final Registry<Item> ITEM = BuiltInRegistries.ITEM;
    public static final Registry<Block> BLOCK = BuiltInRegistries.BLOCK;
    public static final Registry<EntityType<?>> ENTITY_TYPE = BuiltInRegistries.ENTITY_TYPE;
}
