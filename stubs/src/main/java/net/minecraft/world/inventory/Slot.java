// Stand-in for the game.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final Inventory container;
    private final int slot;
    public int index;
    public final int x, y;

    public Slot(Inventory container, int slot, int x, int y) {this.container = container; this.slot = slot; this.x = x; this.y = y;}
    public int getContainerSlot() {return slot;}
    public ItemStack getItem() {return container.getItem(slot);}
    public boolean hasItem() {return !getItem().isEmpty();}
    public void set(ItemStack stack) {container.setItem(slot, stack);}
    public void setByPlayer(ItemStack stack) {setByPlayer(stack, getItem());}
    public void setByPlayer(ItemStack stack, ItemStack previous) {set(stack);}
    /**
     * Does nothing here, where the game's slot tells its container it changed.
     */
    public void setChanged() {}
    public boolean mayPlace(ItemStack stack) {return true;}
    public boolean mayPickup(Player player) {return true;}
    public void onTake(Player player, ItemStack stack) {setChanged();}
}
