/*
 * Holds the one model-layer key shared by the client setup, which registers CloudModel's mesh
 * under it, and CloudRenderer, which bakes it.
 */
package fr.draretro.cloud.client;

import fr.draretro.cloud.DraretroCloud;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

/** Localisation de la couche de modele du nuage. */
public final class CloudLayers {

    public static final ModelLayerLocation NUAGE = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath(DraretroCloud.MOD_ID, "nuage"), "main");

    private CloudLayers() {
    }
}
