// Stand-in for the game: records what it is told to draw.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

/**
 * Nothing is rendered here: calls only log to drawn, whereas the game draws on screen.
 */
public class GuiGraphicsExtractor {
    public final List<String> drawn = new ArrayList<>();
    public Component tooltip;

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {drawn.add(text + " at " + x + "," + y);}
    public void text(Font font, Component text, int x, int y, int color, boolean shadow) {text(font, text.getString(), x, y, color, shadow);}
    public void text(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {text(font, text.text(), x, y, color, shadow);}
    public void fill(int x1, int y1, int x2, int y2, int color) {drawn.add("fill " + x1 + "," + y1 + " " + x2 + "," + y2);}
    public void verticalLine(int x, int y1, int y2, int color) {fill(x, y1, x + 1, y2, color);}
    public void setTooltipForNextFrame(Font font, Component text, int x, int y) {tooltip = text;}
}
