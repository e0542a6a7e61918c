// Stand-in de Minecraft, no el juego.
package net.minecraft.sounds;

public enum SoundSource { MUSIC }
