package com.melsalio.exodusbattlemusic;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Selecciona la música según los jefes vivos cercanos. Las entradas se leen
 * del recurso 'exodusbattlemusic:boss_music.json'. Si varios jefes están a
 * rango a la vez gana el de mayor "priority"; a igual prioridad, el más cercano.
 */
public final class BossMusicManager {

    private static final double DEFAULT_RANGE = 64.0;
    private static final int SCAN_INTERVAL = 10; // cada 0.5 s (a 20 TPS), no cada tick

    private record Entry(String sound, String defeat, double rangeSq, int priority) {}
    private record Found(Entry entry, LivingEntity entity) {}

    /**
     * Keyed by registry EntityType instances, so lookups use reference identity. Only ids present
     * in ForgeRegistries at reload end up here.
     */
    private static final Map<EntityType<?>, Entry> ENTRIES = new IdentityHashMap<>();

    // Sonidos que fallaron al reproducirse: se avisa una vez por sonido, no
    // cada vez que vuelven a elegirse (y se sigue reintentando por si se
    // arregló el .ogg).
    private static final Set<String> FAILED_WARNED = new HashSet<>();

    private static BossMusicInstance current;
    private static Entry currentEntry;          // entrada a la que pertenece 'current' (para sonido de derrota)
    private static LivingEntity tracked;        // jefe que justificó 'current'; null si salió de rango
    private static BossMusicInstance defeat;    // sonido de derrota reproduciéndose, si lo hay

    private static int tickCounter = 0;

    private BossMusicManager() {}

    public static void reload(ResourceManager rm) {
        // Cleared first so nothing keeps pointing at an Entry from the previous load.
        resetState();

        // Las entradas se indexan primero por ResourceLocation y se traducen
        // a EntityType al final; las ids no registradas se ignoran.
        Map<ResourceLocation, Entry> loaded = new HashMap<>();
        ResourceLocation file = new ResourceLocation("exodusbattlemusic", "boss_music.json");
        // Every copy of the file from every pack is read. If several define the same id, the last
        // one read wins through put.
        for (Resource res : rm.m_213829_(file)) {
            try (Reader reader = res.m_215508_()) {
                JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                    ResourceLocation id = ResourceLocation.m_135820_(e.getKey());
                    if (id == null) {
                        ExodusBattleMusic.LOGGER.warn("boss_music.json: id de entidad inválido '{}'", e.getKey());
                        continue;
                    }
                    try {
                        Entry entry = parseEntry(e.getValue());
                        // Avisar (no bloquear) si falta el .ogg: así es más fácil
                        // detectar una entrada mal escrita o el jar sin recompilar.
                        warnIfMissing(rm, entry.sound(), id);
                        if (entry.defeat() != null) warnIfMissing(rm, entry.defeat(), id);
                        loaded.put(id, entry);
                    } catch (Exception ex) {
                        ExodusBattleMusic.LOGGER.warn("boss_music.json: entrada inválida para '{}': {}", id, ex.toString());
                    }
                }
            } catch (Exception ex) {
                ExodusBattleMusic.LOGGER.error("Error leyendo boss_music.json", ex);
            }
        }

