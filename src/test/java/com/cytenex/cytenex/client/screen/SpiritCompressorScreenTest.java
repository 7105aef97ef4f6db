/*
 * Drives the spirit compressor screen on the client side of a ruin fixture: dragging the window by
 * its title row, the side-panel buttons and their round trip to the server, and cutting an
 * over-long title.
 */
package com.cytenex.cytenex.client.screen;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import com.cytenex.cytenex.menu.custom.RuinFixture;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.locale.Language;
import org.junit.jupiter.api.Test;

class SpiritCompressorScreenTest extends RuinFixture {
    final GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();

    /**
     * Renders first so the widgets are laid out, then returns the screen's children; the cast
     * assumes every child is a widget.
     */
    List<AbstractWidget> show(int mouseX, int mouseY) {
        Minecraft.getInstance().screen.render(graphics, mouseX, mouseY, 0);
        return Minecraft.getInstance().screen.children().stream().map(AbstractWidget.class::cast).toList();
    }
    /**
     * Position of the first side-panel button after a render.
     */
    List<Integer> first() {AbstractWidget widget = show(0, 0).get(0); return List.of(widget.getX(), widget.getY());}

    @Test void titleRowDragsTheWindowAndItsSidePanelWithinTheScreen() {
        open(false);
        // Where the first side button starts before any drag.
        assertEquals(List.of(305, 58), first());
        var screen = Minecraft.getInstance().screen;
        assertTrue(screen.mouseClicked(150, 35, 0) && screen.mouseDragged(100, 135, 0, -50, 100) && screen.mouseReleased(100, 135, 0));
        // x follows the 50-pixel drag while y moves only 16 of the 100, so the window is held
        // within the screen.
        assertEquals(List.of(255, 74), first());
        // Resizing to 500 by 300 runs init again and places the buttons for the new screen.
        screen.init(500, 300);
        assertEquals(List.of(292, 104), first());
    }

    @Test void sidePanelButtonsShowAndSendTheMachineSettings() {
        open(false);
        List<AbstractWidget> buttons = show(0, 0);
        // Indexes 0 and 1 are the first two side buttons, 6 is the xianqiao button and 7 the
        // redstone button.
        assertEquals(List.of("Top: None", "North: None", "Xianqiao output: Off", "Redstone: Ignored"),
                List.of(0, 1, 6, 7).stream().map(i -> buttons.get(i).getMessage().getString()).toList());
        // The clicks go to the server menu, but the labels read the client copy, so they change
        // only after sync.
        for (int i : new int[] {0, 7}) Minecraft.getInstance().screen.mouseClicked(buttons.get(i).getX(), buttons.get(i).getY(), 0);
        sync();
        assertEquals(List.of("Top: Input", 1), List.of(show(0, 0).get(0).getMessage().getString(), ruin.redstoneMode()));
    }

    @Test void titlesTooWideAreCutAndShownWholeInATooltip() {
        open(false);
        show(130, 35);
        // The short title is drawn whole at 127,36, with no tooltip.
        assertTrue(graphics.tooltip == null && graphics.drawn.contains("Spirit Compressor at 127,36"));
        Language language = Language.getInstance();
        Language.inject(new Language(Map.of("container.cytenex.spirit_compressor", "Spirit Compressor of the First Immortals")));
        show(130, 35);
        assertEquals("Spirit Compressor of the First Immortals", graphics.tooltip.getString());
        // The game's language is restored so later tests see the usual titles; the text checked
        // next was drawn while the long title was in place.
        Language.inject(language);
        assertTrue(graphics.drawn.contains("Spirit Compressor of the … at 127,36"));
    }
}
