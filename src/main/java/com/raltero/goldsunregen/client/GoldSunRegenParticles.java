/*
 * Spawns batches of sun siphon particles that gather onto a point, or onto the center of an
 * entity's bounding box. Each particle gets a random start point around and above the destination.
 * The level receives the destination as the particle's position and the start point's offset as
 * its velocity arguments.
 */
package com.raltero.goldsunregen.client;

import com.raltero.goldsunregen.GoldSunRegenParticleTypes;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class GoldSunRegenParticles {
    /**
     * This is the full width of the horizontal start box, so start X and Z land within ±1 block of
     * the destination.
     */
    private static final double SPAWN_SPREAD = 2.0;
    private static final double SPAWN_HEIGHT_MIN = 0.75;
    private static final double SPAWN_HEIGHT_MAX = 2.75;

    private GoldSunRegenParticles() {
    }

    /**
     * A count of zero or less spawns nothing, because the loop never runs.
     */
    public static void spawnTowardEntity(ClientLevel level, Entity target, RandomSource random, int count) {
        Vec3 center = target.getBoundingBox().getCenter();
        spawnToward(level, center, random, count);
    }

    public static void spawnToward(ClientLevel level, Vec3 destination, RandomSource random, int count) {
        for (int i = 0; i < count; i++) {
            double startX = destination.x + (random.nextDouble() - 0.5) * SPAWN_SPREAD;
            // Start height is uniform in [0.75, 2.75) above the destination; for example,
            // nextDouble 0.5 gives 0.5 * 2.0 + 0.75 = 1.75.
            double startY = destination.y + random.nextDouble() * (SPAWN_HEIGHT_MAX - SPAWN_HEIGHT_MIN) + SPAWN_HEIGHT_MIN;
            double startZ = destination.z + (random.nextDouble() - 0.5) * SPAWN_SPREAD;
            // The particle is placed at the destination and given the offset back to its start point
            level.addParticle(
                    GoldSunRegenParticleTypes.SUN_SIPHON.get(),
                    destination.x,
                    destination.y,
                    destination.z,
                    startX - destination.x,
                    startY - destination.y,
                    startZ - destination.z
            );
        }
    }
}
