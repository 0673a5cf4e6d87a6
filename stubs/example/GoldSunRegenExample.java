// The mod's start here: a short example that does the host's part on the stand-ins of stubs/. It loads the mod
// as NeoForge would, then plays a client level as the Minecraft client would and prints what the mod does.
package example;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.raltero.goldsunregen.GoldSunRegen;
import com.raltero.goldsunregen.GoldSunRegenClient;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.FlyTowardsPositionParticle;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class GoldSunRegenExample {
    public final IEventBus modBus = BusBuilder.builder().build();
    public final IEventBus gameBus = BusBuilder.builder().build();
    public final ModContainer container;
    public ClientLevel level;
    public Player player;
    public final List<ItemEntity> drops = new ArrayList<>();
    private int ticks;

    /** Constructs the mod and its client side as the loader does; the config is read under gameDir. */
    public GoldSunRegenExample(Path gameDir) {
        container = new ModContainer(GoldSunRegen.MODID, gameDir);
        new GoldSunRegen(modBus, container);
        new GoldSunRegenClient(container, modBus);
        gameBus.register(GoldSunRegenClient.class);
    }

    /** Posts the registration event, which binds the deferred entries, then the particle providers event. */
    public void register() {
        // The game's particle engine is not built from registry events; this stub takes the posted
        // RegisterEvent so it can look up each type's registry name when providers register.
        Minecraft.getInstance().particleEngine = new ParticleEngine(modBus.post(new RegisterEvent()));
        modBus.post(new RegisterParticleProvidersEvent(Minecraft.getInstance().particleEngine));
    }

    public Screen openConfigScreen() {
        return container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, null);
    }

    /** Builds the level, the local player and the drops from key=value arguments. */
    public void scene(String... args) {
        Map<String, String> arg = new HashMap<>(Map.of("time", "6000", "ticks", "240", "dimension", "overworld",
                "rain", "false", "roof", "false", "water", "0", "light", "1", "drop", ""));
        for (String pair : args) {
            String[] keyValue = pair.split("=", 2);
            arg.put(keyValue[0], keyValue[1]);
        }
        String dimension = arg.get("dimension");
        level = new ClientLevel(new ResourceKey<>("minecraft:" + dimension),
                new DimensionType(!dimension.equals("nether") && !dimension.equals("end")));
        level.dayTime = Long.parseLong(arg.get("time"));
        level.raining = Boolean.parseBoolean(arg.get("rain"));
        level.roof = Boolean.parseBoolean(arg.get("roof"));
        level.water = Integer.parseInt(arg.get("water"));
        level.light = Float.parseFloat(arg.get("light"));
        ticks = Integer.parseInt(arg.get("ticks"));
        player = new Player(level, 0.5, Level.GROUND, 0.5);
        Minecraft.getInstance().player = player;
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            String item = arg.get(slot.name().toLowerCase(Locale.ROOT));
            if (item != null) {
                player.setItemSlot(slot, stack(item));
            }
        }
        drops.clear();
        for (String item : arg.get("drop").split(",")) {
            if (!item.isEmpty()) {
                drops.add(new ItemEntity(level, 0.5, Level.GROUND, 0.5, stack(item)));
            }
        }
    }

    /** One client tick: the day time and each entity's tickCount advance by one, then the tick events are posted. */
    public void tick() {
        level.dayTime++;
        for (Entity entity : entities()) {
            entity.tickCount++;
            if (entity == player) {
                // NeoForge also posts the Pre forms of PlayerTickEvent and EntityTickEvent around
                // the entity's own tick; this host posts only the Post events.
                gameBus.post(new PlayerTickEvent.Post(player));
            }
            gameBus.post(new EntityTickEvent.Post(entity));
        }
    }

    /** Runs the scene's ticks, printing each change of damage, each burst of particles and each sound. */
    public void play() {
        Map<String, ItemStack> items = new LinkedHashMap<>();
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (!player.getItemBySlot(slot).isEmpty()) {
                items.put(slot.name().toLowerCase(Locale.ROOT), player.getItemBySlot(slot));
            }
        }
        drops.forEach(drop -> items.put(name(drop), drop.getItem()));
        Map<String, Integer> start = new HashMap<>();
        items.forEach((name, stack) -> start.put(name, stack.getDamageValue()));
        Map<String, Integer> last = new HashMap<>(start);
        for (int tick = 1; tick <= ticks; tick++) {
            int particles = level.particles.size();
            int sounds = level.sounds.size();
            tick();
            for (Map.Entry<String, ItemStack> item : items.entrySet()) {
                int damage = item.getValue().getDamageValue();
                int before = last.put(item.getKey(), damage);
                if (damage != before) {
                    System.out.printf("tick %d: %s %s damage %d -> %d%n", tick, item.getKey(), item.getValue().getItem(), before, damage);
                }
            }
            Map<String, Integer> bursts = new LinkedHashMap<>();
            for (Particle particle : level.particles.subList(particles, level.particles.size())) {
                FlyTowardsPositionParticle flying = (FlyTowardsPositionParticle) particle;
                bursts.merge(near(flying.targetX, flying.targetY, flying.targetZ, "toward", "orbiting"), 1, Integer::sum);
            }
            for (Map.Entry<String, Integer> burst : bursts.entrySet()) {
                System.out.printf("tick %d: %d sun_siphon particles %s%n", tick, burst.getValue(), burst.getKey());
            }
            for (ClientLevel.Sound sound : level.sounds.subList(sounds, level.sounds.size())) {
                System.out.printf("tick %d: sound %s volume %.2f pitch %.2f %s%n", tick, sound.sound().location(),
                        sound.volume(), sound.pitch(), near(sound.x(), sound.y(), sound.z(), "at", "near"));
            }
        }
        items.forEach((name, stack) -> System.out.printf("%s %s: damage %d at the start, %d now%n",
                name, stack.getItem(), start.get(name), stack.getDamageValue()));
    }

    private List<Entity> entities() {
        List<Entity> entities = new ArrayList<>(List.of(player));
        entities.addAll(drops);
        return entities;
    }

    private String name(Entity entity) {
        return entity == player ? "player" : "drop " + (drops.indexOf(entity) + 1);
    }

    /** Names the entity nearest to a point, with atCentre where the point is its centre and aside elsewhere. */
    private String near(double x, double y, double z, String atCentre, String aside) {
        Entity nearest = player;
        double best = Double.MAX_VALUE;
        for (Entity entity : entities()) {
            Vec3 centre = entity.getBoundingBox().getCenter();
            double distance = Math.abs(centre.x - x) + Math.abs(centre.y - y) + Math.abs(centre.z - z);
            if (distance < best) {
                best = distance;
                nearest = entity;
            }
        }
        return (best < 1.0E-9 ? atCentre : aside) + " " + name(nearest);
    }

    /** An item name of Items and its damage: golden_helmet:30. */
    private static ItemStack stack(String spec) {
        String[] parts = spec.split(":");
        try {
            ItemStack stack = new ItemStack((Item) Items.class.getField(parts[0].toUpperCase(Locale.ROOT)).get(null));
            stack.setDamageValue(parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
            return stack;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no such item: " + parts[0], e);
        }
    }

    public static void main(String[] args) {
        GoldSunRegenExample example = new GoldSunRegenExample(Path.of(""));
        example.register();
        ConfigurationScreen screen = (ConfigurationScreen) example.openConfigScreen();
        System.out.println("config screen: " + screen.getClass().getSimpleName() + " for " + screen.mod.getModId());
        example.scene(args);
        example.play();
    }
}
