/*
 * Defines the gold-tinted siphon particle and the provider that builds it with a random sprite
 * from its registered set. Movement comes from the vanilla fly-towards-position particle. This
 * subclass only recolors the particle, shrinks it and fixes its lighting.
 */
package com.raltero.goldsunregen.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.FlyTowardsPositionParticle;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SunSiphonParticle extends FlyTowardsPositionParticle {
    protected SunSiphonParticle(ClientLevel level, double x, double y, double z, double oX, double oY, double oZ) {
        super(level, x, y, z, oX, oY, oZ);
        this.rCol = 1.0F;
        this.gCol = 0.88F;
        this.bCol = 0.25F;
        // Shrinks the size set by the parent constructor to 70%.
        this.quadSize *= 0.7F;
    }

    @Override
    public int getLightColor(float partialTicks) {
        // Packed light with block light 15 and sky light 0, so the particle is lit at full block
        // brightness wherever it is.
        return 0xF0;
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double oX, double oY, double oZ) {
            SunSiphonParticle particle = new SunSiphonParticle(level, x, y, z, oX, oY, oZ);
            // Gives each new particle a random sprite from the provider's set.
            particle.pickSprite(sprites);
            return particle;
        }
    }
}
