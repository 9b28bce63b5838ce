// Stand-in for the game, Minecraft 1.21.1 (not its code).
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

/** The game's registry of entity types, by name. */
public final class Registries {
    /**
     * In the game Registries.ENTITY_TYPE is a registry key, not a map.
     */
    public static final Map<ResourceLocation, EntityType<?>> ENTITY_TYPE = new HashMap<>();

    private Registries() {
    }
}
