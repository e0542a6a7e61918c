// Stand-in de Minecraft, no el juego.
package net.minecraft.world.entity;

public class LivingEntity extends Entity {

    public float health = 20.0f;

    public LivingEntity(EntityType<?> type) { super(type); }

    public boolean m_21224_() { return health <= 0.0f; }
}
