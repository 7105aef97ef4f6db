/*
 * Paints vanilla-style panels from filled rectangles.
 */
package com.cytenex.cytenex.client.screen;

import net.minecraft.client.gui.GuiGraphicsExtractor;

final class VanillaGuiPainter {
    private VanillaGuiPainter() {}

    // A raised grey panel in the colours of ConfigurationStyle.header.
    static void panel(GuiGraphicsExtractor graphics, int x, int y, int width, int height) {
        // Each later fill is inset on some sides, so the earlier colours stay visible as one-pixel
        // bands along the edges, which gives the raised look.
        graphics.fill(x, y, x + width, y + height, 0xFF373737);
        graphics.fill(x, y, x + width - 1, y + height - 1, 0xFFFFFFFF);
        graphics.fill(x + 1, y + 1, x + width - 1, y + height - 1, 0xFF8B8B8B);
        graphics.fill(x + 1, y + 1, x + width - 2, y + height - 2, 0xFFD8D8D8);
        graphics.fill(x + 2, y + 2, x + width - 2, y + height - 2, 0xFFC6C6C6);
    }
}
