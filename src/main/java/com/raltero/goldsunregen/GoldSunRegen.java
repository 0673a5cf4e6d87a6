/*
 * Mod entry point that registers the sun siphon particle type on the mod event bus and the COMMON
 * config spec that the client and logic code read.
 */
package com.raltero.goldsunregen;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.slf4j.Logger;

@Mod(GoldSunRegen.MODID)
public class GoldSunRegen {
    public static final String MODID = "goldsunregen";
    public static final Logger LOGGER = LogUtils.getLogger();

    public GoldSunRegen(IEventBus modEventBus, ModContainer modContainer) {
        GoldSunRegenParticleTypes.PARTICLE_TYPES.register(modEventBus);
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }
}
