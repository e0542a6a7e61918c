// Stand-in de Minecraft, no el juego.
package net.minecraft.client.sounds;

public class MusicManager {

    public boolean playing = true;

    public void m_120186_() { playing = false; }
}