        ENTRIES.clear();
        for (Map.Entry<ResourceLocation, Entry> e : loaded.entrySet()) {
            if (ForgeRegistries.ENTITY_TYPES.containsKey(e.getKey())) {
                ENTRIES.put(ForgeRegistries.ENTITY_TYPES.getValue(e.getKey()), e.getValue());
            } else {
                ExodusBattleMusic.LOGGER.info("boss_music.json: '{}' no existe (¿mod no instalado?), se ignora", e.getKey());
            }
        }
        ExodusBattleMusic.LOGGER.info("Exodus Battle Music: {} jefes con música cargados", ENTRIES.size());
    }

    private static void warnIfMissing(ResourceManager rm, String sound, ResourceLocation id) {
        ResourceLocation sndFile = new ResourceLocation("exodusbattlemusic", "sounds/" + sound + ".ogg");
        if (rm.m_213713_(sndFile).isEmpty()) {
            ExodusBattleMusic.LOGGER.warn("boss_music.json: no existe sounds/{}.ogg (entidad {})", sound, id);
        }
    }

    private static Entry parseEntry(JsonElement v) {
        if (v.isJsonPrimitive()) {
            // A bare string means the default range of 64 (stored as 4096), priority 0 and no
            // defeat sound.
            return new Entry(v.getAsString(), null, DEFAULT_RANGE * DEFAULT_RANGE, 0);
        }
        JsonObject o = v.getAsJsonObject();
        String sound = o.get("sound").getAsString();
        String defeat = o.has("defeat") ? o.get("defeat").getAsString() : null;
        double range = o.has("range") ? o.get("range").getAsDouble() : DEFAULT_RANGE;
        int priority = o.has("priority") ? o.get("priority").getAsInt() : 0;
        // Range is stored squared so it can be compared with squared distance without a square
        // root; a range of 30 becomes 900.
        return new Entry(sound, defeat, range * range, priority);
    }

    public static void tick() {
        Minecraft mc = Minecraft.m_91087_();

        // Sin mundo/jugador = salió de la partida: cortar todo y olvidar el
        // estado (pausar el juego no es salir, no entra en esta rama).
        if (mc.f_91073_ == null || mc.f_91074_ == null) {
            stopAll(mc);
            return;
        }
        // Al PAUSAR el juego (ESC en single) no tocamos NADA: sin esto el
        // fade-out avanzaría en silencio y la música moriría con la pausa.
        // Reanudar retoma el fade donde quedó.
        if (mc.m_91104_()) return;

        SoundManager sm = mc.m_91106_();

        // 1) Fade-out de la música de pelea en curso (porque su jefe murió).
        boolean fightActive = isPlaying(sm, current);
        // Death is only checked while the fight song plays and is not fading. A boss that dies
        // after its song faded out triggers no defeat sound.
        if (fightActive && tracked != null && hasDied(tracked)) {
            current.fadeOut();
            if (currentEntry != null && currentEntry.defeat() != null) {
                defeat = new BossMusicInstance(currentEntry.defeat(), false);
                sm.m_120367_(defeat);
                ExodusBattleMusic.LOGGER.info("Boss music: derrota '{}'", currentEntry.defeat());
            }
            current = null;
            currentEntry = null;
            tracked = null;
            fightActive = false;
        }

        // Limpieza de la instancia de derrota cuando termina de sonar.
        if (defeat != null && (defeat.m_7801_() || !sm.m_120403_(defeat))) {
            defeat = null;
        }
        boolean defeatActive = defeat != null;

        // 2) Mientras suena música de jefe, se detiene la música normal del juego.
        if (fightActive || defeatActive) {
            // This runs every tick rather than every scan, so game music started between scans is
            // stopped again at once.
            mc.m_91397_().m_120186_();
        }

        // 3) Búsqueda de jefe solo cada SCAN_INTERVAL ticks.
        if (++tickCounter < SCAN_INTERVAL) return;
        tickCounter = 0;

        Found best = findBestBoss(mc);

        // 4) Sin jefe: la música de pelea se apaga con fundido.
        if (best == null) {
            if (fightActive) current.fadeOut();
            current = null;
            currentEntry = null;
            tracked = null;
            return;
        }

        // 5) Jefe elegido: la música de derrota en curso se apaga con fundido
        //    para que no se solape con la pelea nueva.
        if (defeatActive) {
            defeat.fadeOut();
            // The reference is dropped at once; the instance keeps fading on its own ticks.
            defeat = null;
        }

        // Si ya suena la misma canción de pelea se mantiene; si es otra, la
        // anterior se apaga con fundido y arranca la nueva.
        boolean sameSong = fightActive && current.getSoundName().equals(best.entry().sound());
        if (!sameSong) {
            if (fightActive) current.fadeOut();
            // After a failed start, isPlaying is false here, so a new attempt is made on every
            // scan.
            startFight(sm, best.entry().sound());
        }

        currentEntry = best.entry();
        tracked = best.entity();
    }

    private static void startFight(SoundManager sm, String sound) {
        current = new BossMusicInstance(sound, true);
        sm.m_120367_(current);
        if (sm.m_120403_(current)) {
            ExodusBattleMusic.LOGGER.info("Boss music: pelea '{}'", sound);
        } else if (FAILED_WARNED.add(sound)) {
            ExodusBattleMusic.LOGGER.warn(
                    "Boss music: no se pudo reproducir '{}'. ¿Está el .ogg en sounds/ y compilaste de nuevo? Se seguirá intentando.", sound);
        }
    }

    private static boolean isPlaying(SoundManager sm, BossMusicInstance i) {
        // A fading instance counts as not playing, so it is never kept as the same song and a
        // returning boss starts a fresh one.
        return i != null && !i.m_7801_() && !i.isFadingOut() && sm.m_120403_(i);
    }

    private static boolean hasDied(LivingEntity e) {
        // The removal reason also catches a boss that was killed and removed, not only one for
        // which m_21224_ is true.
        return e.m_21224_() || e.m_146911_() == Entity.RemovalReason.KILLED;
    }

    /**
     * Busca, entre las entidades del mundo, el jefe registrado, vivo y a
     * rango que gane por prioridad y, a igual prioridad, por cercanía.
     */
    private static Found findBestBoss(Minecraft mc) {
        if (ENTRIES.isEmpty()) return null;

        Found best = null;
        double bestDistSq = Double.MAX_VALUE;

        for (Entity e : mc.f_91073_.m_104735_()) {
            Entry entry = ENTRIES.get(e.m_6095_());
            // Entities already counted as dead by m_21224_ are skipped, matching hasDied.
            if (entry == null || !(e instanceof LivingEntity living) || living.m_21224_()) continue;

            double distSq = living.m_20280_(mc.f_91074_);
            if (distSq > entry.rangeSq()) continue;

            // Gana la mayor prioridad; a igual prioridad, el más cercano.
            if (best == null
                    || entry.priority() > best.entry().priority()
                    || (entry.priority() == best.entry().priority() && distSq < bestDistSq)) {
                best = new Found(entry, living);
                bestDistSq = distSq;
            }
        }
        return best;
    }

    private static void resetState() {
        current = null;
        currentEntry = null;
        tracked = null;
        defeat = null;
        FAILED_WARNED.clear();
    }

    private static void stopAll(Minecraft mc) {
        // Stopped before resetState, which only clears the references.
        if (current != null) mc.m_91106_().m_120399_(current);
        if (defeat != null) mc.m_91106_().m_120399_(defeat);
        resetState();
    }
}
