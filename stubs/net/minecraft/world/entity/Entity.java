// Stand-in de Minecraft, no el juego.
package net.minecraft.world.entity;

public class Entity {

    public enum RemovalReason { KILLED, DISCARDED }

    public double x, y, z;
    public RemovalReason removalReason;
    private final EntityType<?> type;

    /**
     * The game's entities also need a level; here only the type.
     */
    public Entity(EntityType<?> type) { this.type = type; }

    public EntityType<?> m_6095_() { return type; }

    public double m_20280_(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public RemovalReason m_146911_() { return removalReason; }
}
