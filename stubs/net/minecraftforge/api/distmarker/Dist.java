// Stand-in de Forge 47 (no es el juego): solo lo que llama el mod.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT }
