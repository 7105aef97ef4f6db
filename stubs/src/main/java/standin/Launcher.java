// Stand-in for the loader and the server's start.
package standin;

import java.nio.file.Path;
import java.util.List;
import com.cytenex.cytenex.CyteNexMod;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.packs.resources.ResourceManager;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddServerReloadListenersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Launcher {
    private static IEventBus modBus;

    public static void main(String[] args) {
        start();
        reload(Path.of(args[0]));
    }
    // Loads the mod once per JVM, as a game does.
    public static synchronized IEventBus start() {
        if (modBus != null) return modBus;
        modBus = BusBuilder.builder().build();
        new CyteNexMod(modBus, new ModContainer(CyteNexMod.class.getAnnotation(Mod.class).value()));
        for (Registry<?> registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.MENU))
            modBus.post(new RegisterEvent(registry));
        modBus.post(new FMLLoadCompleteEvent());
        return modBus;
    }
    public static void reload(Path pack) {
        NeoForge.EVENT_BUS.post(new AddServerReloadListenersEvent()).listeners().values().forEach(listener -> listener.reload(new ResourceManager(pack)));
    }
}
