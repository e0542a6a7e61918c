// Stand-in de Minecraft 1.20.1 (no es el juego): solo lo que llama el mod.
package net.minecraft.util;

public class RandomSource extends java.util.Random {

    public static RandomSource m_216327_() { return new RandomSource(); }
}
