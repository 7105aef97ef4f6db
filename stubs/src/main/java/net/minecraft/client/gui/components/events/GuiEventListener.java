// Stand-in for the game.
package net.minecraft.client.gui.components.events;

/**
 * Empty here, while the game's interface declares mouse and keyboard handlers.
 */
public interface GuiEventListener {}
