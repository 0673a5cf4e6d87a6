/*
 * Declares the mod's common settings on one shared builder and builds them into a spec that the
 * main mod class registers. Each value is read live through get() by the repair logic and the
 * client tick handlers, so a changed setting applies on the next check.
 */
package com.raltero.goldsunregen;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
    /**
     * Shared builder; every field below registers its entry on it in declaration order, which is
     * why SPEC must stay the last static field.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * The lower bound of 1 keeps the tickCount modulo in the repair logic from dividing by zero.
     */
    public static final ModConfigSpec.IntValue CHECK_INTERVAL_TICKS = BUILDER
            .comment("How often (in ticks) to check for gold gear repair while in sunlight. 20 ticks = 1 second.")
            .defineInRange("checkIntervalTicks", 40, 1, 200);

    public static final ModConfigSpec.IntValue REPAIR_AMOUNT = BUILDER
            .comment("Maximum durability restored per check at midday. Lower at dawn and dusk when sun scaling is enabled.")
            .defineInRange("repairAmount", 1, 1, 100);

    /**
     * Multiplied with repairAmount and the sun factor; a product below 1 is handled as one point
     * every few checks rather than rounding down to nothing.
     */
    public static final ModConfigSpec.DoubleValue REPAIR_RATE_MULTIPLIER = BUILDER
            .comment("Global repair speed multiplier (0.0 to 1.0). 0.5 is half speed, 1.0 is full speed.")
            .defineInRange("repairRateMultiplier", 0.5, 0.0, 1.0);

    public static final ModConfigSpec.BooleanValue SCALE_REPAIR_BY_SUN_POSITION = BUILDER
            .comment("If true, repair rate follows the sun across the sky: slow at dawn and dusk, fastest at midday.")
            .define("scaleRepairBySunPosition", true);

    public static final ModConfigSpec.BooleanValue REPAIR_DROPPED_ITEMS = BUILDER
            .comment("If true, golden armor and tools repair while dropped on the ground in direct sunlight.")
            .define("repairDroppedItems", true);

    public static final ModConfigSpec.BooleanValue REPAIR_PARTICLES = BUILDER
            .comment("If true, spawn sunlight particles that flow toward repairing golden gear.")
            .define("repairParticles", true);

    public static final ModConfigSpec.IntValue MAX_REPAIR_PARTICLES = BUILDER
            .comment("Maximum sunlight particles spawned per repair check at midday. Fewer spawn at dawn and dusk.")
            .defineInRange("maxRepairParticles", 8, 1, 32);

    public static final ModConfigSpec.BooleanValue REPAIR_RESONANCE = BUILDER
            .comment(
                "If true, repairing golden gear emits a resonating hum.",
                "Dropped items also gain an orbiting sunlight glow.")
            .define("repairResonance", true);

    /**
     * Checked in addition to the dimension having skylight, so with this off any skylit dimension
     * qualifies.
     */
    public static final ModConfigSpec.BooleanValue OVERWORLD_ONLY = BUILDER
            .comment("If true, gold gear only regenerates in the Overworld.")
            .define("overworldOnly", true);

    /**
     * Compared against the entity's light-dependent brightness value; a value of 0 or less skips
     * the comparison entirely.
     */
    public static final ModConfigSpec.DoubleValue MIN_SUNLIGHT_BRIGHTNESS = BUILDER
            .comment(
                    "Minimum sunlight brightness required for repair (0.0 to 1.0).",
                    "Clear midday sun is ~1.0. Rain and thunderstorms are much lower.",
                    "Set to 0.0 to disable this check.",
                    "Note: decorative clouds during clear weather are visual only and cannot be detected by the game."
            )
            .defineInRange("minSunlightBrightness", 0.2, 0.0, 1.0);

    static final ModConfigSpec SPEC = BUILDER.build();
}
