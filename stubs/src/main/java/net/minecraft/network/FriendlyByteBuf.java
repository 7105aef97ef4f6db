// Stand-in for the game.
package net.minecraft.network;

import java.nio.ByteBuffer;
import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final ByteBuffer data = ByteBuffer.allocate(1 << 16);
    private int readerIndex;

    public FriendlyByteBuf writeLong(long value) {data.putLong(value); return this;}
    public long readLong() {readerIndex += 8; return data.getLong(readerIndex - 8);}
    public FriendlyByteBuf writeBlockPos(BlockPos pos) {return writeLong(pos.asLong());}
    public BlockPos readBlockPos() {return BlockPos.of(readLong());}
}
