// Stand-in de Minecraft, no el juego.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class SoundManager {

    public final List<AbstractTickableSoundInstance> playing = new ArrayList<>();
    private final ResourceManager resources;

    public SoundManager(ResourceManager resources) { this.resources = resources; }

    // Como el juego: un sonido sin su .ogg en los recursos no suena.
    public void m_120367_(AbstractTickableSoundInstance sound) {
        ResourceLocation ogg = new ResourceLocation(sound.id.namespace(), "sounds/" + sound.id.path() + ".ogg");
        if (resources.m_213713_(ogg).isPresent()) playing.add(sound);
    }

    public boolean m_120403_(AbstractTickableSoundInstance sound) { return playing.contains(sound); }

    public void m_120399_(AbstractTickableSoundInstance sound) { playing.remove(sound); }

    // Con el juego en pausa los sonidos no avanzan.
    public void tick() {
        if (Minecraft.m_91087_().paused) return;
        playing.forEach(AbstractTickableSoundInstance::m_7788_);
        playing.removeIf(AbstractTickableSoundInstance::m_7801_);
    }
}
