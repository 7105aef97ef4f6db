// Stand-in for the game.
package net.minecraft.world.level.block;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.*;

public class Block extends BlockBehaviour {
    private final BlockState defaultState = new BlockState(this);
    /**
     * Builds a fresh holder on every call where the game returns one stored holder, though these
     * records still compare equal.
     */
    public Holder<Block> builtInRegistryHolder() {return new Holder<>(BuiltInRegistries.BLOCK, this);}
    public BlockState defaultBlockState() {return defaultState;}
}
