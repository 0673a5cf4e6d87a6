// Stand-in for Minecraft's FlyTowardsPositionParticle: flies from target + offset to the target.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public class FlyTowardsPositionParticle extends Particle {
    public final double targetX;
    public final double targetY;
    public final double targetZ;

    protected FlyTowardsPositionParticle(ClientLevel level, double x, double y, double z, double oX, double oY, double oZ) {
        super(level, x + oX, y + oY, z + oZ);
        this.targetX = x;
        this.targetY = y;
        this.targetZ = z;
    }
}
