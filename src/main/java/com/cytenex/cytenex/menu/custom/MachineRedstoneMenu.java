/*
 * Shared redstone-mode handling for menus that show a ruin's redstone mode: a data slot that syncs
 * it and a click handler that cycles it.
 */
package com.cytenex.cytenex.menu.custom;

import com.cytenex.cytenex.block.entity.MiniatureImmortalRuinBlockEntity;

import net.minecraft.world.inventory.DataSlot;

public interface MachineRedstoneMenu {
    DataSlot redstoneModeSlot();

    // The client, or a menu with no ruin, gets a standalone slot that sync fills in.
    static DataSlot dataSlot(MiniatureImmortalRuinBlockEntity ruin) {
        if (ruin == null || ruin.getLevel() == null || ruin.getLevel().isClientSide()) return DataSlot.standalone();
        return new DataSlot() {
            @Override public int get() {return ruin.redstoneMode();}
            // Writes are ignored, so only the ruin's own value is sent; changes go through cycle.
            @Override public void set(int value) {}
        };
    }
    static boolean cycle(MiniatureImmortalRuinBlockEntity ruin) {
        // Goes 0 to 1 to 2 and back to 0; the true result tells the menu the click was handled.
        ruin.setRedstoneMode((ruin.redstoneMode() + 1) % 3);
        return true;
    }
}
