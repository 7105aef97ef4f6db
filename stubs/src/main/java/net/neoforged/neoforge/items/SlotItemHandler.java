// Stand-in for the loader.
package net.neoforged.neoforge.items;

import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Skips the loader's mayPlace and stack-limit overrides.
 */
public class SlotItemHandler extends Slot {
    private final ItemStackHandler handler;

    public SlotItemHandler(ItemStackHandler handler, int index, int x, int y) {super(null, index, x, y); this.handler = handler;}
    @Override public ItemStack getItem() {return handler.getStackInSlot(getContainerSlot());}
    @Override public void set(ItemStack stack) {handler.setStackInSlot(getContainerSlot(), stack);}
}
