/*
 * Lays out the screen's widgets that sit right of the machine panel as one column in the side
 * panel, 10 pixels beyond the panel's right edge.
 */
package com.cytenex.cytenex.client.screen;

import java.util.List;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;

final class ConfigurationExternalWidgets {
    private ConfigurationExternalWidgets() {}

    // Visible widgets right of the machine panel form one column in the side panel.
    static void place(List<? extends GuiEventListener> children, int leftPos, int topPos, int imageWidth) {
        int row = 0;
        for (GuiEventListener child : children) {
            // Hidden widgets and widgets inside the panel are left alone and take no row, so the
            // rows stay packed in the order of the children list.
            if (child instanceof AbstractWidget widget && widget.visible && widget.getX() >= leftPos + imageWidth) {
                widget.setX(leftPos + imageWidth + 10);
                widget.setY(topPos + ConfigurationStyle.CHOOSER_TOP + ConfigurationStyle.CHOOSER_ROW * row++);
            }
        }
    }
}
