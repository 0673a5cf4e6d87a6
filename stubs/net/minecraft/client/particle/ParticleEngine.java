// Stand-in for Minecraft's ParticleEngine: the providers by type, with their descriptions' sprites.
package net.minecraft.client.particle;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.google.gson.JsonParser;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleType;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ParticleEngine {
    private final RegisterEvent registry;
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();

    /** The registry names the types, and so their descriptions. */
    public ParticleEngine(RegisterEvent registry) {
        this.registry = registry;
    }

    public <T> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        String[] id = registry.getKey(type).split(":");
        String path = "/assets/" + id[0] + "/particles/" + id[1] + ".json";
        // Reads the description from the classpath at registration and throws when it is absent;
        // the game loads descriptions on resource reload.
        try (Reader reader = new InputStreamReader(
                Objects.requireNonNull(ParticleEngine.class.getResourceAsStream(path), path), StandardCharsets.UTF_8)) {
            List<String> sprites = new ArrayList<>();
            JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("textures")
                    .forEach(texture -> sprites.add(texture.getAsString()));
            providers.put(type, registration.create(new SpriteSet(sprites)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public Particle createParticle(ParticleType<?> type, ClientLevel level, double x, double y, double z, double oX, double oY, double oZ) {
        // A type with no provider throws NullPointerException here; the game's engine gives null.
        return ((ParticleProvider<Object>) providers.get(type)).createParticle(type, level, x, y, z, oX, oY, oZ);
    }

    public interface SpriteParticleRegistration<T> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}
