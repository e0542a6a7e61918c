// Stand-in de Minecraft 1.20.1 (no es el juego): solo lo que llama el mod.
package net.minecraft.client.resources.sounds;

public interface SoundInstance {

    enum Attenuation { NONE }
}
