// Stand-in for the game.
package net.minecraft.network;

import java.nio.ByteBuffer;
import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    /**
     * Fixed at 64 KiB here, while the game's buffer grows as needed.
     */
    private final ByteBuffer data = ByteBuffer.allocate(1 << 16);
    private int readerIndex;

    public FriendlyByteBuf writeBlockPos(BlockPos pos) {data.putLong(pos.asLong()); return this;}
    public BlockPos readBlockPos() {readerIndex += 8; return BlockPos.of(data.getLong(readerIndex - 8));}
}
