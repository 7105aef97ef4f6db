// Stand-in for the game.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public record BlockEntityType<T extends BlockEntity>(BlockEntitySupplier<? extends T> factory, Block... validBlocks) {
    public T create(BlockPos pos, BlockState state) {return factory.create(pos, state);}
    public interface BlockEntitySupplier<T extends BlockEntity> {T create(BlockPos pos, BlockState state);}
}
