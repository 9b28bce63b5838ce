// Exemple : joue le role de l'hote (le chargeur NeoForge et le jeu), hors de Minecraft.
package fr.draretro.cloud.exemple;

import java.text.DecimalFormat;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.joml.Vector3f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import fr.draretro.cloud.CloudEntity;
import fr.draretro.cloud.DraretroCloud;
import fr.draretro.cloud.client.CloudClient;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;

/** Charge le mod, puis fait voler, filmer, rendre et sauver un nuage. */
public final class Exemple {

    public final IEventBus busMod = BusBuilder.builder().markerType(IModBusEvent.class).build();
    public final IEventBus busJeu = BusBuilder.builder().build();
    public final EntityRenderer<CloudEntity> rendu;

    @SuppressWarnings("unchecked")
    public Exemple() {
        new DraretroCloud(busMod);
        inscrire(CloudClient.class);
        inscrire(CloudClient.Rendu.class);
        var couches = busMod.post(new EntityRenderersEvent.RegisterLayerDefinitions()).layers;
        var rendus = busMod.post(new EntityRenderersEvent.RegisterRenderers()).renderers;
        rendu = ((EntityRendererProvider<CloudEntity>) rendus.get(DraretroCloud.NUAGE.get()))
                .create(new EntityRendererProvider.Context(couches));
    }

    /** A class marked for this mod on the client goes on the bus that its mark names. */
    private void inscrire(Class<?> abonne) {
        // The loader would find subscriber classes itself by scanning the mod and would check the
        // running side. Here only the two classes passed by the constructor are looked at, and the
        // client side is always assumed.
        EventBusSubscriber marque = abonne.getAnnotation(EventBusSubscriber.class);
        if (marque != null && marque.modid().equals(DraretroCloud.MOD_ID)
                && List.of(marque.value()).contains(Dist.CLIENT)) {
            (marque.bus() == EventBusSubscriber.Bus.MOD ? busMod : busJeu).register(abonne);
        }
    }

    /** Comme /summon draretro_cloud:nuage ~ ~ ~ {...}. */
    public CloudEntity invoquer(Level monde, CompoundTag nbt) {
        // Unlike /summon, the cloud is not added to the world, and its position stays at the
        // origin.
        CloudEntity nuage = DraretroCloud.NUAGE.get().create(monde);
        nuage.load(nbt);
        return nuage;
    }

    /** Un tick du jeu : le joueur, sa souris, ses touches, le nuage, la place du cavalier, le client. */
    public void tick(CloudEntity nuage, Player joueur, float avance, float lateral, float souris) {
        // The mouse turns the player between ticks, before the player's own tick.
        joueur.setXRot(joueur.getXRot() + souris);
        joueur.tick();
        joueur.zza = avance;
        joueur.xxa = lateral;
        nuage.tick();
        nuage.positionRider(joueur);
        // The local player field is overwritten with the given player on every tick, so the client
        // handler sees that one.
        Minecraft.getInstance().player = joueur;
        busJeu.post(new ClientTickEvent.Post());
    }

    public ViewportEvent.ComputeCameraAngles camera(Player joueur) {
        return busJeu.post(new ViewportEvent.ComputeCameraAngles(new Camera(joueur), joueur.getXRot(), 0.0f));
    }

    public Image rendre(CloudEntity nuage) {
        Image image = new Image();
        // Called directly with a fresh pose, unlike the game's dispatcher, which first moves the
        // pose to the entity's place near the camera. The vertices here are in the entity's own
        // frame.
        rendu.render(nuage, nuage.getYRot(), 1.0f, new PoseStack(), image, 0xF000F0);
        return image;
    }

    /** Compte les sommets, garde leurs couleurs, leurs bornes et la texture demandee. */
    public static final class Image implements MultiBufferSource, VertexConsumer {
        public int sommets;
        public final Set<Integer> couleurs = new LinkedHashSet<>();
        public final Vector3f min = new Vector3f(Float.MAX_VALUE);
        public final Vector3f max = new Vector3f(-Float.MAX_VALUE);
        public ResourceLocation texture;

        @Override
        public VertexConsumer getBuffer(RenderType type) {
            texture = type.texture();
            return this;
        }

        @Override
        public void addVertex(float x, float y, float z, int couleur, int overlay, int lumiere) {
            sommets++;
            couleurs.add(couleur);
            min.min(new Vector3f(x, y, z));
            max.max(new Vector3f(x, y, z));
        }
    }

    public static void main(String[] args) {
        float avance = args.length > 0 ? Float.parseFloat(args[0]) : 1.0f;
        float lateral = args.length > 1 ? Float.parseFloat(args[1]) : 1.0f;
        float souris = args.length > 2 ? Float.parseFloat(args[2]) : -1.5f;
        int teinte = args.length > 3 ? Integer.parseInt(args[3], 16) : 0x88CCFF;
        int ticks = args.length > 4 ? Integer.parseInt(args[4]) : 80;

        Exemple hote = new Exemple();
        Level monde = new Level(false);
        CompoundTag nbt = new CompoundTag();
        nbt.putInt("Teinte", teinte);
        CloudEntity nuage = hote.invoquer(monde, nbt);
        Player joueur = new Player(monde);
        System.out.println("Clic droit : " + nuage.interact(joueur, InteractionHand.MAIN_HAND)
                + ", monte : " + (joueur.getVehicle() == nuage));
        for (int t = 1; t <= ticks; t++) {
            // The side key and the mouse act for the first quarter, then are let go.
            boolean tenu = t <= ticks / 4;
            hote.tick(nuage, joueur, avance, tenu ? lateral : 0.0f, tenu ? souris : 0.0f);
            Vec3 p = nuage.position();
            System.out.printf(Locale.ROOT, "tick %d : position %.2f %.2f %.2f, vitesse %.3f, tangage %.1f, roulis %.2f%n",
                    t, p.x(), p.y(), p.z(), nuage.getDeltaMovement().length(),
                    CloudEntity.signe(nuage.getTangage()), CloudEntity.signe(nuage.getRoulis()));
        }
        ViewportEvent.ComputeCameraAngles camera = hote.camera(joueur);
        System.out.println("Camera : tangage " + camera.getPitch() + ", roulis " + camera.getRoll());
        Image image = hote.rendre(nuage);
        System.out.printf("Image : %d sommets, couleurs %s, texture %s, de %s a %s%n", image.sommets,
                image.couleurs.stream().map(Integer::toHexString).toList(), image.texture,
                image.min.toString(new DecimalFormat("0.00")), image.max.toString(new DecimalFormat("0.00")));
        System.out.println("Sauvegarde : " + nuage.saveWithoutId(new CompoundTag()));
    }
}
