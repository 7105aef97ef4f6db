/*
 * Clamps window positions on both axes by the same rule.
 */
package com.cytenex.cytenex.client.screen;

// Keeps a window on screen, at 0 when it is larger than the screen.
final class ConfigurationWindowBounds {
    private ConfigurationWindowBounds() {}

    /**
     * Example: on a 400-wide screen with a 176-wide window, x 300 gives 224 and x -5 gives 0; a
     * 500-wide window always gives 0.
     */
    static int x(int x, int screenWidth, int windowWidth) {return Math.max(0, Math.min(x, screenWidth - windowWidth));}
    static int y(int y, int screenHeight, int windowHeight) {return Math.max(0, Math.min(y, screenHeight - windowHeight));}
}
