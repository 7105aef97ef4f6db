/*
 * Sets up a test game once per JVM. Its static block registers oak_log, wheat_seeds, dirt, stone
 * and wither, binds the logs and dirt tags, registers three default policies with RULE and then
 * starts Launcher. Tests call start, which does nothing itself, only to make that static block run
 * first.
 */
package com.cytenex.cytenex;

import static com.cytenex.cytenex.api.machine.MachinePolicyApi.Machine.WORLD_SHARD_MINER;
import static com.cytenex.cytenex.api.machine.MachinePolicyApi.Target.OUTPUT_ITEM;

import java.util.List;
import com.cytenex.cytenex.api.machine.MachinePolicyApi;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import standin.Launcher;

// Plays the rest of the game for the tests: some vanilla entries and default policies, then the mod's start.
public final class TestHost {
    public static final Item LOG = add(Registries.ITEM, "oak_log", new Item()), SEED = add(Registries.ITEM, "wheat_seeds", new Item());
    public static final Block DIRT = add(Registries.BLOCK, "dirt", new Block()), STONE = add(Registries.BLOCK, "stone", new Block());
    public static final EntityType<?> WITHER = add(Registries.ENTITY_TYPE, "wither", new EntityType<>());
    /**
     * A world shard miner output rule for level 1 only, with no mode and empty selector lists; the
     * tests expect a null mode to match any mode.
     */
    public static final MachinePolicyApi.Rule RULE = new MachinePolicyApi.Rule(WORLD_SHARD_MINER, 1, 1, null, OUTPUT_ITEM, List.of(), List.of());

    public static void start() {}
    static <V, T extends V> T add(Registry<V> registry, String id, T value) {return Registry.register(registry, Identifier.parse(id), value);}
    static {
        Registries.ITEM.bindTag(TagKey.create(Registries.ITEM, Identifier.parse("logs")), List.of(LOG));
        Registries.BLOCK.bindTag(TagKey.create(Registries.BLOCK, Identifier.parse("dirt")), List.of(DIRT));
        // The ids replaced, removed and kept are the defaults that MachinePolicyTest's reload test
        // replaces, removes and keeps. They are registered before the launch, because registration
        // is frozen once loading completes.
        for (String id : List.of("replaced", "removed", "kept")) MachinePolicyApi.register(Identifier.fromNamespaceAndPath("cytenex", id), RULE);
        // Checked exceptions from the launch are rethrown unchecked, as a static initialiser
        // cannot throw them.
        try {Launcher.start();} catch (Exception error) {throw new IllegalStateException(error);}
    }
}
