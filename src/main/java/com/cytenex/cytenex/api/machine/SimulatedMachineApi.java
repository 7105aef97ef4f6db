/*
 * Registers crops for the simulated spirit field and reads them back, delegating storage to the
 * spirit field crop catalog. Each substrate string becomes either a block-tag rule or a
 * concrete-block rule before the entry is stored.
 */
package com.cytenex.cytenex.api.machine;

import com.cytenex.cytenex.spiritfield.SimulatedSpiritFieldCropCatalog;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class SimulatedMachineApi {
    private SimulatedMachineApi() {}

    public static void registerCrop(Item seed, BlockState crop, List<String> substrates) {
        // Each rule gets exactly one non-null field: "#ns:path" yields a tag rule with a null
        // block, and a plain id yields a block rule with a null tag.
        List<SimulatedSpiritFieldCropCatalog.SubstrateRule> rules = substrates.stream().map(value -> {
            if (value.startsWith("#")) return new SimulatedSpiritFieldCropCatalog.SubstrateRule(
                    null, BlockTags.create(Identifier.parse(value.substring(1))));
            Identifier id = Identifier.parse(value);
            // Plain ids must name a block that is already registered, whereas tag selectors only
            // build a key and are not checked against existing tags.
            Block block = BuiltInRegistries.BLOCK.getOptional(id)
                    .orElseThrow(() -> new IllegalArgumentException("unknown substrate " + id));
            return new SimulatedSpiritFieldCropCatalog.SubstrateRule(block, null);
        }).toList();
        SimulatedSpiritFieldCropCatalog.register(seed,
                new SimulatedSpiritFieldCropCatalog.Entry(crop, rules));
    }

    public static Optional<BlockState> crop(Item seed) {
        // Returns an empty Optional when the catalog has no entry for the seed.
        return SimulatedSpiritFieldCropCatalog.find(seed).map(SimulatedSpiritFieldCropCatalog.Entry::crop);
    }

    public static long cropGeneration() {return SimulatedSpiritFieldCropCatalog.generation();}
}
