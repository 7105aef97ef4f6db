// Stand-in for the game.
package net.minecraft.resources;

import java.nio.file.Path;
import java.util.Map;
import net.minecraft.server.packs.resources.ResourceManager;

public record FileToIdConverter(String prefix, String extension) {
    public static FileToIdConverter json(String prefix) {return new FileToIdConverter(prefix, ".json");}
    public Identifier fileToId(Identifier file) {
        return new Identifier(file.namespace(), file.path().substring(prefix.length() + 1, file.path().length() - extension.length()));
    }
    public Map<Identifier, Path> listMatchingResources(ResourceManager manager) {
        return manager.listResources(prefix, file -> file.path().endsWith(extension));
    }
}
