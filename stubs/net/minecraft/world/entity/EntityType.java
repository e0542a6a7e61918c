// Stand-in de Minecraft, no el juego.
package net.minecraft.world.entity;

public class EntityType<T extends Entity> {}
