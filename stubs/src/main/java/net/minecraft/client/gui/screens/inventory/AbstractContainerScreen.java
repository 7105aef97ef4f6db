// Stand-in for the game, also for its plain screen.
package net.minecraft.client.gui.screens.inventory;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    protected final Minecraft minecraft = Minecraft.getInstance();
    protected final Font font = new Font();
    protected final T menu;
    protected final Component title, playerInventoryTitle = Component.translatable("container.inventory");
    protected int width, height, imageWidth = 176, imageHeight = 166, leftPos, topPos, inventoryLabelX = 8, inventoryLabelY = imageHeight - 94;
    private final List<AbstractWidget> children = new ArrayList<>();

    protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {this.menu = menu; this.title = title;}
    public final void init(int width, int height) {this.width = width; this.height = height; children.clear(); init();}
    protected void init() {leftPos = (width - imageWidth) / 2; topPos = (height - imageHeight) / 2;}
    public List<? extends GuiEventListener> children() {return children;}
    protected <W extends AbstractWidget> W addRenderableWidget(W widget) {children.add(widget); return widget;}
    /**
     * Draws only the background, labels and tooltip here; the game's screen also draws its
     * widgets, slots and carried item.
     */
    public void render(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        renderBg(graphics, partialTick, mouseX, mouseY);
        renderLabels(graphics, mouseX, mouseY);
        renderTooltip(graphics, mouseX, mouseY);
    }
    protected abstract void renderBg(GuiGraphicsExtractor graphics, float partialTick, int mouseX, int mouseY);
    protected void renderLabels(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {}
    protected void renderTooltip(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {}
    public boolean mouseClicked(double x, double y, int button) {return children.stream().anyMatch(child -> child.mouseClicked(x, y, button));}
    /**
     * Always false here, where the game's screen handles dragging items across slots.
     */
    public boolean mouseDragged(double x, double y, int button, double dragX, double dragY) {return false;}
    public boolean mouseReleased(double x, double y, int button) {return false;}
}
