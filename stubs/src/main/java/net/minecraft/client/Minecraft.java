// Stand-in for the game: the one client, joined to its server player.
package net.minecraft.client;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
    public Player player;
    public ServerPlayer serverPlayer;
    public AbstractContainerScreen<?> screen;

    public static Minecraft getInstance() {return INSTANCE;}
    /**
     * Always initialises the screen at 427 by 240 here, where the game uses the scaled window
     * size.
     */
    public void setScreen(AbstractContainerScreen<?> screen) {this.screen = screen; screen.init(427, 240);}
}
