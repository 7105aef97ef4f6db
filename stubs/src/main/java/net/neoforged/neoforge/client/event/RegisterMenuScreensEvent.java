// Stand-in for the loader; it also keeps the registered screens.
package net.neoforged.neoforge.client.event;

import java.util.*;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;
import net.neoforged.bus.api.Event;

public class RegisterMenuScreensEvent extends Event {
    private static final Map<MenuType<?>, ScreenConstructor<?>> SCREENS = new HashMap<>();

    public <M extends AbstractContainerMenu> void register(MenuType<? extends M> type, ScreenConstructor<M> factory) {SCREENS.put(type, factory);}
    @SuppressWarnings("unchecked")
    public static <M extends AbstractContainerMenu> AbstractContainerScreen<M> create(M menu, Inventory inventory) {
        // The title is always null here, whereas the game hands each screen its menu's title.
        return ((ScreenConstructor<M>) SCREENS.get(menu.getType())).create(menu, inventory, null);
    }
    public interface ScreenConstructor<M extends AbstractContainerMenu> {AbstractContainerScreen<M> create(M menu, Inventory inventory, Component title);}
}
