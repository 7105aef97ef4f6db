/*
 * Block that hosts a MiniatureImmortalRuinBlockEntity and opens the ruin's menu when a player uses
 * it with an empty hand. The block entity comes from the type registered in ModBlocks, and the
 * menu itself is supplied by that entity.
 */
package com.cytenex.cytenex.block;

import com.cytenex.cytenex.block.entity.MiniatureImmortalRuinBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class MiniatureImmortalRuinBlock extends Block implements EntityBlock {
    @Override public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {return ModBlocks.MINIATURE_IMMORTAL_RUIN_ENTITY.get().create(pos, state);}

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // The client builds its copy of the menu from the ruin at the position written here.
        if (player instanceof ServerPlayer serverPlayer && level.getBlockEntity(pos) instanceof MiniatureImmortalRuinBlockEntity ruin)
            serverPlayer.openMenu(ruin, buffer -> buffer.writeBlockPos(pos));
        // SUCCESS is returned on both sides, even when no ruin is found, so the client shows the
        // use while only the server side opens the menu.
        return InteractionResult.SUCCESS;
    }
}
