// Stand-in de Minecraft 1.20.1 (no es el juego): solo lo que llama el mod.
package net.minecraft.sounds;

public enum SoundSource { MUSIC }
