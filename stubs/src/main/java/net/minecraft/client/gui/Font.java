// Stand-in for the game: a font six pixels wide a character.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    /**
     * Every character counts six pixels here, while the game's font measures each glyph's own
     * width.
     */
    public int width(String text) {return text.length() * 6;}
    public int width(Component text) {return width(text.getString());}
    public String plainSubstrByWidth(String text, int width) {return text.substring(0, Math.min(text.length(), width / 6));}
    public List<FormattedCharSequence> split(Component text, int width) {
        return Arrays.stream(text.getString().split("(?<=\\G.{" + Math.max(1, width / 6) + "})")).map(FormattedCharSequence::new).toList();
    }
}
