// Stand-in de Minecraft, no el juego.
package net.minecraft.client.resources.sounds;

public interface SoundInstance {

    enum Attenuation { NONE }
}
