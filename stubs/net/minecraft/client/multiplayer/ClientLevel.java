// Stand-in de Minecraft, no el juego.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;

public class ClientLevel {

    public final List<Entity> entities = new ArrayList<>();

    public Iterable<Entity> m_104735_() { return entities; }
}
