// Stand-in for the game.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final Player player;
    /**
     * Only 36 slots here, while the game's inventory also holds armor and offhand slots.
     */
    private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));

    public Inventory(Player player) {this.player = player;}
    public ItemStack getItem(int slot) {return items.get(slot);}
    public void setItem(int slot, ItemStack stack) {items.set(slot, stack);}
}
