// Stand-in for the loader.
package net.neoforged.fml;

public record ModContainer(String modId) {}
