// Stand-in for Minecraft's RandomSource: java.util.Random gives nextDouble() and nextFloat().
package net.minecraft.util;

import java.util.Random;

public class RandomSource extends Random {
}
