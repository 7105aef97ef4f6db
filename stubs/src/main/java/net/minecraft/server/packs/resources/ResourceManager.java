// Stand-in for the game.
package net.minecraft.server.packs.resources;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.resources.Identifier;

public record ResourceManager(Path pack) {
    /**
     * Walks a single pack's data folder, while the game lists resources across every enabled pack.
     */
    public Map<Identifier, Path> listResources(String directory, Predicate<Identifier> filter) {
        Map<Identifier, Path> found = new TreeMap<>(Comparator.comparing(Identifier::toString));
        Path data = pack.resolve("data");
        try (Stream<Path> files = Files.walk(data)) {
            files.filter(Files::isRegularFile).map(data::relativize).filter(file -> file.getNameCount() > 2).forEach(file -> {
                Identifier id = new Identifier(file.getName(0).toString(), file.subpath(1, file.getNameCount()).toString().replace('\\', '/'));
                if (id.path().startsWith(directory + "/") && filter.test(id)) found.put(id, data.resolve(file));
            });
        } catch (IOException error) {throw new UncheckedIOException(error);}
        return found;
    }
}
