/*
 * Deferred particle-type register for the mod's namespace holding the sun siphon type, which the
 * main mod class attaches to the mod event bus; false means the type does not override the
 * client's particle limit.
 */
package com.raltero.goldsunregen;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class GoldSunRegenParticleTypes {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(Registries.PARTICLE_TYPE, GoldSunRegen.MODID);

    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SUN_SIPHON =
            PARTICLE_TYPES.register("sun_siphon", () -> new SimpleParticleType(false));

    private GoldSunRegenParticleTypes() {
    }
}
