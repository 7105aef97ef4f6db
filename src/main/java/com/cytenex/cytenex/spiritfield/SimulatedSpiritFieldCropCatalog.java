/*
 * Static catalog of the crops the simulated spirit field can grow, keyed by seed item. Its
 * generation counter rises by one on every registration, so callers can tell the catalog changed
 * by comparing values.
 */
package com.cytenex.cytenex.spiritfield;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class SimulatedSpiritFieldCropCatalog {
    public record SubstrateRule(Block block, TagKey<Block> tag) {}
    public record Entry(BlockState crop, List<SubstrateRule> substrates) {}

    private static final Map<Item, Entry> ENTRIES = new ConcurrentHashMap<>();
    private static volatile long generation;
    private SimulatedSpiritFieldCropCatalog() {}

    // A later entry for the same seed replaces the earlier one.
    public static synchronized void register(Item seed, Entry entry) {
        ENTRIES.put(seed, entry); generation++;
    }
    public static Optional<Entry> find(Item seed) {return Optional.ofNullable(ENTRIES.get(seed));}
    public static long generation() {return generation;}
}
