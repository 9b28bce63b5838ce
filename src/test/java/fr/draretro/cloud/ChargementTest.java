/*
 * Checks that building the example host runs the mod's setup. The cloud entity type is unbound at
 * first and is then registered as draretro_cloud:nuage with the expected category and size, and a
 * line is logged on standard error.
 */
package fr.draretro.cloud;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import fr.draretro.cloud.exemple.Exemple;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

class ChargementTest {

    @Test
    void leChargementEnregistreLeNuage() {
        assertThrows(IllegalStateException.class, DraretroCloud.NUAGE::get);
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Standard error goes to a buffer only while the host is built. The finally block restores
        // it even if construction throws, and autoflush makes the text visible to the check below.
        System.setErr(new PrintStream(log, true));
        try {
            new Exemple();
        } finally {
            System.setErr(err);
        }
        EntityType<?> type = Registries.ENTITY_TYPE.get(ResourceLocation.fromNamespaceAndPath("draretro_cloud", "nuage"));
        assertSame(DraretroCloud.NUAGE.get(), type);
        assertEquals(MobCategory.MISC, type.getCategory());
        assertEquals(new EntityDimensions(4.5f, 3.5f), type.getDimensions());
        assertTrue(log.toString().contains("Nuage magique : entites enregistrees"));
    }
}
