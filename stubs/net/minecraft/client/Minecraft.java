// Stand-in de Minecraft, no el juego.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.LivingEntity;

public class Minecraft {

    private static Minecraft instance;

    public ClientLevel f_91073_;    // null fuera de una partida
    public LivingEntity f_91074_;
    public boolean paused;
    private final SoundManager sounds;
    private final MusicManager music = new MusicManager();

    /**
     * The real client is built from launch settings; this stub just wraps given packs.
     */
    public Minecraft(ResourceManager resources) {
        sounds = new SoundManager(resources);
        instance = this;
    }

    public static Minecraft m_91087_() { return instance; }

    public boolean m_91104_() { return paused; }

    public SoundManager m_91106_() { return sounds; }

    public MusicManager m_91397_() { return music; }
}
