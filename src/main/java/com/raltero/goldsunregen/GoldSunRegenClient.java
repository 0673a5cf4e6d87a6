/*
 * Client-side wiring: the constructor exposes a config screen and hooks particle provider
 * registration, while static tick handlers run the repair logic, the resonance effect and the
 * sunlight particles for the local player and for dropped items. Each handler repairs first and
 * then asks whether an effect should show on the same tick, so particles appear only on ticks
 * where a repair check fires.
 */
package com.raltero.goldsunregen;

import com.raltero.goldsunregen.client.GoldSunRegenParticles;
import com.raltero.goldsunregen.client.GoldSunRegenResonance;
import com.raltero.goldsunregen.client.particle.SunSiphonParticle;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@Mod(value = GoldSunRegen.MODID, dist = Dist.CLIENT)
@EventBusSubscriber(modid = GoldSunRegen.MODID, value = Dist.CLIENT)
public class GoldSunRegenClient {
    public GoldSunRegenClient(ModContainer container, IEventBus modEventBus) {
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
        // Added to the mod event bus, where the particle provider registration event is posted.
        modEventBus.addListener(GoldSunRegenClient::registerParticleProviders);
    }

    @SubscribeEvent
    static void registerParticleProviders(RegisterParticleProvidersEvent event) {
        // Binds the sun siphon type to its particle factory, which receives the sprite set loaded
        // for that type.
        event.registerSpriteSet(GoldSunRegenParticleTypes.SUN_SIPHON.get(), SunSiphonParticle.Provider::new);
    }

    @SubscribeEvent
    static void onClientPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // Ticks of other players are posted on the client too; only the local player passes, and
        // the level must be a ClientLevel for the effect calls below.
        if (player != Minecraft.getInstance().player || !(player.level() instanceof ClientLevel clientLevel)) {
            return;
        }

        GoldSunRegenLogic.tickPlayer(player);

        if (Config.REPAIR_RESONANCE.get()) {
            GoldSunRegenResonance.tickPlayer(clientLevel, player);
        }
        // Checked after the repair above, so a check that fully restores the last damaged piece
        // shows no particles.
        if (Config.REPAIR_PARTICLES.get() && GoldSunRegenLogic.isEligibleForRepairEffect(player)) {
            int particleCount = GoldSunRegenLogic.getParticleCount(player.level());
            if (particleCount > 0) {
                GoldSunRegenParticles.spawnTowardEntity(clientLevel, player, player.getRandom(), particleCount);
            }
        }
    }

    @SubscribeEvent
    static void onClientEntityTick(EntityTickEvent.Post event) {
        // Only dropped item entities in a client level are handled; every other entity returns at
        // once.
        if (!(event.getEntity() instanceof ItemEntity itemEntity) || !(itemEntity.level() instanceof ClientLevel clientLevel)) {
            return;
        }

        GoldSunRegenLogic.tickItemEntity(itemEntity);

        if (Config.REPAIR_RESONANCE.get()) {
            GoldSunRegenResonance.tick(clientLevel, itemEntity);
        }
        if (Config.REPAIR_PARTICLES.get() && GoldSunRegenLogic.isEligibleForRepairEffect(itemEntity)) {
            int particleCount = GoldSunRegenLogic.getParticleCount(itemEntity.level());
            if (particleCount > 0) {
                GoldSunRegenParticles.spawnTowardEntity(clientLevel, itemEntity, itemEntity.getRandom(), particleCount);
            }
        }
    }
}
