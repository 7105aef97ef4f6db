/*
 * Container screen base that adds nothing of its own: its constructor passes menu, player
 * inventory and title unchanged to AbstractContainerScreen.
 */
package com.cytenex.cytenex.compat.mc2612;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class CompatAbstractContainerScreen<M extends AbstractContainerMenu> extends AbstractContainerScreen<M> {
    protected CompatAbstractContainerScreen(M menu, Inventory inventory, Component title) {super(menu, inventory, title);}
}
