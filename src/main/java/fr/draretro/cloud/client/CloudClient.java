package fr.draretro.cloud.client;

import fr.draretro.cloud.DraretroCloud;
import fr.draretro.cloud.CloudEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;

/**
 * Branchements cote client (rendu, modele, camera) et controles souris.
 */
@EventBusSubscriber(modid = DraretroCloud.MOD_ID, value = Dist.CLIENT)
public class CloudClient {

    /**
     * Nested listener for the registration events, kept apart from the per-tick handlers.
     */
    @EventBusSubscriber(modid = DraretroCloud.MOD_ID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class Rendu {

        @SubscribeEvent
        public static void couches(EntityRenderersEvent.RegisterLayerDefinitions e) {
            e.registerLayerDefinition(CloudLayers.NUAGE, CloudModel::creerCouche);
        }

        @SubscribeEvent
        public static void rendus(EntityRenderersEvent.RegisterRenderers e) {
            e.registerEntityRenderer(DraretroCloud.NUAGE.get(), CloudRenderer::new);
        }
    }

    /** Regard du joueur au tick precedent : le jeu recopie deja le regard dans xRotO avant ce tick. */
    private static float regardPrecedent;

    /**
     * La SOURIS regle le tangage : la variation verticale du regard du pilote
     * s'ajoute au tangage du nuage, puis le regard du joueur est ramene a sa
     * valeur precedente.
     */
    @SubscribeEvent
    public static void pilotageSouris(ClientTickEvent.Post e) {
        // The mouse only steers when the local player rides the cloud and is its pilot.
        Minecraft mc = Minecraft.getInstance();
        Player joueur = mc.player;
        if (joueur == null
                || !(joueur.getVehicle() instanceof CloudEntity nuage)
                || nuage.getControllingPassenger() != joueur) {
            if (joueur != null) regardPrecedent = joueur.getXRot();
            return;
        }
        // Vertical mouse motion between two ticks becomes pitch change.
        float delta = joueur.getXRot() - regardPrecedent;
        if (delta != 0) {
            nuage.setTangage(nuage.getTangage() + delta);
            // Restoring the look angle keeps the player's head level, so the mouse drives only the
            // cloud's pitch.
            joueur.setXRot(regardPrecedent); // annule l'effet visuel du regard
        }
    }

    /** La camera s'incline avec le tangage et le roulis du nuage. */
    @SubscribeEvent
    public static void orienterCamera(ViewportEvent.ComputeCameraAngles e) {
        // The camera takes the cloud's signed angles directly, replacing the player's pitch.
        if (e.getCamera().getEntity() instanceof Player joueur
                && joueur.getVehicle() instanceof CloudEntity nuage) {
            e.setPitch(CloudEntity.signe(nuage.getTangage()));
            e.setRoll(CloudEntity.signe(nuage.getRoulis()));
        }
    }
}
