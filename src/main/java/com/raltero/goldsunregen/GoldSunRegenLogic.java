/*
 * Decides when golden armor and tools regain durability from sunlight and by how much, for a
 * player's worn and held gear and for dropped item entities. Each repair or effect query first
 * gates on the entity's tickCount landing on a multiple of the check interval, then on sunlight
 * (sky light, optional Overworld limit, daytime, no rain, brightness, open sky), and finally on a
 * repair amount derived from the config and the sun's angle. Repairs lower the stack's damage
 * value in place and then update the entity's view of the stack. The same sun factor also scales
 * particle counts and gates the resonance queries.
 */
package com.raltero.goldsunregen;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public final class GoldSunRegenLogic {
    /**
     * Only these nine vanilla golden items are repaired; any other item is ignored.
     */
    private static final Set<Item> GOLDEN_ITEMS = Set.of(
            Items.GOLDEN_HELMET,
            Items.GOLDEN_CHESTPLATE,
            Items.GOLDEN_LEGGINGS,
            Items.GOLDEN_BOOTS,
            Items.GOLDEN_SWORD,
            Items.GOLDEN_PICKAXE,
            Items.GOLDEN_AXE,
            Items.GOLDEN_SHOVEL,
            Items.GOLDEN_HOE
    );

    private GoldSunRegenLogic() {
    }

    public static void tickPlayer(Player player) {
        // Runs only on ticks that are multiples of the interval; with 40, ticks 40, 80 and 120
        // pass and all others return.
        if (player.tickCount % Config.CHECK_INTERVAL_TICKS.get() != 0) {
            return;
        }
        if (!isInDirectSunlight(player)) {
            return;
        }

        int repairAmount = getRepairAmount(player.level(), player.tickCount);
        if (repairAmount <= 0) {
            return;
        }

        for (EquipmentSlot slot : EquipmentSlot.values()) {
            // Keeps the humanoid armor slots and both hands and skips every other slot.
            if (!slot.isArmor() && slot != EquipmentSlot.MAINHAND && slot != EquipmentSlot.OFFHAND) {
                continue;
            }
            ItemStack stack = player.getItemBySlot(slot);
            if (isGoldenItem(stack)) {
                repairEquippedItem(player, slot, stack, repairAmount);
            }
        }
    }

    /**
     * Mirrors tickPlayer's gates without repairing, plus a damaged-gear check; passing the same
     * tickCount to getRepairAmount makes it agree with whether a fractional repair lands on this
     * check.
     */
    public static boolean isEligibleForRepairEffect(Player player) {
        if (player.tickCount % Config.CHECK_INTERVAL_TICKS.get() != 0) {
            return false;
        }
        return isInDirectSunlight(player)
                && hasDamagedGoldenGear(player)
                && getRepairAmount(player.level(), player.tickCount) > 0;
    }

    /**
     * No interval gate applies here, so the answer can change on any tick; only a positive sun
     * factor is required rather than a nonzero repair amount.
     */
    public static boolean isPlayerResonating(Player player) {
        if (!Config.REPAIR_RESONANCE.get()) {
            return false;
        }
        return isInDirectSunlight(player)
                && hasDamagedGoldenGear(player)
                && getSunIntensity(player.level()) > 0.0F;
    }

    public static boolean isDroppedItemResonating(ItemEntity itemEntity) {
        if (!(Config.REPAIR_DROPPED_ITEMS.get() && Config.REPAIR_RESONANCE.get())) {
            return false;
        }
        ItemStack stack = itemEntity.getItem();
        if (!isGoldenItem(stack) || !needsRepair(stack)) {
            return false;
        }
        return isItemInDirectSunlight(itemEntity.level(), itemEntity.blockPosition())
                && getSunIntensity(itemEntity.level()) > 0.0F;
    }

    public static boolean isEligibleForRepairEffect(ItemEntity itemEntity) {
        if (!Config.REPAIR_DROPPED_ITEMS.get()) {
            return false;
        }
        if (itemEntity.tickCount % Config.CHECK_INTERVAL_TICKS.get() != 0) {
            return false;
        }
        ItemStack stack = itemEntity.getItem();
        if (!isGoldenItem(stack) || !needsRepair(stack)) {
            return false;
        }
        return isItemInDirectSunlight(itemEntity.level(), itemEntity.blockPosition())
                && getRepairAmount(itemEntity.level(), itemEntity.tickCount) > 0;
    }

    public static void tickItemEntity(ItemEntity itemEntity) {
        if (!Config.REPAIR_DROPPED_ITEMS.get()) {
            return;
        }
        Level level = itemEntity.level();
        if (itemEntity.tickCount % Config.CHECK_INTERVAL_TICKS.get() != 0) {
            return;
        }

        ItemStack stack = itemEntity.getItem();
        if (!isGoldenItem(stack)) {
            return;
        }
        if (!isItemInDirectSunlight(level, itemEntity.blockPosition())) {
            return;
        }

        int repairAmount = getRepairAmount(level, itemEntity.tickCount);
        if (repairAmount <= 0) {
            return;
        }
        // The stack is changed in place and then stored back through setItem so the entity's item
        // data records the new damage.
        if (repairStack(stack, repairAmount)) {
            itemEntity.setItem(stack);
        }
    }

    private static boolean isInDirectSunlight(Player player) {
        Level level = player.level();
        if (!level.dimensionType().hasSkyLight()) {
            return false;
        }
        if (Config.OVERWORLD_ONLY.get() && !level.dimension().equals(Level.OVERWORLD)) {
            return false;
        }
        if (!level.isDay() || isExposedToRain(level, player) || !hasSufficientSunlight(player)) {
            return false;
        }

        return hasSkyAccess(level, player);
    }

    private static boolean isItemInDirectSunlight(Level level, BlockPos pos) {
        if (!level.dimensionType().hasSkyLight()) {
            return false;
        }
        if (Config.OVERWORLD_ONLY.get() && !level.dimension().equals(Level.OVERWORLD)) {
            return false;
        }
        if (!level.isDay() || level.isRainingAt(pos)) {
            return false;
        }
        if (!hasSufficientSunlight(level.getLightLevelDependentMagicValue(pos))) {
            return false;
        }
        // Open sky counts directly; otherwise a position below water with sky above it still
        // qualifies.
        if (level.canSeeSky(pos)) {
            return true;
        }
        return level.canSeeSkyFromBelowWater(pos);
    }

    private static boolean hasSufficientSunlight(Player player) {
        return hasSufficientSunlight(player.getLightLevelDependentMagicValue());
    }

    private static boolean hasSufficientSunlight(float brightness) {
        double minBrightness = Config.MIN_SUNLIGHT_BRIGHTNESS.get();
        // A minimum of 0 disables the check, so even a brightness of 0 passes.
        if (minBrightness <= 0.0) {
            return true;
        }
        return brightness >= minBrightness;
    }

    private static boolean hasSkyAccess(Level level, Player player) {
        // Sky access is tested from the block holding the player's eyes; in water, the feet block
        // may instead reach sky through the water above.
        BlockPos eyePos = BlockPos.containing(player.getX(), player.getEyeY(), player.getZ());
        if (level.canSeeSky(eyePos)) {
            return true;
        }

        if (player.isInWater()) {
            return level.canSeeSkyFromBelowWater(player.blockPosition());
        }

        return false;
    }

    private static boolean isExposedToRain(Level level, Player player) {
        BlockPos feetPos = player.blockPosition();
        BlockPos headPos = BlockPos.containing(player.getX(), player.getBoundingBox().maxY, player.getZ());
        return level.isRainingAt(feetPos) || level.isRainingAt(headPos);
    }

    private static boolean isGoldenItem(ItemStack stack) {
        return !stack.isEmpty() && GOLDEN_ITEMS.contains(stack.getItem());
    }

    private static boolean hasDamagedGoldenGear(Player player) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (!slot.isArmor() && slot != EquipmentSlot.MAINHAND && slot != EquipmentSlot.OFFHAND) {
                continue;
            }
            ItemStack stack = player.getItemBySlot(slot);
            if (isGoldenItem(stack) && needsRepair(stack)) {
                return true;
            }
        }
        return false;
    }

    private static int getRepairAmount(Level level, int tickCount) {
        int baseAmount = Config.REPAIR_AMOUNT.get();
        float rateMultiplier = Config.REPAIR_RATE_MULTIPLIER.get().floatValue();
        float sunMultiplier = Config.SCALE_REPAIR_BY_SUN_POSITION.get() ? getSunPositionMultiplier(level) : 1.0F;
        // Example: base 1, rate 0.5 and sun 1.0 give 0.5; base 4, rate 0.5 and sun 0.8 give 1.6,
        // floored to 1.
        float scaledAmount = baseAmount * rateMultiplier * sunMultiplier;

        if (scaledAmount >= 1.0F) {
            return Mth.floor(scaledAmount);
        }
        // Night gives a negative sun factor and a rate of 0 gives a zero product; both yield no
        // repair.
        if (scaledAmount <= 0.0F) {
            return 0;
        }

        // Fractional amounts repair 1 point on every Nth check instead
        long checkIndex = tickCount / Config.CHECK_INTERVAL_TICKS.get();
        // Example: 0.5 gives interval 2, so with a 40-tick check, tick 80 is check 2 and repairs 1
        // while tick 40 is check 1 and repairs 0; 0.3 gives ceil(3.33) = 4.
        int interval = Mth.ceil(1.0F / scaledAmount);
        return checkIndex % interval == 0L ? 1 : 0;
    }

    public static float getSunIntensity(Level level) {
        if (!Config.SCALE_REPAIR_BY_SUN_POSITION.get()) {
            return 1.0F;
        }
        return getSunPositionMultiplier(level);
    }

    public static int getParticleCount(Level level) {
        int maxParticles = Config.MAX_REPAIR_PARTICLES.get();
        float sunMultiplier = getSunIntensity(level);
        // Without sun scaling the maximum is returned unscaled.
        if (!Config.SCALE_REPAIR_BY_SUN_POSITION.get()) {
            return maxParticles;
        }
        if (sunMultiplier <= 0.0F) {
            return 0;
        }
        // At least one particle while the sun is up: with 8 and a factor of 0.1, floor(0.8) = 0 is
        // raised to 1; with 0.5 it is 4.
        return Math.max(1, Mth.floor(maxParticles * sunMultiplier));
    }

    private static float getSunPositionMultiplier(Level level) {
        // Maps the day cycle onto one sine period: day time 6000 gives 0.25 and a factor of 1, 0
        // and 12000 give 0, and the second half of the cycle is negative.
        float timeOfDay = (level.getDayTime() % 24000L) / 24000.0F;
        return Mth.sin(timeOfDay * Mth.TWO_PI);
    }

    private static boolean needsRepair(ItemStack stack) {
        return stack.isDamageableItem() && stack.getDamageValue() > 0;
    }

    private static boolean repairStack(ItemStack stack, int amount) {
        if (!needsRepair(stack)) {
            return false;
        }

        int newDamage = Math.max(0, stack.getDamageValue() - amount);
        // Damage is clamped at 0, so damage 3 with amount 5 becomes 0; an unchanged value returns
        // false and skips the write.
        if (newDamage == stack.getDamageValue()) {
            return false;
        }
        stack.setDamageValue(newDamage);
        return true;
    }

    private static void repairEquippedItem(LivingEntity entity, EquipmentSlot slot, ItemStack stack, int amount) {
        if (!repairStack(stack, amount)) {
            return;
        }

        updateEquipmentCache(entity, slot, stack);
    }

    private static void updateEquipmentCache(LivingEntity entity, EquipmentSlot slot, ItemStack stack) {
        // A copy is stored as the entity's last-seen item for the slot, so its equipment change
        // tracking compares against the repaired stack rather than a reference that later damage
        // would mutate.
        ItemStack cached = stack.copy();
        switch (slot.getType()) {
            case HAND -> entity.setLastHandItem(slot, cached);
            case HUMANOID_ARMOR -> entity.setLastArmorItem(slot, cached);
            // Other slot types never reach here, since tickPlayer only passes armor and hand
            // slots.
            default -> {
            }
        }
    }
}
