// Stand-in for the game.
package net.minecraft.util.profiling;

/**
 * Empty here, while the game's profiler declares push and pop methods.
 */
public interface ProfilerFiller {}
