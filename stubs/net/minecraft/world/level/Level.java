// Stand-in for Minecraft's Level: one spot on flat ground, with its time, weather, roof, water and light.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.dimension.DimensionType;

public abstract class Level {
    public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>("minecraft:overworld");
    /** Entities stand on the ground at this height, and water rises from it. */
    public static final int GROUND = 64;

    private final ResourceKey<Level> dimension;
    private final DimensionType dimensionType;
    public long dayTime;
    public boolean raining;
    /** A solid roof over the spot. */
    public boolean roof;
    /** Blocks of water standing on the ground. */
    public int water;
    /** The brightness of the open sky, 0 to 1. */
    public float light = 1.0F;

    protected Level(ResourceKey<Level> dimension, DimensionType dimensionType) {
        this.dimension = dimension;
        this.dimensionType = dimensionType;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    public DimensionType dimensionType() {
        return dimensionType;
    }

    public long getDayTime() {
        return dayTime;
    }

    /** From sunrise at 23000 to sunset at 13000. */
    public boolean isDay() {
        long time = dayTime % 24000L;
        return time < 13000L || time >= 23000L;
    }

    public boolean isWaterAt(BlockPos pos) {
        return pos.y() >= GROUND && pos.y() < GROUND + water;
    }

    public boolean canSeeSky(BlockPos pos) {
        return !roof && pos.y() >= GROUND + water;
    }

    /** Looks up from the top of the water above the position. */
    public boolean canSeeSkyFromBelowWater(BlockPos pos) {
        return canSeeSky(new BlockPos(pos.x(), Math.max(pos.y(), GROUND + water), pos.z()));
    }

    public boolean isRainingAt(BlockPos pos) {
        return raining && canSeeSky(pos);
    }

    public float getLightLevelDependentMagicValue(BlockPos pos) {
        return roof ? 0.0F : light;
    }
}
