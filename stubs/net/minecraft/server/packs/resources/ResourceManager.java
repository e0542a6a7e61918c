// Stand-in de Minecraft, no el juego.
package net.minecraft.server.packs.resources;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

// Packs de recursos: carpetas con assets/<ns>/<ruta>, el de abajo primero.
public class ResourceManager {

    private final Path[] packs;

    public ResourceManager(Path... packs) { this.packs = packs; }

    public List<Resource> m_213829_(ResourceLocation id) {
        return Arrays.stream(packs).map(p -> p.resolve("assets/" + id.namespace() + "/" + id.path()))
                .filter(Files::isRegularFile).map(Resource::new).toList();
    }

    public Optional<Resource> m_213713_(ResourceLocation id) {
        return m_213829_(id).stream().reduce((below, above) -> above);
    }
}
