// Stand-in de Forge, no el juego.
package net.minecraftforge.registries;

import java.util.HashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public final class ForgeRegistries {

    // Lo llenan el juego y los mods (aquí, el ejemplo y las pruebas).
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new IForgeRegistry<>();

    public static class IForgeRegistry<V> extends HashMap<ResourceLocation, V> {

        public V getValue(ResourceLocation id) { return get(id); }
    }
}
