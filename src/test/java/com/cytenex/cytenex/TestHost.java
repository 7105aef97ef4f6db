package com.cytenex.cytenex;

import java.util.List;
import com.cytenex.cytenex.api.machine.MachinePolicyApi;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import standin.Launcher;

// Plays the rest of the game for the tests: some vanilla entries and default policies, then the mod's start.
public final class TestHost {
    public static final Item LOG = Registry.register(BuiltInRegistries.ITEM, Identifier.parse("oak_log"), new Item());
    public static final Item SEED = Registry.register(BuiltInRegistries.ITEM, Identifier.parse("wheat_seeds"), new Item());
    public static final Block DIRT = Registry.register(BuiltInRegistries.BLOCK, Identifier.parse("dirt"), new Block());
    public static final Block STONE = Registry.register(BuiltInRegistries.BLOCK, Identifier.parse("stone"), new Block());
    public static final EntityType<?> WITHER = Registry.register(BuiltInRegistries.ENTITY_TYPE, Identifier.parse("wither"), new EntityType<>());
    public static final MachinePolicyApi.Rule RULE = new MachinePolicyApi.Rule(MachinePolicyApi.Machine.WORLD_SHARD_MINER, 1, 1, null,
            MachinePolicyApi.Target.OUTPUT_ITEM, List.of(), List.of());

    static {
        BuiltInRegistries.ITEM.bindTag(TagKey.create(Registries.ITEM, Identifier.parse("logs")), List.of(LOG));
        BuiltInRegistries.BLOCK.bindTag(TagKey.create(Registries.BLOCK, Identifier.parse("dirt")), List.of(DIRT));
        for (String id : List.of("replaced", "removed", "kept")) MachinePolicyApi.register(Identifier.fromNamespaceAndPath("cytenex", id), RULE);
        Launcher.start();
    }
    public static void start() {}
}
