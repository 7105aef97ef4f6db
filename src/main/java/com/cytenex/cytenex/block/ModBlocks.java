/*
 * Declares the deferred registers for blocks and block entity types under the mod id, and the
 * ruin's holders in them. CyteNexMod binds both registers to the mod bus, and the holders resolve
 * only after registration has run.
 */
package com.cytenex.cytenex.block;

import com.cytenex.cytenex.CyteNexMod;
import com.cytenex.cytenex.block.entity.MiniatureImmortalRuinBlockEntity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(BuiltInRegistries.BLOCK, CyteNexMod.MOD_ID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, CyteNexMod.MOD_ID);
    public static final DeferredHolder<Block, MiniatureImmortalRuinBlock> MINIATURE_IMMORTAL_RUIN =
            BLOCKS.register("miniature_immortal_ruin", MiniatureImmortalRuinBlock::new);
    /**
     * The type's supplier reads the block holder, so it must run after blocks are registered,
     * which NeoForge does before block entity types. The block and its entity share the id
     * miniature_immortal_ruin in separate registries.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<MiniatureImmortalRuinBlockEntity>> MINIATURE_IMMORTAL_RUIN_ENTITY =
            BLOCK_ENTITIES.register("miniature_immortal_ruin",
                    () -> new BlockEntityType<>(MiniatureImmortalRuinBlockEntity::new, MINIATURE_IMMORTAL_RUIN.get()));
    private ModBlocks() {}
}
