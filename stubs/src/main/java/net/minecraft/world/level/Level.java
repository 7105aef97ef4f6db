// Stand-in for the game: a level holds the block entities its blocks make.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    private final boolean clientSide;
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public Level(boolean clientSide) {this.clientSide = clientSide;}
    public boolean isClientSide() {return clientSide;}
    public BlockEntity getBlockEntity(BlockPos pos) {return blockEntities.get(pos);}
    /**
     * Keeps only block entities and no block states here, while the game also stores the state and
     * notifies neighbours.
     */
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        removeBlock(pos, false);
        if (state.getBlock() instanceof EntityBlock block) {
            BlockEntity entity = block.newBlockEntity(pos, state);
            entity.setLevel(this);
            blockEntities.put(pos, entity);
        }
        return true;
    }
    public boolean removeBlock(BlockPos pos, boolean moving) {
        BlockEntity entity = blockEntities.remove(pos);
        if (entity != null) entity.setRemoved();
        return entity != null;
    }
}
