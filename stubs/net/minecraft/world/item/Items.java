// Stand-in for Minecraft's Items: the nine golden items, and iron ones to set beside them.
package net.minecraft.world.item;

/**
 * Holds only these eleven items and registers none, unlike Minecraft's Items, which declares and
 * registers every item.
 */
public final class Items {
    public static final Item GOLDEN_HELMET = new Item("golden_helmet", 77);
    public static final Item GOLDEN_CHESTPLATE = new Item("golden_chestplate", 112);
    public static final Item GOLDEN_LEGGINGS = new Item("golden_leggings", 105);
    public static final Item GOLDEN_BOOTS = new Item("golden_boots", 91);
    public static final Item GOLDEN_SWORD = new Item("golden_sword", 32);
    public static final Item GOLDEN_PICKAXE = new Item("golden_pickaxe", 32);
    public static final Item GOLDEN_AXE = new Item("golden_axe", 32);
    public static final Item GOLDEN_SHOVEL = new Item("golden_shovel", 32);
    public static final Item GOLDEN_HOE = new Item("golden_hoe", 32);
    public static final Item IRON_CHESTPLATE = new Item("iron_chestplate", 240);
    public static final Item IRON_SWORD = new Item("iron_sword", 250);

    private Items() {
    }
}
