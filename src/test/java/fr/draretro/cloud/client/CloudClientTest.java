/*
 * Checks the client side through the example host: the pilot's mouse pitch feeding the cloud, the
 * camera taking the cloud's angles, and the rendered model's vertices, tint, texture and width.
 * Each test gets its own world, cloud and player, and the host is shared.
 */
package fr.draretro.cloud.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;

import org.junit.jupiter.api.Test;

import fr.draretro.cloud.CloudEntity;
import fr.draretro.cloud.exemple.Exemple;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

class CloudClientTest {

    static final Exemple HOTE = new Exemple();
    final Level monde = new Level(false);
    final CloudEntity nuage = HOTE.invoquer(monde, new CompoundTag());
    final Player joueur = new Player(monde);

    @Test
    void laSourisDuPiloteSeulRegleLeTangage() {
        HOTE.tick(nuage, joueur, 0.0f, 0.0f, 4.0f);
        assertEquals(0.0f, nuage.getTangage());
        assertEquals(4.0f, joueur.getXRot());
        joueur.startRiding(nuage);
        // While riding, the 5 that the mouse adds to the player's pitch moves into the cloud's
        // tangage, and the player is set back to 4.
        HOTE.tick(nuage, joueur, 0.0f, 0.0f, 5.0f);
        assertEquals(5.0f, nuage.getTangage());
        assertEquals(4.0f, joueur.getXRot());
    }

    @Test
    void laCameraPrendLesAnglesSignesDuNuage() {
        nuage.setTangage(-20.0f);
        nuage.setRoulis(10.0f);
        assertEquals(0.0f, HOTE.camera(joueur).getPitch());
        joueur.startRiding(nuage);
        assertEquals(-20.0f, HOTE.camera(joueur).getPitch(), 1e-4);
        assertEquals(10.0f, HOTE.camera(joueur).getRoll(), 1e-4);
    }

    @Test
    void leNuageEstRenduEntierTeinteEtAQuatreFoisSaTaille() {
        nuage.setTeinte(0x88CCFF);
        Exemple.Image image = HOTE.rendre(nuage);
        // Nine boxes of eight corners: the mass, four flanks, the rump and three trail segments.
        assertEquals(72, image.sommets);
        // The tint 0x88CCFF comes out with full alpha as the only color. The texture must exist on
        // the classpath, or RenderType.entityTranslucent throws.
        assertEquals(Set.of(0xFF88CCFF), image.couleurs);
        assertEquals(ResourceLocation.fromNamespaceAndPath("draretro_cloud", "textures/entity/nuage.png"), image.texture);
        assertEquals(4.0f, image.max.x - image.min.x, 1e-4);
    }
}
