/*
 * Drives the cloud entity through the example host and checks mounting, steered and free flight,
 * angle limits and saving. JUnit builds a new instance per test method, so each test gets its own
 * world, cloud and pilot, while the host is shared by the class. The glide test shows that a tick
 * moves the cloud by the full velocity and then scales that velocity by 0.94.
 */
package fr.draretro.cloud;

import static fr.draretro.cloud.CloudEntity.signe;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import fr.draretro.cloud.exemple.Exemple;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

class CloudEntityTest {

    static final Exemple HOTE = new Exemple();
    final Level monde = new Level(false);
    final CloudEntity nuage = HOTE.invoquer(monde, new CompoundTag());
    final Player pilote = new Player(monde);

    @Test
    void unSeulJoueurMonteEtSAssoitA62PourCent() {
        Player accroupi = new Player(monde);
        accroupi.setShiftKeyDown(true);
        // Crouching gives PASS without mounting. On a server world the first plain player mounts
        // with CONSUME, and later ones are refused.
        assertEquals(InteractionResult.PASS, nuage.interact(accroupi, MAIN_HAND));
        assertEquals(InteractionResult.CONSUME, nuage.interact(pilote, MAIN_HAND));
        nuage.interact(new Player(monde), MAIN_HAND);
        assertFalse(new Player(monde).startRiding(nuage));
        assertEquals(List.of(pilote), nuage.getPassengers());
        nuage.positionRider(pilote);
        // 0.62 of the 3.5 height gives 2.17 above the cloud, which sits at the origin.
        assertEquals(3.5 * 0.62, pilote.position().y(), 1e-5);

        Level client = new Level(true);
        Player joueur = new Player(client);
        assertEquals(InteractionResult.SUCCESS, HOTE.invoquer(client, new CompoundTag()).interact(joueur, MAIN_HAND));
        assertNull(joueur.getVehicle());
    }

    @Test
    void lePiloteAvanceSelonLeNezRouleEtEstPlafonne() {
        pilote.startRiding(nuage);
        pilote.setYRot(90.0f);
        nuage.setTangage(-30.0f);
        // Yaw 90 with a tangage of -30 lifting the nose: the velocity is cos 30 toward negative x
        // and sin 30 upward, times 0.055 and then 0.94, about -0.0448 and 0.0259.
        HOTE.tick(nuage, pilote, 1.0f, 1.0f, 0.0f);
        assertEquals(90.0f, nuage.getYRot());
        Vec3 v = nuage.getDeltaMovement();
        assertEquals(-Math.cos(Math.toRadians(30)) * 0.055 * 0.94, v.x(), 1e-6);
        assertEquals(0.5 * 0.055 * 0.94, v.y(), 1e-6);
        assertEquals(-3.2f, signe(nuage.getRoulis()), 1e-4);
        // The cap holds on the 3D vector, so a pure climb is capped too.
        nuage.setDeltaMovement(new Vec3(0.0, 2.0, 0.0));
        HOTE.tick(nuage, pilote, 0.0f, 0.0f, 0.0f);
        // Traced: 2.0 is cut to 1.15, then 0.94 gives 1.081.
        assertEquals(1.15 * 0.94, nuage.getDeltaMovement().length(), 1e-6);
    }

    @Test
    void leRoulisButeA55PuisRevientAPlatEtLeTangageReste() {
        pilote.startRiding(nuage);
        nuage.setTangage(20.0f);
        for (int t = 0; t < 20; t++) HOTE.tick(nuage, pilote, 0.0f, -1.0f, 0.0f);
        assertEquals(55.0f, signe(nuage.getRoulis()));
        // Without input the roll must reach exactly 0 within 60 ticks, while a ridden cloud keeps
        // its pitch of 20.
        for (int t = 0; t < 60; t++) HOTE.tick(nuage, pilote, 0.0f, 0.0f, 0.0f);
        assertEquals(0.0f, nuage.getRoulis());
        assertEquals(20.0f, signe(nuage.getTangage()), 1e-4);
    }

    @Test
    void sansPiloteLeNuageGlisseRalentitEtRevientAPlat() {
        nuage.setTangage(10.0f);
        nuage.setRoulis(-10.0f);
        nuage.setDeltaMovement(new Vec3(1.0, 0.0, 0.0));
        // Pitch and roll ease from 10 to 8.6 toward level in one unridden tick.
        nuage.tick();
        assertEquals(1.0, nuage.position().x(), 1e-6);
        assertEquals(0.94, nuage.getDeltaMovement().x(), 1e-6);
        assertEquals(8.6f, signe(nuage.getTangage()), 1e-4);
        assertEquals(-8.6f, signe(nuage.getRoulis()), 1e-4);
    }

    @Test
    void lesAnglesEtLaTeinteSontSauvesEtRelus() {
        CompoundTag nbt = new CompoundTag();
        nbt.putFloat("Tangage", -30.0f);
        nbt.putFloat("Roulis", 400.0f);
        nbt.putInt("Teinte", 0x123456);
        // Angles are kept in 0 to 360: -30 is stored as 330 and 400 as 40. signe turns 330 back
        // into -30 but leaves 180 as it is.
        CloudEntity lu = HOTE.invoquer(monde, nbt);
        assertEquals(330.0f, lu.getTangage(), 1e-4);
        assertEquals(-30.0f, signe(lu.getTangage()), 1e-4);
        assertEquals(180.0f, signe(180.0f));
        CompoundTag sauve = lu.saveWithoutId(new CompoundTag());
        assertEquals(330.0f, sauve.getFloat("Tangage"), 1e-4);
        assertEquals(40.0f, sauve.getFloat("Roulis"), 1e-4);
        assertEquals(0x123456, sauve.getInt("Teinte"));
        assertEquals(CloudEntity.BLANC, nuage.getTeinte());
    }

    @Test
    void lHoteTrouveUnNuageSansGraviteNiDegatsQuiPorteDebout() {
        assertTrue(nuage.isNoGravity());
        assertTrue(nuage.isInvulnerableTo(new DamageSource()));
        assertTrue(nuage.isPickable());
        assertFalse(nuage.isPushable());
        assertTrue(nuage.canBeCollidedWith());
        assertFalse(nuage.dismountsUnderwater());
        assertFalse(nuage.shouldRiderSit());
    }
}
