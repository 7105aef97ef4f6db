// Stand-in for the game.
package net.minecraft.server.packs.resources;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.function.Function;
import com.google.gson.*;
import net.minecraft.resources.*;
import net.minecraft.util.profiling.ProfilerFiller;
import org.slf4j.LoggerFactory;

public abstract class SimpleJsonResourceReloadListener<T> {
    private final Function<JsonElement, T> codec;
    private final FileToIdConverter lister;

    protected SimpleJsonResourceReloadListener(Function<JsonElement, T> codec, FileToIdConverter lister) {
        this.codec = codec; this.lister = lister;
    }
    protected Map<Identifier, T> prepare(ResourceManager manager, ProfilerFiller profiler) {
        Map<Identifier, T> values = new LinkedHashMap<>();
        lister.listMatchingResources(manager).forEach((file, path) -> {
            try (Reader reader = Files.newBufferedReader(path)) {
                values.put(lister.fileToId(file), codec.apply(JsonParser.parseReader(reader)));
            } catch (IOException | RuntimeException error) {
                LoggerFactory.getLogger(getClass()).error("Couldn't parse data file {}: {}", file, error.getMessage());
            }
        });
        return values;
    }
    protected abstract void apply(Map<Identifier, T> resources, ResourceManager manager, ProfilerFiller profiler);
    /**
     * Runs prepare and then apply on the calling thread with a null profiler; the game splits them
     * across threads and passes a real profiler.
     */
    public void reload(ResourceManager manager) {apply(prepare(manager, null), manager, null);}
}
