/*
 * Connects BossMusicManager to the client: its reload method receives the resource manager from
 * every client resource reload, and its tick method runs from the client tick loop. Both
 * subscriber classes are bound to Dist.CLIENT, so Forge only registers them on the client and
 * never on a dedicated server.
 */
package com.melsalio.exodusbattlemusic;

import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(ExodusBattleMusic.MODID)
public final class ExodusBattleMusic {

    public static final String MODID = "exodusbattlemusic";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    /**
     * Registering reload listeners is a mod-bus event, so this class must sit on Bus.MOD; on the
     * Forge bus the handler would never be called.
     */
    @Mod.EventBusSubscriber(modid = MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static final class ClientModEvents {

        // boss_music.json se lee al arrancar y en cada recarga de recursos (F3+T).
        @SubscribeEvent
        public static void onRegisterReloadListeners(RegisterClientReloadListenersEvent event) {
            // The cast makes ResourceManagerReloadListener the target interface, so
            // BossMusicManager.reload only has to accept the ResourceManager.
            event.registerReloadListener((ResourceManagerReloadListener) BossMusicManager::reload);
        }
    }

    @Mod.EventBusSubscriber(modid = MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static final class ClientForgeEvents {

        // Una vez por tick, al final, con el mundo ya actualizado.
        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // ClientTickEvent fires in both phases, so without this check tick would run twice per
            // game tick.
            if (event.phase == TickEvent.Phase.END) BossMusicManager.tick();
        }
    }
}
