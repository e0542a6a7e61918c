// Stand-in de Minecraft 1.20.1 (no es el juego): solo lo que llama el mod.
package net.minecraft.server.packs.resources;

public interface ResourceManagerReloadListener {

    void m_6213_(ResourceManager resources);
}
