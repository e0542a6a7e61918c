// Stand-in de Minecraft, no el juego.
package net.minecraft.server.packs.resources;

public interface ResourceManagerReloadListener {

    void m_6213_(ResourceManager resources);
}
