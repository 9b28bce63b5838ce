/*
 * Registers the mod's one entity type, the rideable cloud built on CloudEntity, through a deferred
 * register that has no effect until the constructor attaches it to the mod event bus.
 */
package fr.draretro.cloud;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Draretro Cloud - point d'entree du mod.
 * <p>
 * Un nuage que l'on peut monter, sans IA.
 */
@Mod(DraretroCloud.MOD_ID)
public class DraretroCloud {

    public static final String MOD_ID = "draretro_cloud";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Entity-type register scoped to the mod id; the entries it holds, such as NUAGE, are only
     * created during the registry event after register(modBus) has run.
     */
    public static final DeferredRegister<EntityType<?>> ENTITES =
            DeferredRegister.create(Registries.ENTITY_TYPE, MOD_ID);

    /** Le nuage : chevauchable. */
    public static final DeferredHolder<EntityType<?>, EntityType<CloudEntity>> NUAGE =
            ENTITES.register("nuage", () -> EntityType.Builder
                    .<CloudEntity>of(CloudEntity::new, MobCategory.MISC)
                    .sized(4.5f, 3.5f)
                    .clientTrackingRange(10)
                    .updateInterval(1)
                    .build("nuage"));

    /**
     * Attaching the register here is what lets NUAGE.get() resolve later, for example when the
     * client registers the cloud renderer.
     */
    public DraretroCloud(IEventBus modBus) {
        ENTITES.register(modBus);
        LOGGER.info("Nuage magique : entites enregistrees");
    }
}
