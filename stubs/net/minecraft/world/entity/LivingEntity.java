// Stand-in for Minecraft's LivingEntity: equipment and the last-item cache.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    public final Map<EquipmentSlot, ItemStack> lastHandItems = new EnumMap<>(EquipmentSlot.class);
    public final Map<EquipmentSlot, ItemStack> lastArmorItems = new EnumMap<>(EquipmentSlot.class);

    protected LivingEntity(Level level, double x, double y, double z, float width, float height, float eyeHeight) {
        super(level, x, y, z, width, height, eyeHeight);
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    /**
     * Only stores the stack; the game's player also runs its equip handling, such as the equip
     * sound.
     */
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public void setLastHandItem(EquipmentSlot slot, ItemStack stack) {
        lastHandItems.put(slot, stack);
    }

    public void setLastArmorItem(EquipmentSlot slot, ItemStack stack) {
        lastArmorItems.put(slot, stack);
    }
}
