// Stand-in for the game: a server player, whose opened menus the one client copies from the extra data.
package net.minecraft.server.level;

import java.util.OptionalInt;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    private int containerCounter;

    public ServerPlayer(Level level) {super(level);}
    public OptionalInt openMenu(MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        containerMenu = provider.createMenu(++containerCounter, getInventory(), this);
        FriendlyByteBuf data = new FriendlyByteBuf();
        extraData.accept(data);
        Player client = Minecraft.getInstance().player;
        client.containerMenu = containerMenu.getType().factory().create(containerCounter, client.getInventory(), data);
        return OptionalInt.of(containerCounter);
    }
}
