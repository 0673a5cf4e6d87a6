// Stand-in for Minecraft's Entity: a box standing at a point of a level, with an eye height.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public abstract class Entity {
    private final Level level;
    private final double x;
    private final double y;
    private final double z;
    private final float width;
    private final float height;
    private final float eyeHeight;
    private final RandomSource random = new RandomSource();
    public int tickCount;

    protected Entity(Level level, double x, double y, double z, float width, float height, float eyeHeight) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
    }

    public Level level() {
        return level;
    }

    public double getX() {
        return x;
    }

    public double getZ() {
        return z;
    }

    public double getEyeY() {
        return y + eyeHeight;
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(x, y, z);
    }

    public AABB getBoundingBox() {
        return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    /**
     * The game answers from water contact tracked each tick; this stub asks the level about the
     * feet block.
     */
    public boolean isInWater() {
        return level.isWaterAt(blockPosition());
    }

    public RandomSource getRandom() {
        return random;
    }

    public float getLightLevelDependentMagicValue() {
        return level.getLightLevelDependentMagicValue(BlockPos.containing(x, getEyeY(), z));
    }
}
