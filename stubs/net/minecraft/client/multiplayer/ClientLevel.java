// Stand-in for Minecraft's ClientLevel: keeps its particles and sounds instead of drawing or playing them.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

public class ClientLevel extends Level {
    public final List<Particle> particles = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();

    public ClientLevel(ResourceKey<Level> dimension, DimensionType dimensionType) {
        super(dimension, dimensionType);
    }

    public void addParticle(ParticleType<?> type, double x, double y, double z, double oX, double oY, double oZ) {
        particles.add(Minecraft.getInstance().particleEngine.createParticle(type, this, x, y, z, oX, oY, oZ));
    }

    /**
     * Only records the call and ignores source and distanceDelay; the game plays the sound,
     * delayed by distance when distanceDelay is set.
     */
    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        sounds.add(new Sound(x, y, z, sound, volume, pitch));
    }

    public record Sound(double x, double y, double z, SoundEvent sound, float volume, float pitch) {
    }
}
