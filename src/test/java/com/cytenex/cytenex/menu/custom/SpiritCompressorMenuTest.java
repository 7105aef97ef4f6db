/*
 * Checks the spirit compressor menu against a ruin opened on both sides: opening, the settings
 * buttons and their save, shift-click movement, product slots with pending output, and when the
 * menu stops being valid.
 */
package com.cytenex.cytenex.menu.custom;

import static com.cytenex.cytenex.TestHost.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import com.cytenex.cytenex.block.entity.MiniatureImmortalRuinBlockEntity;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.*;
import org.junit.jupiter.api.Test;

class SpiritCompressorMenuTest extends RuinFixture {
    int count(int slot) {return inventory.getStackInSlot(slot).getCount();}
    Slot slot(int index) {return menu.slots.get(index);}

    @Test void usingTheRuinOpensTheCompressorOnBothSides() {
        open(false);
        assertEquals(List.of(true, "container.cytenex.spirit_compressor", POS), List.of(menu.stillValid(player), menu.titleKey(), copy.blockPos()));
        // 49 slots, 13 machine slots then 36 player slots, laid out alike on server and client.
        for (int i = 0; i < 49; i++) assertEquals(List.of(slot(i).x, slot(i).y), List.of(copy.slots.get(i).x, copy.slots.get(i).y));
    }

    @Test void buttonsCycleSettingsThatDataSlotsReportAndASaveKeeps() {
        open(true, new ItemStack(SEED, 2));
        // Three clicks on side 0 bring it back to none and two on side 1 reach output; 6 turns
        // xianqiao output on, and 9000 moves redstone from 0 to 1.
        for (int id : new int[] {0, 0, 0, 1, 1, 6, 9000}) assertTrue(menu.clickMenuButton(player, id));
        // Id 7 is the formed value, not a button.
        assertFalse(menu.clickMenuButton(player, 7));
        sync();
        assertEquals(List.of(0, 2, 1, 1), List.of(copy.value(0), copy.value(1), copy.value(6), copy.redstoneModeSlot().get()));
        inventory.setStackInSlot(3, new ItemStack(LOG, 7));
        ValueOutput output = new ValueOutput(new HashMap<>());
        ruin.saveWithoutMetadata(output);
        // A fresh entity loads the saved values, so every setting and stack checked below comes
        // from the save.
        ruin = new MiniatureImmortalRuinBlockEntity(POS, null);
        ruin.loadWithComponents(new ValueInput(output.values()));
        inventory = ruin.machine().activeInventory();
        // Slot 0 stays locked because the reversed machine still holds the two pending seeds; slot
        // 3 is a product slot of the reversed inventory.
        assertEquals(List.of(true, true, 2, 1, 7), List.of(ruin.machine().xianqiaoOutput(), ruin.machine().locksSlot(0), ruin.machine().mode(1), ruin.redstoneMode(), count(3)));
    }

    @Test void shiftClickMovesProductsToTheHotbarEndAndPlayerStacksToInputsOnly() {
        open(false);
        inventory.setStackInSlot(12, new ItemStack(LOG, 5));
        // The five logs leave the product slot for the player's inventory and end up in its last
        // hotbar slot.
        menu.quickMoveStack(player, 12);
        assertEquals(0, count(12));
        open(true);
        assertEquals(List.of(true, 26, 116, 43), List.of(copy.reversed(), slot(0).x, slot(6).x, slot(6).y));
        player.getInventory().setItem(9, new ItemStack(SEED, 3));
        // Menu slot 13 is player inventory index 9, so the seeds go into the reversed machine's
        // only input, slot 0.
        menu.quickMoveStack(player, 13);
        // Menu slot 48 is hotbar index 8, which holds the five logs from before; the only input
        // already holds seeds, so the logs stay.
        menu.quickMoveStack(player, 48);
        assertEquals(List.of(3, 5), List.of(count(0), player.getInventory().getItem(8).getCount()));
    }

    @Test void productsCanOnlyBeTakenAndTakingOneSettlesThePendingOutputThatLocksInputs() {
        open(false, new ItemStack(SEED, 4), new ItemStack(SEED, 62));
        // The server product slot refuses the placed stack, while the client copy takes it.
        slot(12).set(new ItemStack(SEED, 1));
        copy.slots.get(12).set(new ItemStack(SEED, 1));
        assertEquals(List.of(false, false, true), List.of(slot(12).mayPlace(new ItemStack(LOG, 1)), slot(12).hasItem(), copy.slots.get(12).hasItem()));
        inventory.setStackInSlot(0, new ItemStack(LOG, 1));
        inventory.setStackInSlot(12, new ItemStack(LOG, 64));
        // The pending seeds lock input slot 0 against both pickup and shift-click.
        assertFalse(slot(0).mayPickup(player) || !menu.quickMoveStack(player, 0).isEmpty());
        menu.quickMoveStack(player, 12);
        // Taking the logs settles the pending seeds: the 4, then 60 of the 62, fill slot 12 to 64,
        // and the 2 left pending keep slot 0 locked.
        assertEquals(List.of(SEED, 64, false), List.of(inventory.getStackInSlot(12).getItem(), count(12), slot(0).mayPickup(player)));
    }

    @Test void menuClosesWhenThePlayerLeavesOrTheRuinChangesOrGoes() {
        open(false);
        // At 8.5 blocks away the menu is invalid and ignores buttons, so the setting is unchanged.
        player.setPos(1.5, 65, 7);
        assertFalse(menu.stillValid(player) || menu.clickMenuButton(player, 6) || ruin.machine().xianqiaoOutput());
        player.setPos(1.5, 65, -1.5);
        // Reloading the ruin in place as reversed invalidates the open menu.
        ruin.loadWithComponents(new ValueInput(Map.of("machine", Map.of("reversed", true))));
        assertFalse(menu.stillValid(player));
        open(false);
        // A second open gives a fresh menu, and removing the block invalidates it.
        server.removeBlock(POS, false);
        assertFalse(menu.stillValid(player));
    }
}
