/*
 * Registers the spirit compressor menu type in the menu registry under the mod id. CyteNexMod
 * binds MENUS to the mod bus and attaches the screen to SPIRIT_COMPRESSOR, whose holder resolves
 * only after registration.
 */
package com.cytenex.cytenex.menu;

import com.cytenex.cytenex.CyteNexMod;
import com.cytenex.cytenex.menu.custom.SpiritCompressorMenu;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(BuiltInRegistries.MENU, CyteNexMod.MOD_ID);
    public static final DeferredHolder<MenuType<?>, MenuType<SpiritCompressorMenu>> SPIRIT_COMPRESSOR =
            MENUS.register("spirit_compressor", () -> new MenuType<SpiritCompressorMenu>(SpiritCompressorMenu::new));
    private ModMenus() {}
}
