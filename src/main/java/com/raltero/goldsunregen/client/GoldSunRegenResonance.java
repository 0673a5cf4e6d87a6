/*
 * Drives client-side feedback for players and dropped items that the shared logic reports as
 * resonating. Dropped items get a rotating ring of siphon particles every other tick. Both players
 * and dropped items play an amethyst resonance sound at intervals. Sun intensity, read from the
 * level, sets the sound interval, volume and pitch and the number of orbit particles, so brighter
 * sun gives more frequent, louder and higher sounds. Timing comes from each entity's own tick
 * count, so this class keeps no state.
 */
package com.raltero.goldsunregen.client;

import com.raltero.goldsunregen.GoldSunRegenLogic;
import com.raltero.goldsunregen.GoldSunRegenParticleTypes;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class GoldSunRegenResonance {
    private static final float BASE_ORBIT_RADIUS = 0.35F;
    private static final float ORBIT_PULSE_AMOUNT = 0.12F;

    private GoldSunRegenResonance() {
    }

    public static void tickPlayer(ClientLevel level, Player player) {
        if (!GoldSunRegenLogic.isPlayerResonating(player)) {
            return;
        }

        float sunIntensity = GoldSunRegenLogic.getSunIntensity(level);
        // Intensity is clamped to at least 0.25 before dividing, which avoids a zero divisor and
        // caps the gap at 360 ticks; intensity 1.0 gives a sound every 90 ticks, and 0.5 gives one
        // every 180.
        int soundInterval = Mth.floor(90.0F / Math.max(sunIntensity, 0.25F));
        if (player.tickCount % soundInterval == 0) {
            playResonanceSound(level, player.getBoundingBox().getCenter(), player.getRandom(), sunIntensity);
        }
    }

    public static void tick(ClientLevel level, ItemEntity drop) {
        if (!GoldSunRegenLogic.isDroppedItemResonating(drop)) {
            return;
        }

        float sunIntensity = GoldSunRegenLogic.getSunIntensity(level);
        // Spawning only on even ticks halves the particle rate.
        if (drop.tickCount % 2 == 0) {
            spawnOrbitParticles(level, drop, sunIntensity);
        }

        int soundInterval = Mth.floor(90.0F / Math.max(sunIntensity, 0.25F));
        if (drop.tickCount % soundInterval == 0) {
            playResonanceSound(level, drop.getBoundingBox().getCenter(), drop.getRandom(), sunIntensity);
        }
    }

    private static void spawnOrbitParticles(ClientLevel level, ItemEntity drop, float sunIntensity) {
        Vec3 center = drop.getBoundingBox().getCenter();
        // There is always at least one particle; intensity 1.0 gives 3, while 0.2 gives floor(0.6)
        // = 0, which is raised to 1.
        int particleCount = Math.max(1, Mth.floor(3.0F * sunIntensity));
        float spin = drop.tickCount * 0.08F;
        // The radius pulses between 0.23 and 0.47 blocks, swinging at twice the spin rate.
        double radius = BASE_ORBIT_RADIUS + ORBIT_PULSE_AMOUNT * Mth.sin(spin * 2.0F);

        for (int i = 0; i < particleCount; i++) {
            // Particles are spaced evenly around the ring, and the whole ring rotates by 0.08
            // radians per tick.
            float angle = spin + (Mth.TWO_PI * i / particleCount);
            double x = center.x + Mth.cos(angle) * radius;
            double y = center.y + Mth.sin(spin * 3.0F) * 0.08F;
            double z = center.z + Mth.sin(angle) * radius;
            // The velocity arguments are 4% of the vector from the ring point to the center, a
            // much shorter offset than the multi-block one used for siphoning.
            level.addParticle(GoldSunRegenParticleTypes.SUN_SIPHON.get(), x, y, z, (center.x - x) * 0.04, (center.y - y) * 0.04, (center.z - z) * 0.04);
        }
    }

    private static void playResonanceSound(ClientLevel level, Vec3 center, RandomSource random, float sunIntensity) {
        // Volume runs from 0.08 with no sun to 0.22 at intensity 1.0; at intensity 1.0, pitch is
        // 1.4 plus up to 0.08 of random jitter.
        float volume = 0.08F + sunIntensity * 0.14F;
        float pitch = 0.9F + sunIntensity * 0.5F + random.nextFloat() * 0.08F;
        level.playLocalSound(
                center.x,
                center.y,
                center.z,
                SoundEvents.AMETHYST_BLOCK_RESONATE,
                SoundSource.BLOCKS,
                volume,
                pitch,
                false
        );
    }
}
