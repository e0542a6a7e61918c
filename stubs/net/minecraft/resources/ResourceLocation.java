// Stand-in de Minecraft, no el juego.
package net.minecraft.resources;

/**
 * Builds invalid ids unchecked; Minecraft's constructor throws.
 */
public record ResourceLocation(String namespace, String path) {

    // Sin "ns:" el espacio es minecraft; una id con caracteres no válidos da null.
    public static ResourceLocation m_135820_(String id) {
        int i = id.indexOf(':');
        ResourceLocation r = new ResourceLocation(i < 0 ? "minecraft" : id.substring(0, i), id.substring(i + 1));
        return r.namespace.matches("[a-z0-9_.-]+") && r.path.matches("[a-z0-9_./-]+") ? r : null;
    }

    @Override
    public String toString() { return namespace + ":" + path; }
}
