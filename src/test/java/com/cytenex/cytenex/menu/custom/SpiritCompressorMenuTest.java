package com.cytenex.cytenex.menu.custom;

import static com.cytenex.cytenex.TestHost.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import com.cytenex.cytenex.block.ModBlocks;
import com.cytenex.cytenex.block.entity.MiniatureImmortalRuinBlockEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.items.ItemStackHandler;
import org.junit.jupiter.api.*;

class SpiritCompressorMenuTest {
    static final BlockPos POS = new BlockPos(1, 64, -2);
    final Level server = new Level(false), client = new Level(true);
    final ServerPlayer player = new ServerPlayer(server);
    MiniatureImmortalRuinBlockEntity ruin;
    ItemStackHandler inventory;
    SpiritCompressorMenu menu, copy;

    @BeforeAll static void boot() {start();}

    // Sets the ruin into both levels from save data, as a loaded world and its client sync would, then uses it.
    void open(boolean reversed, ItemStack... pending) {
        ItemStackHandler waiting = new ItemStackHandler(pending.length);
        for (int i = 0; i < pending.length; i++) waiting.setStackInSlot(i, pending[i]);
        ValueOutput machine = new ValueOutput(new HashMap<>(Map.of("reversed", reversed)));
        waiting.serialize(machine.child("pending"));
        Minecraft.getInstance().player = new LocalPlayer(client);
        for (Level level : List.of(server, client)) {
            level.setBlockAndUpdate(POS, ModBlocks.MINIATURE_IMMORTAL_RUIN.get().defaultBlockState());
            level.getBlockEntity(POS).loadWithComponents(new ValueInput(Map.of("machine", machine.values())));
        }
        ruin = (MiniatureImmortalRuinBlockEntity) server.getBlockEntity(POS);
        inventory = ruin.machine().activeInventory();
        player.setPos(1.5, 65, -1.5);
        ModBlocks.MINIATURE_IMMORTAL_RUIN.get().defaultBlockState().useWithoutItem(server, player, new BlockHitResult(POS));
        menu = (SpiritCompressorMenu) player.containerMenu;
        copy = (SpiritCompressorMenu) Minecraft.getInstance().player.containerMenu;
    }

    @Test void usingTheRuinOpensTheCompressorOnBothSides() {
        open(false);
        assertTrue(menu.stillValid(player));
        assertEquals(List.of("container.cytenex.spirit_compressor", POS), List.of(menu.titleKey(), copy.blockPos()));
        for (int i = 0; i < 49; i++) assertEquals(menu.getSlot(i).x + menu.getSlot(i).y * 1000, copy.getSlot(i).x + copy.getSlot(i).y * 1000);
    }

    @Test void buttonsCycleTheSettingsThatDataSlotsReport() {
        open(false);
        for (int id : new int[] {0, 0, 0, 1, 1, 6, 9000}) assertTrue(menu.clickMenuButton(player, id));
        assertFalse(menu.clickMenuButton(player, 7));
        for (int i = 0; i < 9; i++) copy.setData(i, menu.value(i));
        copy.setData(9, menu.redstoneModeSlot().get());
        assertEquals(List.of(0, 2, 1, 1), List.of(copy.value(0), copy.value(1), copy.value(6), copy.redstoneModeSlot().get()));
        assertEquals(List.of(2, 1), List.of(ruin.machine().mode(1), ruin.redstoneMode()));
    }

    @Test void shiftClickMovesProductsToTheHotbarEndAndPlayerStacksToInputsOnly() {
        open(false);
        inventory.setStackInSlot(12, new ItemStack(LOG, 5));
        menu.quickMoveStack(player, 12);
        menu.quickMoveStack(player, 48);
        assertEquals(List.of(5, 0), List.of(inventory.getStackInSlot(0).getCount(), inventory.getStackInSlot(12).getCount()));
        open(true);
        assertTrue(menu.reversed() && copy.reversed());
        assertEquals(List.of(26, 116, 43), List.of(menu.getSlot(0).x, menu.getSlot(6).x, menu.getSlot(6).y));
        player.getInventory().setItem(9, new ItemStack(SEED, 3));
        player.getInventory().setItem(8, new ItemStack(LOG, 5));
        menu.quickMoveStack(player, 13);
        assertTrue(menu.quickMoveStack(player, 48).isEmpty());
        assertEquals(List.of(3, 5), List.of(inventory.getStackInSlot(0).getCount(), player.getInventory().getItem(8).getCount()));
    }

    @Test void productsCanOnlyBeTakenAndTakingOneSettlesThePendingOutputThatLocksInputs() {
        open(false, new ItemStack(SEED, 4), new ItemStack(SEED, 62));
        menu.getSlot(12).set(new ItemStack(SEED, 1));
        copy.getSlot(12).set(new ItemStack(SEED, 1));
        assertFalse(menu.getSlot(12).mayPlace(new ItemStack(LOG, 1)) || menu.getSlot(12).hasItem() || !copy.getSlot(12).hasItem());
        inventory.setStackInSlot(0, new ItemStack(LOG, 1));
        inventory.setStackInSlot(12, new ItemStack(LOG, 64));
        assertFalse(menu.getSlot(0).mayPickup(player));
        assertTrue(menu.quickMoveStack(player, 0).isEmpty());
        menu.quickMoveStack(player, 12);
        assertEquals(List.of(SEED, 64), List.of(inventory.getStackInSlot(12).getItem(), inventory.getStackInSlot(12).getCount()));
        assertFalse(menu.getSlot(0).mayPickup(player));
    }

    @Test void menuClosesWhenThePlayerLeavesOrTheRuinChangesOrGoes() {
        open(false);
        player.setPos(1.5, 65, 7);
        assertFalse(menu.stillValid(player) || menu.clickMenuButton(player, 6) || ruin.machine().xianqiaoOutput());
        player.setPos(1.5, 65, -1.5);
        ruin.loadWithComponents(new ValueInput(Map.of("machine", Map.of("reversed", true))));
        assertFalse(menu.stillValid(player));
        open(false);
        server.removeBlock(POS, false);
        assertFalse(menu.stillValid(player));
    }

    @Test void saveAndLoadKeepTheMachine() {
        open(true, new ItemStack(SEED, 2));
        for (int id : new int[] {4, 6, 9000}) menu.clickMenuButton(player, id);
        inventory.setStackInSlot(3, new ItemStack(LOG, 7));
        ValueOutput output = new ValueOutput(new HashMap<>());
        ruin.saveWithoutMetadata(output);
        MiniatureImmortalRuinBlockEntity loaded = new MiniatureImmortalRuinBlockEntity(POS, null);
        loaded.loadWithComponents(new ValueInput(output.values()));
        assertTrue(loaded.machine().reversed() && loaded.machine().xianqiaoOutput() && loaded.machine().locksSlot(0));
        assertEquals(List.of(1, 1, 7), List.of(loaded.machine().mode(4), loaded.redstoneMode(), loaded.machine().activeInventory().getStackInSlot(3).getCount()));
    }
}
