// Stand-in for the loader.
package net.neoforged.neoforge.items;

import java.util.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.*;

public class ItemStackHandler {
    protected List<ItemStack> stacks;

    public ItemStackHandler(int size) {stacks = new ArrayList<>(Collections.nCopies(size, ItemStack.EMPTY));}
    public int getSlots() {return stacks.size();}
    public ItemStack getStackInSlot(int slot) {return stacks.get(slot);}
    public void setStackInSlot(int slot, ItemStack stack) {stacks.set(slot, stack); onContentsChanged(slot);}
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        // Unlike the loader's handler, an empty stack is not returned early, and neither
        // isItemValid nor the slot limit is checked.
        ItemStack there = stacks.get(slot);
        if (!there.isEmpty() && !ItemStack.isSameItemSameComponents(stack, there)) return stack;
        int moved = Math.max(0, Math.min(stack.getCount(), stack.getMaxStackSize() - there.getCount()));
        if (moved > 0 && !simulate) setStackInSlot(slot, stack.copyWithCount(there.getCount() + moved));
        return stack.copyWithCount(stack.getCount() - moved);
    }
    protected void onContentsChanged(int slot) {}
    // Save data keeps copies of the stacks themselves.
    public void serialize(ValueOutput output) {output.values().put("Items", stacks.stream().map(ItemStack::copy).toList());}
    @SuppressWarnings("unchecked")
    public void deserialize(ValueInput input) {stacks = new ArrayList<>((List<ItemStack>) input.values().getOrDefault("Items", stacks));}
}
