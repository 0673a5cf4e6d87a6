// Stand-in for Minecraft's Particle: a point with a tint, a size and a sprite, kept and not drawn.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

public abstract class Particle {
    protected final ClientLevel level;
    protected final RandomSource random = new RandomSource();
    public double x;
    public double y;
    public double z;
    public float rCol = 1.0F;
    public float gCol = 1.0F;
    public float bCol = 1.0F;
    public float quadSize = 0.2F;
    public String sprite;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Packed light: the sky light of the particle's block, and no block light. */
    public int getLightColor(float partialTicks) {
        return (int) (level.getLightLevelDependentMagicValue(BlockPos.containing(x, y, z)) * 15) << 20;
    }

    public void pickSprite(SpriteSet sprites) {
        sprite = sprites.get(random);
    }
}
