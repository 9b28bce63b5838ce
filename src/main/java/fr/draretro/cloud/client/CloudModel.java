package fr.draretro.cloud.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import fr.draretro.cloud.CloudEntity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * Modele procedural du nuage : une MASSE CENTRALE entouree de flancs et d'une
 * croupe, et, derriere la croupe, UNE TRAINE de segments qui ondulent chacun
 * un peu plus que le precedent, comme un drapeau dans le vent (elle part du
 * corps et s'amenuise vers le bout).
 */
public class CloudModel extends EntityModel<CloudEntity> {

    // ---- corps rebondi
    private final ModelPart masse;
    /**
     * The front and rear flanks move as left/right pairs in setupAnim.
     */
    private final ModelPart flancAvantGauche;
    private final ModelPart flancAvantDroit;
    private final ModelPart flancArriereGauche;
    private final ModelPart flancArriereDroit;
    private final ModelPart croupe;

    // ---- traîne en drapeau : chaque segment est le fils du precedent
    private final ModelPart traineBase;
    private final ModelPart traineMilieu;
    private final ModelPart traineBout;

    /**
     * Child names must match those built in creerCouche; trail segments are fetched from their
     * parent, not the root.
     */
    public CloudModel(ModelPart racine) {
        this.masse             = racine.getChild("masse");
        this.flancAvantGauche  = racine.getChild("flanc_avant_gauche");
        this.flancAvantDroit   = racine.getChild("flanc_avant_droit");
        this.flancArriereGauche= racine.getChild("flanc_arriere_gauche");
        this.flancArriereDroit = racine.getChild("flanc_arriere_droit");
        this.croupe            = racine.getChild("croupe");
        this.traineBase        = racine.getChild("traine_base");
        this.traineMilieu      = traineBase.getChild("traine_milieu");
        this.traineBout        = traineMilieu.getChild("traine_bout");
    }

    /**
     * Boxes are in model pixels, 16 per block before the renderer's scale of 4.
     */
    public static LayerDefinition creerCouche() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition r = mesh.getRoot();

        // Masse centrale : large et longue.
        r.addOrReplaceChild("masse",
                CubeListBuilder.create().texOffs(24, 8)
                        .addBox(-6.0F, -4.0F, -7.0F, 12.0F, 9.0F, 14.0F),
                PartPose.offset(0.0F, 8.0F, 0.0F));
        // Negative X is the model's right once the renderer flips X.
        r.addOrReplaceChild("flanc_avant_droit",
                CubeListBuilder.create().texOffs(0, 18)
                        .addBox(-2.0F, -3.0F, -3.0F, 2.0F, 6.0F, 6.0F),
                PartPose.offset(-6.0F, 8.0F, -4.0F));
        // Mirrored so the left flank reuses the right flank's texture region.
        r.addOrReplaceChild("flanc_avant_gauche",
                CubeListBuilder.create().texOffs(0, 18).mirror()
                        .addBox(0.0F, -3.0F, -3.0F, 2.0F, 6.0F, 6.0F),
                PartPose.offset(6.0F, 8.0F, -4.0F));
        r.addOrReplaceChild("flanc_arriere_droit",
                CubeListBuilder.create().texOffs(0, 32)
                        .addBox(-2.0F, -3.0F, -2.5F, 2.0F, 6.0F, 6.0F),
                PartPose.offset(-5.5F, 9.0F, 2.0F));
        r.addOrReplaceChild("flanc_arriere_gauche",
                CubeListBuilder.create().texOffs(0, 32).mirror()
                        .addBox(0.0F, -3.0F, -2.5F, 2.0F, 6.0F, 6.0F),
                PartPose.offset(5.5F, 9.0F, 2.0F));
        r.addOrReplaceChild("croupe",
                CubeListBuilder.create().texOffs(0, 46)
                        .addBox(-4.0F, -3.0F, 0.0F, 8.0F, 6.0F, 2.0F),
                PartPose.offset(0.0F, 8.0F, 7.0F));

        // Traîne : du corps vers le bout, les cubes RETRECISSENT ; chaque
        // segment est attache au precedent.
        PartDefinition traineBase = r.addOrReplaceChild("traine_base",
                CubeListBuilder.create().texOffs(96, 20)
                        .addBox(-2.5F, -2.5F, -2.5F, 5.0F, 5.0F, 5.0F),
                PartPose.offset(0.0F, 8.0F, 11.0F));
        // Offsets are relative to the parent segment, so each swing adds to the one before it.
        PartDefinition traineMilieu = traineBase.addOrReplaceChild("traine_milieu",
                CubeListBuilder.create().texOffs(80, 22)
                        .addBox(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F),
                PartPose.offset(0.0F, 0.0F, 5.5F));
        traineMilieu.addOrReplaceChild("traine_bout",
                CubeListBuilder.create().texOffs(84, 16)
                        .addBox(-1.5F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F),
                PartPose.offset(0.0F, 0.0F, 4.5F));

        // Texture offsets above must fit within this 128 by 64 sheet.
        return LayerDefinition.create(mesh, 128, 64);
    }

    @Override
    public void setupAnim(CloudEntity nuage, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        // Uses the per-tick counter, not ageInTicks, so the motion is not interpolated between
        // ticks.
        float t = nuage.tempsAnimation;

        // ---- ondulation du corps
        float onde = Mth.sin(t * 0.055f);
        // Front and rear flanks move in opposite phase to the mass, giving a rocking bulge.
        masse.y = 8.0f + onde * 0.4f;
        flancAvantDroit.y  = 8.0f - onde * 0.9f;
        flancAvantGauche.y = flancAvantDroit.y;
        flancArriereDroit.y  = 9.0f + onde * 0.9f;
        flancArriereGauche.y = flancArriereDroit.y;
        croupe.y = 8.0f + Mth.cos(t * 0.05f) * 0.5f;

        // ---- la traîne ondule comme un drapeau : plus on va loin du corps,
        //      plus le segment se balance, avec un retard de phase croissant.
        traineBase.y = 8.0f - onde * 0.6f;
        traineBase.yRot = Mth.sin(t * 0.045f) * 0.16f;
        traineBase.xRot = Mth.cos(t * 0.04f) * 0.08f;

        // Each segment lags by 0.7 rad and swings more (0.16, 0.22, 0.28), so the wave travels
        // down the trail.
        traineMilieu.yRot = Mth.sin(t * 0.045f - 0.7f) * 0.22f;
        traineMilieu.xRot = Mth.cos(t * 0.04f - 0.7f) * 0.11f;

        traineBout.yRot = Mth.sin(t * 0.045f - 1.4f) * 0.28f;
        traineBout.xRot = Mth.cos(t * 0.04f - 1.4f) * 0.14f;
    }

    @Override
    public void renderToBuffer(PoseStack pose, VertexConsumer buffer, int light, int overlay, int color) {
        masse.render(pose, buffer, light, overlay, color);
        flancAvantDroit.render(pose, buffer, light, overlay, color);
        flancAvantGauche.render(pose, buffer, light, overlay, color);
        flancArriereDroit.render(pose, buffer, light, overlay, color);
        flancArriereGauche.render(pose, buffer, light, overlay, color);
        croupe.render(pose, buffer, light, overlay, color);
        // Le milieu et le bout de la traîne sont rendus avec la base (enfants).
        traineBase.render(pose, buffer, light, overlay, color);
    }
}
