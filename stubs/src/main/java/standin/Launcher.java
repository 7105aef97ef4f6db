// Stand-in for the loader and the server's start.
package standin;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.*;
import com.cytenex.cytenex.CyteNexMod;
import com.google.gson.Gson;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.server.packs.resources.ResourceManager;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddServerReloadListenersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Launcher {
    public static void main(String[] args) throws IOException {
        start();
        reload(Path.of(args[0]));
    }
    public static void reload(Path pack) {
        NeoForge.EVENT_BUS.post(new AddServerReloadListenersEvent()).listeners().values().forEach(listener -> listener.reload(new ResourceManager(pack)));
    }
    @SuppressWarnings("unchecked")
    public static void start() throws IOException {
        IEventBus modBus = BusBuilder.builder().build();
        String id = CyteNexMod.class.getAnnotation(Mod.class).value();
        new CyteNexMod(modBus, new ModContainer(id));
        // Only these four registries get a RegisterEvent; the loader fires one per registry.
        for (Registry<?> registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.MENU))
            modBus.post(new RegisterEvent(registry));
        modBus.post(new RegisterMenuScreensEvent());
        modBus.post(new FMLLoadCompleteEvent());
        // Only this mod's English strings are loaded; the game merges all packs' language files.
        try (Reader lang = new InputStreamReader(Launcher.class.getResourceAsStream("/assets/" + id + "/lang/en_us.json"), StandardCharsets.UTF_8)) {
            Language.inject(new Language(new Gson().fromJson(lang, Map.class)));
        }
    }
}
