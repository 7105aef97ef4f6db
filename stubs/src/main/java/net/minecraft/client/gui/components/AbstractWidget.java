// Stand-in for the game.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements GuiEventListener {
    private int x, y;
    protected int width, height;
    public boolean visible = true;
    private Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {this.x = x; this.y = y; this.width = width; this.height = height; this.message = message;}
    public int getX() {return x;}
    public int getY() {return y;}
    public void setX(int x) {this.x = x;}
    public void setY(int y) {this.y = y;}
    public int getWidth() {return width;}
    public int getHeight() {return height;}
    public Component getMessage() {return message;}
    public void setMessage(Component message) {this.message = message;}
    /**
     * There is no active flag here; the game's widget also requires it to be active before
     * treating the pointer as over it.
     */
    public boolean isMouseOver(double mouseX, double mouseY) {return visible && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;}
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (!isMouseOver(mouseX, mouseY)) return false;
        onClick(mouseX, mouseY);
        return true;
    }
    public void onClick(double mouseX, double mouseY) {}
}
