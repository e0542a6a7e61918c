package com.melsalio.exodusbattlemusic;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.ForgeRegistries;

// Hace la parte del juego: registra los jefes, arranca el mod y juega una escena.
public class ExampleClient {

    /**
     * Bare types: only their registry ids below tie them to the JSON.
     */
    static final EntityType<LivingEntity> WITHER = new EntityType<>(), DRAGON = new EntityType<>(),
            GUARDIAN = new EntityType<>();
    static Minecraft mc;

    static {
        // Only these three are registered; minecraft:pig, used in a test, is not.
        ForgeRegistries.ENTITY_TYPES.put(new ResourceLocation("minecraft", "wither"), WITHER);
        ForgeRegistries.ENTITY_TYPES.put(new ResourceLocation("minecraft", "ender_dragon"), DRAGON);
        ForgeRegistries.ENTITY_TYPES.put(new ResourceLocation("minecraft", "elder_guardian"), GUARDIAN);
    }

    public static void main(String[] args) {
        // Los recursos del mod abajo; los packs dados como argumentos, encima.
        List<Path> packs = new ArrayList<>(List.of(Path.of("src/main/resources")));
        for (String arg : args) packs.add(Path.of(arg));
        start(packs.toArray(Path[]::new));

        LivingEntity wither = boss(WITHER, 100);
        step("Jugador a 100 bloques del Wither");
        mc.f_91074_.x = 40;
        step("Jugador a 60 bloques del Wither");
        // The wither stays in the level with no health: dead, not removed.
        wither.health = 0;
        step("Wither muerto");
        mc.f_91073_ = null;
        step("Jugador sale de la partida");
    }

    // Como Forge: construye el mod, le pasa el evento de recarga y ejecuta lo que registró.
    static void start(Path... packs) {
        // Minecraft comes first: its constructor sets the instance SoundManager.tick reads.
        ResourceManager resources = new ResourceManager(packs);
        mc = new Minecraft(resources);
        new ExodusBattleMusic();
        RegisterClientReloadListenersEvent event = new RegisterClientReloadListenersEvent();
        ExodusBattleMusic.ClientModEvents.onRegisterReloadListeners(event);
        // Each listener runs once here, as on the first resource load, so boss_music.json is read
        // before any tick.
        event.listeners.forEach(listener -> listener.m_6213_(resources));
        mc.f_91073_ = new ClientLevel();
        // The player stands at the origin with no type, so a boss's x is its distance.
        mc.f_91074_ = new LivingEntity(null);
    }

    static LivingEntity boss(EntityType<?> type, double x) {
        LivingEntity boss = new LivingEntity(type);
        boss.x = x;
        mc.f_91073_.entities.add(boss);
        return boss;
    }

    // El bucle del juego: el SoundManager avanza antes de cada tick del cliente.
    static void ticks(int n) {
        for (int i = 0; i < n; i++) {
            mc.m_91106_().tick();
            ExodusBattleMusic.ClientForgeEvents.onClientTick(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
    }

    // Tres segundos de juego y lo que suena al final.
    static void step(String what) {
        // 60 ticks at 20 per second.
        ticks(60);
        System.out.println("== " + what + ": música del juego " + (mc.m_91397_().playing ? "sonando" : "parada"));
        mc.m_91106_().playing.forEach(s -> System.out.printf("   suena %s, volumen %.2f%n", s.id, s.volume()));
    }
}
