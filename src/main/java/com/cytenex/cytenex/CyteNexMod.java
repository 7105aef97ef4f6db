/*
 * Wires the mod into NeoForge when the loader constructs it with the mod's event bus. The block,
 * block entity and menu registers are bound to that bus, and the spirit compressor screen is
 * attached to its menu type. A data reload listener for machine policies goes on the game bus.
 * Once loading completes, MachinePolicyApi registration is frozen, so default policies must be
 * registered before then.
 */
package com.cytenex.cytenex;

import com.cytenex.cytenex.api.machine.MachinePolicyApi;
import com.cytenex.cytenex.block.ModBlocks;
import com.cytenex.cytenex.client.screen.SpiritCompressorScreen;
import com.cytenex.cytenex.machine.MachinePolicyReloadListener;
import com.cytenex.cytenex.menu.ModMenus;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddServerReloadListenersEvent;

@Mod(CyteNexMod.MOD_ID)
public final class CyteNexMod {
    public static final String MOD_ID = "cytenex";
    public static final Logger LOG = LoggerFactory.getLogger(MOD_ID);

    public CyteNexMod(IEventBus modBus, ModContainer container) {
        // A new listener is added each time the server gathers reload listeners, so the files
        // under machine_policies are read on every data reload, not only at startup.
        NeoForge.EVENT_BUS.addListener(AddServerReloadListenersEvent.class, event -> event.addListener(
                Identifier.fromNamespaceAndPath(MOD_ID, "machine_policies"), new MachinePolicyReloadListener()));
        ModBlocks.BLOCKS.register(modBus);
        ModBlocks.BLOCK_ENTITIES.register(modBus);
        ModMenus.MENUS.register(modBus);
        modBus.addListener(RegisterMenuScreensEvent.class, event -> event.register(ModMenus.SPIRIT_COMPRESSOR.get(), SpiritCompressorScreen::new));
        modBus.addListener(FMLLoadCompleteEvent.class, event -> MachinePolicyApi.freezeRegistration());
    }
}
