// Stand-in for the loader's mod container.
package net.neoforged.fml;

public record ModContainer(String modId) {}
