// Stand-in for Minecraft's Registries: the key of the particle type registry.
package net.minecraft.core.registries;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;

public final class Registries {
    public static final ResourceKey<ParticleType<?>> PARTICLE_TYPE = new ResourceKey<>("minecraft:particle_type");

    private Registries() {
    }
}
