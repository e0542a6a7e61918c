/*
 * Runs the mod end to end on the stub game: each test writes resource packs to a temporary folder
 * and starts the client through ExampleClient. It then places bosses on the x axis with the player
 * at the origin, advances ticks, and checks which sound paths play, their volume and the game
 * music. Packs passed to start stack in order, the last on top.
 */
package com.melsalio.exodusbattlemusic;

import static com.melsalio.exodusbattlemusic.ExampleClient.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Cada ticks(10) hace justo un escaneo de jefes.
class BossMusicTest {

    @TempDir Path dir;

    // Un pack con ese boss_music.json (comillas simples por dobles) y un .ogg por sonido dado.
    Path pack(String json, String... sounds) throws IOException {
        Path pack = Files.createTempDirectory(dir, "pack"), assets = pack.resolve("assets/exodusbattlemusic");
        Files.createDirectories(assets.resolve("sounds"));
        Files.writeString(assets.resolve("boss_music.json"), json.replace('\'', '"'));
        // Empty files are enough, since the stub SoundManager only checks that the .ogg exists.
        for (String sound : sounds) Files.createFile(assets.resolve("sounds/" + sound + ".ogg"));
        return pack;
    }

    List<String> playing() {
        // Sound paths the SoundManager holds, in the order they started.
        return mc.m_91106_().playing.stream().map(sound -> sound.id.path()).toList();
    }

    float volume() {
        return mc.m_91106_().playing.get(0).volume();
    }

    @Test
    void loadsBothFormsSkipsBadEntriesAndTheLaterPackWins() throws IOException {
        // The top pack's 'new' replaces 'old'; the bad id, the unregistered pig and the dragon
        // entry without a sound are dropped, so the first pack's dragon with range 100 stays.
        start(pack("{'minecraft:wither': 'old', 'minecraft:ender_dragon': {'sound': 'far', 'range': 100}}", "far"),
                pack("{'Bad Id!': 'x', 'minecraft:pig': 'x', 'minecraft:ender_dragon': {'defeat': 'x'},"
                        + " 'minecraft:wither': 'new'}", "new"));
        boss(WITHER, 10);
        ticks(10);
        assertEquals(List.of("new"), playing());
        mc.f_91073_.entities.clear();
        // At 90 blocks the dragon plays only because of range 100; the 40 ticks let 'new' fade
        // out.
        boss(DRAGON, 90);
        ticks(40);
        assertEquals(List.of("far"), playing());
    }

    @Test
    void livingBossInRangeFadesItsMusicInAndStopsTheGameMusic() throws IOException {
        start(pack("{'minecraft:wither': 'fight'}", "fight"));
        boss(WITHER, 65);
        boss(WITHER, 5).health = 0;
        ticks(10);
        assertEquals(List.of(), playing());
        assertTrue(mc.m_91397_().playing);
        // This boss at 64 blocks starts the song, while the one at 65 did not, so the default
        // reach includes 64.
        boss(WITHER, 64);
        ticks(10);
        assertTrue(volume() < 0.5f);
        ticks(50);
        assertEquals(1.0f, volume());
        assertFalse(mc.m_91397_().playing);
    }

    @Test
    void priorityThenNearestChoosesAndAChangeFadesTheOldSong() throws IOException {
        start(pack("{'minecraft:wither': 'wither', 'minecraft:elder_guardian': 'guardian',"
                + " 'minecraft:ender_dragon': {'sound': 'dragon', 'priority': 1}}", "wither", "guardian", "dragon"));
        // The dragon is farthest, at 60 against 20 and 30, but wins on priority 1; once it is
        // gone, the wither beats the guardian on distance.
        boss(GUARDIAN, 30);
        boss(WITHER, 20);
        LivingEntity dragon = boss(DRAGON, 60);
        ticks(60);
        assertEquals(List.of("dragon"), playing());
        mc.f_91073_.entities.remove(dragon);
        ticks(10);
        assertEquals(List.of("dragon", "wither"), playing());
        ticks(60);
        assertEquals(List.of("wither"), playing());
        assertEquals(1.0f, volume());
        mc.f_91073_.entities.clear();
        ticks(10);
        assertEquals(List.of("wither"), playing());
        ticks(30);
        assertEquals(List.of(), playing());
    }

    @Test
    void killingTheTrackedBossPlaysItsDefeatUntilANewFight() throws IOException {
        start(pack("{'minecraft:wither': {'sound': 'fight', 'defeat': 'defeat'}, 'minecraft:ender_dragon': 'dragon'}",
                "fight", "defeat", "dragon"));
        LivingEntity wither = boss(WITHER, 5);
        ticks(10);
        // The reason is set before removal, as the stub reports it through m_146911_.
        wither.removalReason = Entity.RemovalReason.KILLED;
        mc.f_91073_.entities.remove(wither);
        ticks(30);
        assertEquals(List.of("defeat"), playing());
        assertEquals(1.0f, volume());
        boss(DRAGON, 5);
        ticks(10);
        // The defeat song lasts until another fight starts, then fades out beside the new song.
        assertEquals(List.of("defeat", "dragon"), playing());
        ticks(30);
        assertEquals(List.of("dragon"), playing());
    }

    @Test
    void pauseFreezesEverythingAndLeavingStopsIt() throws IOException {
        start(pack("{'minecraft:wither': 'fight'}", "fight"));
        boss(WITHER, 5);
        ticks(10);
        // While paused the stub SoundManager skips its tick, and a vanished boss starts no
        // fade-out.
        mc.paused = true;
        mc.f_91073_.entities.clear();
        ticks(30);
        assertFalse(((BossMusicInstance) mc.m_91106_().playing.get(0)).isFadingOut());
        mc.paused = false;
        mc.f_91073_ = null;
        ticks(1);
        assertEquals(List.of(), playing());
    }

    @Test
    void missingOggIsRetriedAtALaterScan() throws IOException {
        Path pack = pack("{'minecraft:wither': 'fight'}");
        start(pack);
        boss(WITHER, 5);
        ticks(10);
        assertEquals(List.of(), playing());
        // The stub looks the file up again on each play request, so the next scan finds it.
        Files.createFile(pack.resolve("assets/exodusbattlemusic/sounds/fight.ogg"));
        ticks(10);
        assertEquals(List.of("fight"), playing());
    }
}
