// Stand-in for the loader.
package net.neoforged.neoforge.event;

import java.util.*;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.neoforged.bus.api.Event;

public class AddServerReloadListenersEvent extends Event {
    private final Map<Identifier, SimpleJsonResourceReloadListener<?>> listeners = new LinkedHashMap<>();

    public void addListener(Identifier id, SimpleJsonResourceReloadListener<?> listener) {listeners.put(id, listener);}
    public Map<Identifier, SimpleJsonResourceReloadListener<?>> listeners() {return listeners;}
}
