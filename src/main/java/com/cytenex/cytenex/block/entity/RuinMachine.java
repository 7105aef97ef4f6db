/*
 * Holds a ruin machine's state: two 13-slot inventories, one per orientation, a pending store for
 * finished products that found no room, six side modes, and the reversed, formed and xianqiao
 * flags. Only the inventory for the current orientation is active. While anything is pending, that
 * orientation's input slots are locked, and settlePending moves pending stacks into product slots.
 * Every change marks the owning ruin changed, and save and load round-trip all of it, with missing
 * keys read as false or 0.
 */
package com.cytenex.cytenex.block.entity;

import java.util.Locale;
import java.util.stream.IntStream;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.items.ItemStackHandler;

// Normal orientation: inputs 0-11, product 12. Reversed: input 0, products 1-12.
public final class RuinMachine {
    private final MiniatureImmortalRuinBlockEntity ruin;
    private final ItemStackHandler normalInventory = inventory(13), reversedInventory = inventory(13);
    // Stacks already made that wait for room in the product slots.
    private final ItemStackHandler pending = inventory(0);
    /**
     * One mode per side; the screen's side buttons send ids 0 to 5, taken from Direction's 3D data
     * value.
     */
    private final int[] modes = new int[6];
    private boolean reversed, formed, xianqiaoOutput;

    RuinMachine(MiniatureImmortalRuinBlockEntity ruin) {this.ruin = ruin;}

    public boolean reversed() {return reversed;}
    public boolean formed() {return formed;}
    public int mode(int i) {return modes[i];}
    // None, input, output, then back to none.
    public void cycle(int i) {modes[i] = (modes[i] + 1) % 3; ruin.setChanged();}
    public boolean xianqiaoOutput() {return xianqiaoOutput;}
    public void toggleXianqiao() {xianqiaoOutput = !xianqiaoOutput; ruin.setChanged();}
    /**
     * Flipping orientation switches which handler is used; the other one keeps its stacks.
     */
    public ItemStackHandler activeInventory() {return reversed ? reversedInventory : normalInventory;}
    public String titleKey() {return "container.cytenex." + ruin.machineKind().name().toLowerCase(Locale.ROOT);}
    public boolean locksSlot(int slot) {
        // True only for an input slot of the current orientation (0 to 11 normally, 0 when
        // reversed) while at least one pending stack is non-empty. Product slots and out-of-range
        // indexes are never locked.
        return slot >= 0 && slot < (reversed ? 1 : 12) && IntStream.range(0, pending.getSlots()).anyMatch(i -> !pending.getStackInSlot(i).isEmpty());
    }
    // Like stacks are topped up before empty product slots are used. What does not fit stays pending.
    public void settlePending() {
        for (int i = 0; i < pending.getSlots(); i++) {
            ItemStack stack = pending.getStackInSlot(i);
            // Pass 0 inserts only into product slots that already hold something, pass 1 into any
            // of them. Example in normal orientation, with slot 12 empty and pending stacks of 4
            // and 62 seeds: the 4 go in on pass 1, then the 62 top slot 12 up to 64 on pass 0, and
            // 2 stay pending.
            for (int pass = 0; pass < 2; pass++)
                for (int slot = reversed ? 1 : 12; slot < 13; slot++)
                    if (pass == 1 || !activeInventory().getStackInSlot(slot).isEmpty()) stack = activeInventory().insertItem(slot, stack, false);
            // The remainder is written back, so a stack that fit completely leaves an empty stack
            // in its pending slot.
            pending.setStackInSlot(i, stack);
        }
    }

    void save(ValueOutput output) {
        output.putBoolean("reversed", reversed);
        output.putBoolean("formed", formed);
        output.putBoolean("xianqiao_output", xianqiaoOutput);
        for (int i = 0; i < 6; i++) output.putInt("mode_" + i, modes[i]);
        normalInventory.serialize(output.child("inventory"));
        reversedInventory.serialize(output.child("reversed_inventory"));
        pending.serialize(output.child("pending"));
    }
    void load(ValueInput input) {
        reversed = input.getBooleanOr("reversed", false);
        formed = input.getBooleanOr("formed", false);
        xianqiaoOutput = input.getBooleanOr("xianqiao_output", false);
        for (int i = 0; i < 6; i++) modes[i] = input.getIntOr("mode_" + i, 0);
        normalInventory.deserialize(input.childOrEmpty("inventory"));
        reversedInventory.deserialize(input.childOrEmpty("reversed_inventory"));
        pending.deserialize(input.childOrEmpty("pending"));
    }
    private ItemStackHandler inventory(int size) {
        return new ItemStackHandler(size) {
            // A change to any slot of any of the three handlers marks the ruin changed, so it gets
            // saved.
            @Override protected void onContentsChanged(int slot) {ruin.setChanged();}
        };
    }
}
