/*
 * Draws the cloud each frame: it orients the pose by interpolated yaw, then by synced pitch and
 * roll, scales and flips it for CloudModel, poses the body and tail, and renders them translucent
 * with the entity's tint.
 */
package fr.draretro.cloud.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import fr.draretro.cloud.DraretroCloud;
import fr.draretro.cloud.CloudEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/** Renderer du nuage : tangage + roulis en matrice, rendu translucide teinte. */
public class CloudRenderer extends EntityRenderer<CloudEntity> {

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
            DraretroCloud.MOD_ID, "textures/entity/nuage.png");

    /** Grandeur du modele. */
    private static final float ECHELLE = 4.0f;

    private final CloudModel modele;

    public CloudRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        this.modele = new CloudModel(ctx.bakeLayer(CloudLayers.NUAGE));
        // Shadow radius in blocks, drawn under the origin of the large scaled model.
        this.shadowRadius = 2.0f;
    }

    @Override
    public void render(CloudEntity nuage, float yRot, float partialTick,
                       PoseStack pose, MultiBufferSource buffers, int light) {
        pose.pushPose();
        // Orientation suivant le lacet + tangage/roulis
        pose.mulPose(Axis.YP.rotationDegrees(180.0f - Mth.rotLerp(partialTick, nuage.yRotO, nuage.getYRot())));
        // Pitch then roll turn about the axes left by the yaw turn, so they tilt relative to the
        // cloud's heading; the stored 0-360 degrees work unchanged.
        pose.mulPose(Axis.XP.rotationDegrees(nuage.getTangage()));
        pose.mulPose(Axis.ZP.rotationDegrees(nuage.getRoulis()));
        pose.scale(ECHELLE, ECHELLE, ECHELLE);
        // Flips X and Y so the model's downward-growing part offsets come out upright.
        pose.scale(-1.0f, -1.0f, 1.0f);
        // In the scaled, flipped frame, -1.1 moves the model 1.1 × 4 = 4.4 blocks up.
        pose.translate(0.0f, -1.1f, 0.0f);

        // Sets part positions for this frame; it must run before renderToBuffer.
        modele.setupAnim(nuage, 0, 0, nuage.tickCount + partialTick, 0, 0);
        VertexConsumer buffer = buffers.getBuffer(RenderType.entityTranslucent(TEXTURE));
        // Forces full alpha onto the 24-bit tint: white 0xFFFFFF becomes 0xFFFFFFFF, leaving the
        // texture uncoloured.
        int couleur = 0xFF000000 | nuage.getTeinte();
        modele.renderToBuffer(pose, buffer, light, OverlayTexture.NO_OVERLAY, couleur);

        pose.popPose();
        // Popping first keeps the base drawing, such as the name tag, out of the rotated, scaled
        // pose.
        super.render(nuage, yRot, partialTick, pose, buffers, light);
    }

    @Override
    public ResourceLocation getTextureLocation(CloudEntity nuage) {
        return TEXTURE;
    }
}
