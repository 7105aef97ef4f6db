// Stand-in for the game; the one client copies each menu opened here.
package net.minecraft.server.level;

import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

public class ServerPlayer extends Player {
    private int containerCounter;

    public ServerPlayer(Level level) {super(level);}
    public void openMenu(MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        containerMenu = provider.createMenu(++containerCounter, getInventory(), this);
        FriendlyByteBuf data = new FriendlyByteBuf();
        extraData.accept(data);
        Minecraft client = Minecraft.getInstance();
        // Builds the client copy and opens its screen in the same call, where the game sends an
        // open-screen packet.
        client.player.containerMenu = containerMenu.getType().factory().create(containerCounter, client.player.getInventory(), data);
        client.setScreen(RegisterMenuScreensEvent.create(client.player.containerMenu, client.player.getInventory()));
    }
}
