// Stand-in de Forge, no el juego.
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.packs.resources.ResourceManagerReloadListener;

public class RegisterClientReloadListenersEvent {

    public final List<ResourceManagerReloadListener> listeners = new ArrayList<>();

    /**
     * Only collects listeners; Forge hands each one straight to the resource manager.
     */
    public void registerReloadListener(ResourceManagerReloadListener listener) { listeners.add(listener); }
}
