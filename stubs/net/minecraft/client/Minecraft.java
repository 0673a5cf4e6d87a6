// Stand-in for the Minecraft client: the local player and the particle engine.
package net.minecraft.client;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public Player player;
    public ParticleEngine particleEngine;

    public static Minecraft getInstance() {
        return INSTANCE;
    }
}
