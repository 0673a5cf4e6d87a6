// Stand-in for Minecraft's SpriteSet: the sprite names of a particle description.
package net.minecraft.client.particle;

import java.util.List;

import net.minecraft.util.RandomSource;

public class SpriteSet {
    private final List<String> sprites;

    public SpriteSet(List<String> sprites) {
        this.sprites = sprites;
    }

    /** Fails, as the game does, when the set is empty. */
    public String get(RandomSource random) {
        return sprites.get(random.nextInt(sprites.size()));
    }
}
