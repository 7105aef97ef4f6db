/*
 * Draws tooltips through one static helper, which queues the text as a tooltip for the next frame
 * at the given position.
 */
package com.cytenex.cytenex.compat.mc2612;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public final class CompatGui {
    private CompatGui() {}

    public static void renderTooltip(GuiGraphicsExtractor graphics, Font font, Component text, int x, int y) {
        graphics.setTooltipForNextFrame(font, text, x, y);
    }
}
