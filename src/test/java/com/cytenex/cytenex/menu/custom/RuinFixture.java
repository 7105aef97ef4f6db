/*
 * Base for menu and screen tests. open places a ruin at POS in a server level and in the client
 * player's level, loads both with the same machine data, and has the server player use the block,
 * leaving the server menu in menu and the client copy in copy. sync then copies the data slots
 * from menu to copy, as the game's data-slot sync would.
 */
package com.cytenex.cytenex.menu.custom;

import java.util.*;
import com.cytenex.cytenex.TestHost;
import com.cytenex.cytenex.block.ModBlocks;
import com.cytenex.cytenex.block.entity.MiniatureImmortalRuinBlockEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.items.ItemStackHandler;

// Loads a ruin into a server and a client level, as a saved world and its sync would, and uses it.
public abstract class RuinFixture {
    protected static final BlockPos POS = new BlockPos(1, 64, -2);
    protected final Level server = new Level(false);
    protected final ServerPlayer player = new ServerPlayer(server);
    protected MiniatureImmortalRuinBlockEntity ruin;
    protected ItemStackHandler inventory;
    protected SpiritCompressorMenu menu, copy;

    protected void open(boolean reversed, ItemStack... pending) {
        // Makes sure the test host has started before the ruin block is used.
        TestHost.start();
        Minecraft.getInstance().player = new Player(new Level(true));
        Minecraft.getInstance().serverPlayer = player;
        // Both sides get the same orientation and pending items, as a loaded world and its sync
        // would give them.
        for (Level level : List.of(server, Minecraft.getInstance().player.level())) {
            level.setBlockAndUpdate(POS, ModBlocks.MINIATURE_IMMORTAL_RUIN.get().defaultBlockState());
            level.getBlockEntity(POS).loadWithComponents(new ValueInput(Map.of("machine", Map.of("reversed", reversed, "pending", Map.of("Items", List.of(pending))))));
        }
        ruin = (MiniatureImmortalRuinBlockEntity) server.getBlockEntity(POS);
        inventory = ruin.machine().activeInventory();
        // Stands the player on top of the block's centre, within reach, so stillValid holds.
        player.setPos(1.5, 65, -1.5);
        // Using the block on the server opens the menu there; the test then reads the client copy
        // from the client player's menu.
        ModBlocks.MINIATURE_IMMORTAL_RUIN.get().defaultBlockState().useWithoutItem(server, player, new BlockHitResult(POS));
        menu = (SpiritCompressorMenu) player.containerMenu;
        copy = (SpiritCompressorMenu) Minecraft.getInstance().player.containerMenu;
    }
    // Copies the server menu's data slots to the client's, as the game's menu sync does.
    protected void sync() {
        // Values 0 to 8 are the menu's own data; index 9 carries the redstone mode.
        for (int i = 0; i < 9; i++) copy.setData(i, menu.value(i));
        copy.setData(9, menu.redstoneModeSlot().get());
    }
}
