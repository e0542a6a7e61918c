// Stand-in de Minecraft 1.20.1 (no es el juego): solo lo que llama el mod.
package net.minecraft.client.sounds;

public class MusicManager {

    public boolean playing = true;

    public void m_120186_() { playing = false; }
}
