// Stand-in for the game.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    private final List<DataSlot> dataSlots = new ArrayList<>();
    private final MenuType<?> menuType;
    public final int containerId;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {this.menuType = menuType; this.containerId = containerId;}
    public MenuType<?> getType() {return menuType;}
    protected Slot addSlot(Slot slot) {slot.index = slots.size(); slots.add(slot); return slot;}
    protected DataSlot addDataSlot(DataSlot slot) {dataSlots.add(slot); return slot;}
    protected void addDataSlots(ContainerData data) {for (int i = 0; i < data.getCount(); i++) addDataSlot(DataSlot.forContainer(data, i));}
    public void setData(int id, int value) {dataSlots.get(id).set(value);}
    public abstract boolean stillValid(Player player);
    public abstract ItemStack quickMoveStack(Player player, int index);
    public boolean clickMenuButton(Player player, int id) {return false;}
    // Tops up like stacks first, then fills empty slots that take the stack.
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        int before = stack.getCount();
        for (int pass = 0; pass < 2; pass++)
            for (int i = 0; i < end - start && !stack.isEmpty(); i++) {
                Slot slot = slots.get(reverse ? end - 1 - i : start + i);
                ItemStack there = slot.getItem();
                // Limited only by the stack's own maximum here; the game also respects each slot's
                // limit.
                int count = Math.min(stack.getCount(), stack.getMaxStackSize() - there.getCount());
                if (pass == 0 && !there.isEmpty() && ItemStack.isSameItemSameComponents(stack, there) && count > 0) {
                    there.grow(count); stack.shrink(count); slot.setChanged();
                } else if (pass == 1 && there.isEmpty() && slot.mayPlace(stack)) slot.setByPlayer(stack.split(count));
            }
        return stack.getCount() < before;
    }
}
