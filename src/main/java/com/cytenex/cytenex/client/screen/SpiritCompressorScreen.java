/*
 * Client screen for the spirit compressor menu. It takes its title from the menu's title key and
 * adds side-panel buttons for the six side modes, xianqiao output and redstone mode. A click sends
 * the button id to the server menu through the game mode. Labels are rebuilt every frame from the
 * menu's synced data, so they change only after the server's values come back. The background
 * draws a square behind every menu slot plus a formed or unformed label.
 */
package com.cytenex.cytenex.client.screen;

import java.util.LinkedHashMap;
import java.util.Map;

import com.cytenex.cytenex.menu.custom.SpiritCompressorMenu;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

public class SpiritCompressorScreen extends ConfigurationWindowScreen<SpiritCompressorMenu> {
    private static final String[] MODES = {"none", "input", "output"}, REDSTONE = {"ignore", "needs_signal", "needs_no_signal"};
    private final Map<Integer, Button> buttons = new LinkedHashMap<>();

    public SpiritCompressorScreen(SpiritCompressorMenu menu, Inventory inventory, Component title) {
        // The title passed in is ignored; the menu's title key decides it.
        super(menu, inventory, Component.translatable(menu.titleKey()));
        // With a height of 177, the inventory label sits at row 83.
        imageHeight = 177;
        inventoryLabelY = imageHeight - 94;
    }

    @Override
    protected void init() {
        super.init();
        // The buttons start right of the machine panel, where the side panel lays them out.
        for (Direction face : ConfigurationStyle.FACES) button(face.get3DDataValue());
        // Ids 0 to 5 are the sides, 6 toggles xianqiao output and 9000 cycles the redstone mode;
        // the same ids reach the server menu's clickMenuButton.
        button(6);
        button(9000);
    }
    private void button(int id) {
        buttons.put(id, addRenderableWidget(Button.builder(label(id), button -> minecraft.gameMode.handleInventoryButtonClick(menu.containerId, id))
                .bounds(leftPos + imageWidth + 10, topPos, 112, 18).build()));
    }

    private Component label(int id) {
        // The menu values index MODES and REDSTONE directly, so they must stay within 0 to 2.
        if (id < 6) return Component.translatable("container.cytenex.mode." + MODES[menu.value(id)],
                ConfigurationStyle.faceLabel(Direction.from3DDataValue(id)));
        if (id == 6) return Component.translatable("container.cytenex.xianqiao." + (menu.value(6) == 1 ? "on" : "off"));
        return Component.translatable("container.cytenex.redstone." + REDSTONE[menu.redstoneModeSlot().get()]);
    }

    @Override
    public void render(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        // Labels follow the values the data slots last synced.
        buttons.forEach((id, button) -> button.setMessage(label(id)));
        super.render(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    protected void renderMachineBackground(GuiGraphicsExtractor graphics, float partialTick, int mouseX, int mouseY) {
        for (Slot slot : menu.slots) graphics.fill(leftPos + slot.x, topPos + slot.y, leftPos + slot.x + 16, topPos + slot.y + 16, 0xFF8B8B8B);
        Component formed = Component.translatable("container.cytenex." + (menu.value(7) == 1 ? "formed" : "unformed"));
        // Right-aligned 8 pixels inside the panel's right edge, on the inventory label's row.
        graphics.text(font, formed, leftPos + imageWidth - 8 - font.width(formed), topPos + inventoryLabelY, ConfigurationStyle.TEXT, false);
    }
}
