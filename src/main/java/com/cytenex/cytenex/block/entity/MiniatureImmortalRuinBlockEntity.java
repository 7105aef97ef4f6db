/*
 * Block entity behind the ruin block: it owns one RuinMachine, records which RuinMachineKind it
 * runs and a redstone mode, and acts as the MenuProvider for the spirit compressor menu. Setting
 * changes call setChanged so the chunk gets saved. Saving writes the kind, the mode and the
 * machine's own data under a machine child, and loading reads them back with defaults for missing
 * keys.
 */
package com.cytenex.cytenex.block.entity;

import com.cytenex.cytenex.block.ModBlocks;
import com.cytenex.cytenex.compressor.RuinMachineKind;
import com.cytenex.cytenex.menu.custom.SpiritCompressorMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class MiniatureImmortalRuinBlockEntity extends BlockEntity implements MenuProvider {
    /**
     * Created with this entity, so the machine can mark it changed and read its kind.
     */
    private final RuinMachine machine = new RuinMachine(this);
    private RuinMachineKind kind = RuinMachineKind.SPIRIT_COMPRESSOR;
    // 0 ignores the signal, 1 needs a signal, 2 needs no signal.
    private int redstoneMode;

    public MiniatureImmortalRuinBlockEntity(BlockPos pos, BlockState state) {super(ModBlocks.MINIATURE_IMMORTAL_RUIN_ENTITY.get(), pos, state);}

    public RuinMachine machine() {return machine;}
    public RuinMachineKind machineKind() {return kind;}
    public int redstoneMode() {return redstoneMode;}
    /**
     * Any int is stored as given; MachineRedstoneMenu.cycle is what keeps it within 0 to 2.
     */
    public void setRedstoneMode(int mode) {redstoneMode = mode; setChanged();}
    /**
     * Built on the server for the player who used the block; the client builds its copy from the
     * position the block writes.
     */
    @Override public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {return new SpiritCompressorMenu(id, inventory, this);}

    @Override protected void saveAdditional(ValueOutput output) {
        output.putString("kind", kind.name());
        output.putInt("redstone_mode", redstoneMode);
        machine.save(output.child("machine"));
    }
    // The machine is loaded in place, so an open menu sees a new orientation and closes.
    @Override protected void loadAdditional(ValueInput input) {
        // The kind is stored by enum name, and a missing key keeps the current kind. A missing
        // redstone mode falls back to 0, which ignores the signal.
        kind = RuinMachineKind.valueOf(input.getStringOr("kind", kind.name()));
        redstoneMode = input.getIntOr("redstone_mode", 0);
        machine.load(input.childOrEmpty("machine"));
    }
}
