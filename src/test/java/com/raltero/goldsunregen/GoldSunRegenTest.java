/*
 * Runs the mod against GoldSunRegenExample and checks what it does tick by tick. Each test writes
 * a config file into a fresh temporary game directory and builds the example on it. It then
 * registers the mod's entries, builds a scene from key=value strings such as
 * head=golden_helmet:30, and advances client ticks. Assertions read item damage from the player's
 * slots and the drops, and the particles and sounds the client level recorded. Config values and
 * Minecraft.getInstance() are static, so load and scene set them anew for each test.
 */
package com.raltero.goldsunregen;

import static net.minecraft.world.entity.EquipmentSlot.HEAD;
import static net.minecraft.world.entity.EquipmentSlot.MAINHAND;
import static net.minecraft.world.entity.EquipmentSlot.OFFHAND;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.raltero.goldsunregen.client.particle.SunSiphonParticle;

import example.GoldSunRegenExample;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.FlyTowardsPositionParticle;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GoldSunRegenTest {
    /** One point on every check, whatever the sun. */
    private static final String SUN = "repairRateMultiplier = 1.0\nscaleRepairBySunPosition = false\n";
    /** As SUN, with the dimension and brightness rules out of the way. */
    private static final String OPEN = SUN + "overworldOnly = false\nminSunlightBrightness = 0\n";
    /**
     * A golden helmet worn on the head with 30 points of damage, in scene's slot=item:damage form.
     */
    private static final String HELMET = "head=golden_helmet:30";
    /**
     * The same helmet lying in the level as the first dropped item entity.
     */
    private static final String DROP = "drop=golden_helmet:30";

    /**
     * JUnit gives each test its own directory, so one test's config file never reaches another.
     */
    @TempDir
    Path gameDir;

    /**
     * The config file is written before the example is constructed, because the constructor builds
     * the mod, which reads the config under gameDir.
     */
    private GoldSunRegenExample load(String config) throws IOException {
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/goldsunregen-common.toml"), config);
        return new GoldSunRegenExample(gameDir);
    }

    /**
     * Registration comes before the scene so the particle type and its provider are bound by the
     * first tick that spawns particles.
     */
    private GoldSunRegenExample play(String config, String... scene) throws IOException {
        GoldSunRegenExample example = load(config);
        example.register();
        example.scene(scene);
        return example;
    }

    private static void ticks(GoldSunRegenExample example, int count) {
        for (int i = 0; i < count; i++) {
            example.tick();
        }
    }

    /** The helmet's damage, then the drop's. */
    private static List<Integer> damages(GoldSunRegenExample example) {
        // Needs a scene with at least one drop, since drops.get(0) throws otherwise.
        return List.of(example.player.getItemBySlot(HEAD).getDamageValue(), example.drops.get(0).getItem().getDamageValue());
    }

    /**
     * Counts particles aimed at the exact centre of the entity's box; entities here never move, so
     * the centre is the same on every tick. The cast throws if the level recorded any other kind
     * of particle.
     */
    private static long toward(GoldSunRegenExample example, Entity entity) {
        Vec3 centre = entity.getBoundingBox().getCenter();
        return example.level.particles.stream().map(FlyTowardsPositionParticle.class::cast)
                .filter(p -> p.targetX == centre.x && p.targetY == centre.y && p.targetZ == centre.z).count();
    }

    @Test
    void loadsParticleTypeConfigScreenAndConfig() throws IOException {
        // repairAmount = 500 reads back as 1, so an out-of-range value is corrected when the file
        // is loaded.
        GoldSunRegenExample example = load("checkIntervalTicks = 20\nrepairAmount = 500\n");
        // Before the RegisterEvent is posted the deferred particle type is unbound and get throws.
        assertThrows(IllegalStateException.class, GoldSunRegenParticleTypes.SUN_SIPHON::get);
        example.register();
        GoldSunRegenParticleTypes.SUN_SIPHON.get();
        assertEquals("goldsunregen", assertInstanceOf(ConfigurationScreen.class, example.openConfigScreen()).mod.getModId());
        assertEquals(20, Config.CHECK_INTERVAL_TICKS.get());
        assertEquals(1, Config.REPAIR_AMOUNT.get());
    }

    @Test
    void sunSiphonParticleIsGoldSmallFullBrightWithItsSprite() throws IOException {
        GoldSunRegenExample example = play("");
        example.level.addParticle(GoldSunRegenParticleTypes.SUN_SIPHON.get(), 0, 64, 0, 0, 1, 0);
        SunSiphonParticle particle = assertInstanceOf(SunSiphonParticle.class, example.level.particles.get(0));
        // A gold tint of (1.0, 0.88, 0.25) and the default size 0.2 scaled by 0.7, which is 0.14.
        assertEquals(List.of(1.0F, 0.88F, 0.25F, 0.2F * 0.7F), List.of(particle.rCol, particle.gCol, particle.bCol, particle.quadSize));
        // 0xF0 is block light 15 and sky light 0, the full-bright value, not the sky light the
        // base Particle reports.
        assertEquals(0xF0, particle.getLightColor(0));
        // The sprite comes from the particle description
        // assets/goldsunregen/particles/sun_siphon.json.
        assertEquals("goldsunregen:sun_siphon", particle.sprite);
    }

    @Test
    void wornGoldenGearRepairsOnCheckTicksForTheLocalPlayerOnly() throws IOException {
        // Two golden items and an iron one; with SUN each check repairs one point whatever the
        // time of day.
        GoldSunRegenExample example = play(SUN, HELMET, "mainhand=golden_sword:10", "offhand=iron_sword:10");
        // The first 39 ticks leave the helmet at 30; on the 40th tick a check repairs the helmet
        // 30 to 29 and the golden sword 10 to 9, while the iron offhand stays at 10.
        ticks(example, 39);
        assertEquals(30, example.player.getItemBySlot(HEAD).getDamageValue());
        ticks(example, 1);
        assertEquals(List.of(29, 9, 10), List.of(example.player.getItemBySlot(HEAD).getDamageValue(),
                example.player.getItemBySlot(MAINHAND).getDamageValue(), example.player.getItemBySlot(OFFHAND).getDamageValue()));
        // The last-item caches are updated to the repaired damage, with a different stack object
        // from the one worn.
        assertEquals(29, example.player.lastArmorItems.get(HEAD).getDamageValue());
        assertEquals(9, example.player.lastHandItems.get(MAINHAND).getDamageValue());
        assertNotSame(example.player.getItemBySlot(HEAD), example.player.lastArmorItems.get(HEAD));

        // With no local player, 40 more ticks, which include another check, leave the helmet at 29
        // even though PlayerTickEvent is still posted for it.
        Minecraft.getInstance().player = null;
        ticks(example, 40);
        assertEquals(29, example.player.getItemBySlot(HEAD).getDamageValue());
    }

    @Test
    void droppedGoldenItemRepairsUnlessTurnedOff() throws IOException {
        // Dropped items are repaired by default, 30 to 29 on the first check; turning
        // repairDroppedItems off leaves the drop at 30.
        GoldSunRegenExample on = play(SUN, HELMET, DROP);
        ticks(on, 40);
        assertEquals(29, on.drops.get(0).getItem().getDamageValue());
        GoldSunRegenExample off = play(SUN + "repairDroppedItems = false\n", HELMET, DROP);
        ticks(off, 40);
        assertEquals(30, off.drops.get(0).getItem().getDamageValue());
    }

    @Test
    void repairParticlesFlowIntoThePlayerAndTheDropOnCheckTicks() throws IOException {
        String config = "repairAmount = 32\nrepairRateMultiplier = 1.0\nmaxRepairParticles = 5\nrepairResonance = false\n";
        // Starting at 5960, the 40th tick reaches day time 6000, where each repaired target gets
        // maxRepairParticles = 5 particles aimed at its centre.
        GoldSunRegenExample midday = play(config, "time=5960", "head=golden_helmet:60", "drop=golden_helmet:60");
        ticks(midday, 39);
        assertTrue(midday.level.particles.isEmpty());
        ticks(midday, 1);
        assertEquals(List.of(5L, 5L), List.of(toward(midday, midday.player), toward(midday, midday.drops.get(0))));

        // Near dawn the sun gives 5 x 0.1 particles, which rounds up to one.
        GoldSunRegenExample dawn = play(config, "time=343", "head=golden_helmet:60");
        // After 40 ticks the day time is 383.
        ticks(dawn, 40);
        assertEquals(1, toward(dawn, dawn.player));

        // repairParticles = false keeps the level free of particles even at midday.
        GoldSunRegenExample off = play(config + "repairParticles = false\n", "time=5960", "head=golden_helmet:60");
        ticks(off, 40);
        assertTrue(off.level.particles.isEmpty());
    }

    @Test
    void resonanceHumsAtItsIntervalAndDropsOrbitOnEvenTicks() throws IOException {
        // Default config with resonance on: on the first tick, tickCount 1, nothing is spawned; on
        // the second, tickCount 2, particles appear.
        GoldSunRegenExample example = play("", HELMET, DROP);
        ticks(example, 1);
        assertTrue(example.level.particles.isEmpty());
        ticks(example, 1);
        assertTrue(example.level.particles.size() > 0);
        // Ticks 3 to 89 play no sound; tick 90 plays two, the first at the height of the player's
        // box centre with volume 0.22, so with the defaults the first hum comes on tick 90.
        ticks(example, 87);
        assertTrue(example.level.sounds.isEmpty());
        ticks(example, 1);
        assertEquals(2, example.level.sounds.size());
        assertEquals(example.player.getBoundingBox().getCenter().y, example.level.sounds.get(0).y());
        assertEquals(0.22F, example.level.sounds.get(0).volume(), 0.001F);

        GoldSunRegenExample off = play("repairResonance = false\n", HELMET, DROP);
        ticks(off, 90);
        assertTrue(off.level.particles.isEmpty() && off.level.sounds.isEmpty());
    }

    @Test
    void defaultsRepairOnePointEveryOtherCheckAndDamageStopsAtZero() throws IOException {
        // The default config is used, with day time pinned each tick so the sun stays the same
        // across all 160 ticks.
        GoldSunRegenExample example = play("", HELMET);
        int[] damage = new int[4];
        for (int check = 0; check < 4; check++) {
            for (int tick = 0; tick < 40; tick++) {
                example.level.dayTime = 5999; // holds the sun at midday
                example.tick();
            }
            damage[check] = example.player.getItemBySlot(HEAD).getDamageValue();
        }
        // Checks fall on ticks 40, 80, 120 and 160; damage after each is 30, 29, 29, 28, one point
        // every second check.
        assertArrayEquals(new int[] {30, 29, 29, 28}, damage);

        // repairAmount 100 on damage 30 takes both the worn helmet and the drop to 0, not below
        // it.
        GoldSunRegenExample strong = play(SUN + "repairAmount = 100\n", HELMET, DROP);
        ticks(strong, 40);
        assertEquals(List.of(0, 0), damages(strong));
    }

    @Test
    void repairNeedsDirectSunlightOrOpenWater() throws IOException {
        // Each row is a config, one scene override and the expected damage of both helmet and drop
        // after one check. Night, rain, a roof and the nether stop repair even with the dimension
        // and brightness rules opened. The aether and light 0.1 stop it only under those rules,
        // and water=2 repairs under SUN.
        String[][] cases = {{OPEN, "time=18000", "30"}, {OPEN, "rain=true", "30"}, {OPEN, "roof=true", "30"},
                {OPEN, "dimension=nether", "30"}, {SUN, "dimension=aether", "30"}, {SUN, "light=0.1", "30"},
                {OPEN, "dimension=aether", "29"}, {OPEN, "light=0.1", "29"}, {SUN, "water=2", "29"}};
        for (String[] scene : cases) {
            GoldSunRegenExample example = play(scene[0], scene[1], HELMET, DROP);
            ticks(example, 40);
            int damage = Integer.parseInt(scene[2]);
            // The config and scene text name the failing row.
            assertEquals(List.of(damage, damage), damages(example), scene[0] + scene[1]);
        }
    }
}
