// Stand-in for the game.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final OnPress onPress;

    protected Button(int x, int y, int width, int height, Component message, OnPress onPress) {super(x, y, width, height, message); this.onPress = onPress;}
    @Override public void onClick(double mouseX, double mouseY) {onPress.onPress(this);}
    public static Builder builder(Component message, OnPress onPress) {return new Builder(message, onPress, new int[] {0, 0, 150, 20});}

    public interface OnPress {void onPress(Button button);}
    public record Builder(Component message, OnPress onPress, int[] size) {
        public Builder bounds(int x, int y, int width, int height) {return new Builder(message, onPress, new int[] {x, y, width, height});}
        public Button build() {return new Button(size[0], size[1], size[2], size[3], message, onPress);}
    }
}
