/*
 * A container screen base that draws a machine panel and, when visible widgets sit right of it, a
 * side configuration panel sized around those widgets. The player can drag the whole window by its
 * title row: mouseClicked arms the drag, mouseDragged moves leftPos/topPos and shifts following
 * widgets by the same amount, and mouseReleased ends it. The drag offset from the centered
 * position persists across init and is clamped by ConfigurationWindowBounds. The layout size is
 * measured on each background render and feeds later clamping.
 */
package com.cytenex.cytenex.client.screen;

import com.cytenex.cytenex.compat.mc2612.CompatAbstractContainerScreen;
import com.cytenex.cytenex.compat.mc2612.CompatGui;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class ConfigurationWindowScreen<M extends AbstractContainerMenu> extends CompatAbstractContainerScreen<M> {
    /**
     * Offset from the centered position; kept across init so a re-init keeps the dragged
     * placement.
     */
    private int windowOffsetX;
    private int windowOffsetY;
    /**
     * Full footprint including the side panel, measured in renderBg and drag, and used to clamp
     * the position in init.
     */
    private int layoutWidth;
    private int layoutHeight;
    private boolean movingWindow;
    /**
     * Last layoutWidth the position was clamped for; reset to 0 in init so the next render
     * reclamps.
     */
    private int previousFootprint;
    /**
     * Grab point relative to the window's top-left corner, so the window does not jump when a drag
     * starts.
     */
    private double grabX;
    private double grabY;

    protected ConfigurationWindowScreen(M menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Override
    protected void init() {
        super.init();
        int centeredX = leftPos;
        int centeredY = topPos;
        // The offset is reapplied to the centered position and clamped; the offset is then
        // recomputed from the result, so a centered x of 100 with offset 50 clamped to 120 stores
        // offset 20.
        leftPos = ConfigurationWindowBounds.x(leftPos + windowOffsetX, width, Math.max(imageWidth, layoutWidth));
        topPos = ConfigurationWindowBounds.y(topPos + windowOffsetY, height, Math.max(imageHeight, layoutHeight));
        windowOffsetX = leftPos - centeredX;
        windowOffsetY = topPos - centeredY;
        movingWindow = false;
        previousFootprint = 0;
    }

    @Override
    protected final void renderBg(GuiGraphicsExtractor graphics, float partialTick, int mouseX, int mouseY) {
        // External widgets are positioned first so the measurement below sees their current
        // places.
        ConfigurationExternalWidgets.place(children(), leftPos, topPos, imageWidth);
        int right = leftPos + imageWidth;
        int sideBottom = topPos + configurationPanelMinimumHeight();
        boolean sidePage = false;
        // Visible widgets right of the machine panel make up the side configuration panel.
        for (GuiEventListener child : children()) {
            if (child instanceof AbstractWidget widget && widget.visible && followsWindow(widget) && widget.getX() >= leftPos + imageWidth) {
                sidePage = true;
                // Each side widget extends the panel by an 8-pixel margin to its right and below.
                right = Math.max(right, widget.getX() + widget.getWidth() + 8);
                sideBottom = Math.max(sideBottom, widget.getY() + widget.getHeight() + 8);
            }
        }
        if (sidePage) {
            // Once present, the side panel is at least configurationPanelWidth wide.
            right = Math.max(right, leftPos + imageWidth + configurationPanelWidth());
        }
        layoutWidth = right - leftPos;
        layoutHeight = Math.max(imageHeight, sidePage ? sideBottom - topPos : 0);
        // Reclamping only when the width changes lets a growing side panel push the window back on
        // screen; widgets and the offset move with it to stay aligned.
        if (layoutWidth != previousFootprint) {
            int moveX = ConfigurationWindowBounds.x(leftPos, width, layoutWidth) - leftPos;
            if (moveX != 0) {
                for (GuiEventListener child : children()) {
                    if (child instanceof AbstractWidget widget && followsWindow(widget)) widget.setX(widget.getX() + moveX);
                }
                leftPos += moveX;
                right += moveX;
                windowOffsetX += moveX;
            }
            previousFootprint = layoutWidth;
        }
        VanillaGuiPainter.panel(graphics, leftPos, topPos, imageWidth, imageHeight);
        // The side panel starts 2 pixels right of the machine panel and reaches the measured right
        // and bottom edges.
        if (sidePage) VanillaGuiPainter.panel(graphics, leftPos + imageWidth + 2, topPos,
                right - leftPos - imageWidth - 2, sideBottom - topPos);
        renderMachineBackground(graphics, partialTick, mouseX, mouseY);
        // Headers are drawn after the machine background so they sit on top of it.
        if (sidePage) ConfigurationStyle.header(graphics, font, leftPos + imageWidth + 2, topPos,
                right - leftPos - imageWidth - 2, configurationSideTitle());
        ConfigurationStyle.header(graphics, font, leftPos, topPos, imageWidth, configurationMachineTitle());
    }

    @Override
    protected void renderLabels(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
        graphics.text(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY, ConfigurationStyle.TEXT, false);
    }

    @Override
    protected void renderTooltip(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
        super.renderTooltip(graphics, mouseX, mouseY);
        for (GuiEventListener child : children()) {
            // No title tooltip appears while any visible widget is hovered.
            if (child instanceof AbstractWidget widget && widget.visible && widget.isMouseOver(mouseX, mouseY)) return;
        }
        // The 17-pixel row matches the header; each tooltip shows only when its title is wider
        // than the header's space (width minus 16), that is, when it was cut.
        if (mouseY >= topPos && mouseY < topPos + 17) {
            Component machine = configurationMachineTitle();
            if (mouseX >= leftPos && mouseX < leftPos + imageWidth && font.width(machine) > imageWidth - 16) {
                CompatGui.renderTooltip(graphics, font, machine, mouseX, mouseY);
            }
            int sideX = leftPos + imageWidth + 2;
            // windowRight is measured from live widgets, so the side range is current even before
            // the next render updates layoutWidth.
            int sideWidth = windowRight() - sideX;
            Component side = configurationSideTitle();
            if (sideWidth > 0 && mouseX >= sideX && mouseX < sideX + sideWidth
                    && font.width(side) > sideWidth - 16) {
                CompatGui.renderTooltip(graphics, font, side, mouseX, mouseY);
            }
        }
    }

    protected Component configurationMachineTitle() { return title; }
    protected Component configurationSideTitle() {
        return Component.translatable("container.cytenex.configuration");
    }
    protected abstract void renderMachineBackground(GuiGraphicsExtractor graphics, float partialTick,
                                                    int mouseX, int mouseY);

    @Override
    public boolean mouseClicked(double x, double y, int button) {
        // Clicks on a visible widget go to the widget instead of starting a window drag.
        for (GuiEventListener child : children()) {
            if (child instanceof AbstractWidget widget && widget.visible && widget.isMouseOver(x, y)) {
                return super.mouseClicked(x, y, button);
            }
        }
        // The draggable row spans the whole window width, including the side panel.
        boolean titleRow = y >= topPos && y < topPos + 17 && x >= leftPos && x < windowRight();
        if (button == 0 && titleRow) {
            movingWindow = true;
            // Only the left button inside the title row starts a drag; the event is consumed.
            grabX = x - leftPos;
            grabY = y - topPos;
            return true;
        }
        return super.mouseClicked(x, y, button);
    }

    private int windowRight() {
        // Widgets right of the machine panel also widen the edge to the side panel's minimum
        // width, matching renderBg's measurement.
        int right = leftPos + Math.max(imageWidth, layoutWidth);
        for (GuiEventListener child : children()) {
            if (child instanceof AbstractWidget widget && widget.visible && followsWindow(widget)) {
                right = Math.max(right, widget.getX() + widget.getWidth() + 8);
                if (widget.getX() >= leftPos + imageWidth) {
                    right = Math.max(right, leftPos + imageWidth + configurationPanelWidth());
                }
            }
        }
        return right;
    }

    private int windowBottom() {
        // Only following, visible widgets extend the bottom, each with an 8-pixel margin.
        int bottom = topPos + imageHeight;
        for (GuiEventListener child : children()) {
            if (child instanceof AbstractWidget widget && widget.visible && followsWindow(widget)) {
                bottom = Math.max(bottom, widget.getY() + widget.getHeight() + 8);
            }
        }
        return bottom;
    }

    @Override
    public boolean mouseDragged(double x, double y, int button, double dx, double dy) {
        if (movingWindow && button == 0) {
            // The grab point is subtracted and rounded, then the position is clamped with the
            // current footprint width.
            int nextX = ConfigurationWindowBounds.x((int) Math.round(x - grabX), width, windowRight() - leftPos);
            // layoutHeight is refreshed here so a later init clamps with the current height.
            layoutHeight = windowBottom() - topPos;
            int nextY = ConfigurationWindowBounds.y((int) Math.round(y - grabY), height, layoutHeight);
            int moveX = nextX - leftPos;
            int moveY = nextY - topPos;
            leftPos = nextX;
            topPos = nextY;
            windowOffsetX += moveX;
            windowOffsetY += moveY;
            // Hidden following widgets move too, so they are already aligned when they become
            // visible.
            for (GuiEventListener child : children()) {
                if (child instanceof AbstractWidget widget && followsWindow(widget)) {
                    widget.setX(widget.getX() + moveX);
                    widget.setY(widget.getY() + moveY);
                }
            }
            return true;
        }
        return super.mouseDragged(x, y, button, dx, dy);
    }

    /**
     * Subclasses may override the side panel width, the minimum panel height and which widgets
     * move with the window.
     */
    protected int configurationPanelWidth() { return 132; }
    protected int configurationPanelMinimumHeight() { return imageHeight; }
    protected boolean followsWindow(AbstractWidget widget) { return true; }

    @Override
    public boolean mouseReleased(double x, double y, int button) {
        // Releasing the left button ends a drag and consumes the event; other releases go to the
        // superclass.
        if (button == 0 && movingWindow) {
            movingWindow = false;
            return true;
        }
        return super.mouseReleased(x, y, button);
    }
}
