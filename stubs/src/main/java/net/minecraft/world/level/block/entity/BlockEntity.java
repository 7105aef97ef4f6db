// Stand-in for the game.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.*;

public abstract class BlockEntity {
    private final BlockPos worldPosition;
    private Level level;
    private boolean remove;

    protected BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {worldPosition = pos;}
    public BlockPos getBlockPos() {return worldPosition;}
    public Level getLevel() {return level;}
    public void setLevel(Level level) {this.level = level;}
    public boolean isRemoved() {return remove;}
    public void setRemoved() {remove = true;}
    /**
     * Does nothing here, where the game marks the chunk for saving.
     */
    public void setChanged() {}
    protected void saveAdditional(ValueOutput output) {}
    protected void loadAdditional(ValueInput input) {}
    public final void saveWithoutMetadata(ValueOutput output) {saveAdditional(output);}
    public final void loadWithComponents(ValueInput input) {loadAdditional(input);}
}
