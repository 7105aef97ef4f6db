// Stand-in for the game.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;

public class Item {
    /**
     * Builds a fresh holder on every call where the game returns one stored holder, though these
     * records still compare equal.
     */
    public Holder<Item> builtInRegistryHolder() {return new Holder<>(BuiltInRegistries.ITEM, this);}
}
