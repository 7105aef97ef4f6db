// Stand-in for the loader.
package net.neoforged.neoforge.items;

import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.*;

public class ItemStackHandler {
    protected List<ItemStack> stacks;

    public ItemStackHandler(int size) {stacks = new ArrayList<>(Collections.nCopies(size, ItemStack.EMPTY));}
    public int getSlots() {return stacks.size();}
    public ItemStack getStackInSlot(int slot) {return stacks.get(slot);}
    public void setStackInSlot(int slot, ItemStack stack) {stacks.set(slot, stack); onContentsChanged(slot);}
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack there = stacks.get(slot);
        if (!there.isEmpty() && !ItemStack.isSameItemSameComponents(stack, there)) return stack;
        int moved = Math.max(0, Math.min(stack.getCount(), stack.getMaxStackSize() - there.getCount()));
        if (moved > 0 && !simulate) setStackInSlot(slot, stack.copyWithCount(there.getCount() + moved));
        return stack.copyWithCount(stack.getCount() - moved);
    }
    protected void onContentsChanged(int slot) {}
    public void serialize(ValueOutput output) {
        output.putInt("Size", stacks.size());
        for (int i = 0; i < stacks.size(); i++) if (!stacks.get(i).isEmpty()) {
            output.putString("id" + i, BuiltInRegistries.ITEM.getKey(stacks.get(i).getItem()).toString());
            output.putInt("count" + i, stacks.get(i).getCount());
        }
    }
    public void deserialize(ValueInput input) {
        stacks = new ArrayList<>(Collections.nCopies(input.getIntOr("Size", stacks.size()), ItemStack.EMPTY));
        for (int i = 0; i < stacks.size(); i++) {
            int slot = i;
            BuiltInRegistries.ITEM.getOptional(Identifier.parse(input.getStringOr("id" + i, "air")))
                    .ifPresent(item -> stacks.set(slot, new ItemStack(item, input.getIntOr("count" + slot, 1))));
        }
    }
}
