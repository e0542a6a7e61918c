// Stand-in de Forge, no el juego.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT }
