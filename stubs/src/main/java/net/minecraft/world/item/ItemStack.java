// Stand-in for the game.
package net.minecraft.world.item;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {this.item = item; this.count = count;}
    public boolean isEmpty() {return item == null || count <= 0;}
    public Item getItem() {return item;}
    public int getCount() {return isEmpty() ? 0 : count;}
    /**
     * Always 64 here, while the game reads each item's own limit.
     */
    public int getMaxStackSize() {return 64;}
    public void grow(int amount) {count += amount;}
    public void shrink(int amount) {count -= amount;}
    public ItemStack copy() {return copyWithCount(count);}
    public ItemStack copyWithCount(int count) {return isEmpty() ? EMPTY : new ItemStack(item, count);}
    public ItemStack split(int amount) {ItemStack part = copyWithCount(Math.min(amount, getCount())); shrink(part.getCount()); return part;}
    /**
     * Compares only the items here; the game also compares their components.
     */
    public static boolean isSameItemSameComponents(ItemStack first, ItemStack second) {return first.item == second.item;}
}
