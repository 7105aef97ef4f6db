// Stand-in for the game.
package net.minecraft.core;

import java.util.Locale;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    public int get3DDataValue() {return ordinal();}
    /**
     * Throws for values outside 0 to 5, where the game wraps them by modulo.
     */
    public static Direction from3DDataValue(int value) {return values()[value];}
    public String getName() {return name().toLowerCase(Locale.ROOT);}
}
