package fr.draretro.cloud;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Le nuage que l'on chevauche.
 * <p>
 * Une poussee mesuree dans l'axe du nez, un frein d'inertie et une vitesse
 * plafonnee. Le LACET suit la vue du pilote, les touches regissent la
 * poussee et le ROULIS ; le TANGAGE (montee/descente) se regle a la souris.
 * Sans pilote, les inclinaisons reviennent doucement a plat.
 */
public class CloudEntity extends Entity {

    // ---- donnees synchronisees client/serveur ----
    /** Tangage : inclinaison nez haut/bas, en degres. */
    private static final EntityDataAccessor<Float> TANGAGE =
            SynchedEntityData.defineId(CloudEntity.class, EntityDataSerializers.FLOAT);
    /** Roulis : inclinaison latérale gauche/droite, en degres. */
    private static final EntityDataAccessor<Float> ROULIS =
            SynchedEntityData.defineId(CloudEntity.class, EntityDataSerializers.FLOAT);
    /** Teinte du nuage. */
    private static final EntityDataAccessor<Integer> TEINTE =
            SynchedEntityData.defineId(CloudEntity.class, EntityDataSerializers.INT);

    public static final int BLANC = 0xFFFFFF;

    // ---- physique de chevauchable ----
    private static final double  POUSSEE       = 0.055;
    /**
     * Speed is capped after thrust is added, so the drag factor never has to hold the top speed
     * alone.
     */
    private static final double  VITESSE_MAX   = 1.15;
    /**
     * Applied every tick, ridden or not: with no thrust, speed falls to about 0.94^12, roughly
     * half, in twelve ticks.
     */
    private static final double  INERTIE       = 0.94;
    private static final float   ROULIS_PAR_TICK = 3.2f;
    private static final float   ROULIS_MAX      = 55.0f;
    /**
     * The fraction of roll kept each tick when no key is held: 55 degrees drops under 1 degree in
     * about 26 ticks.
     */
    private static final float   RETOUR_A_PLAT   = 0.86f;

    /** Temps de vol anime cote rendu (ondulation). */
    public float tempsAnimation;

    public CloudEntity(EntityType<? extends CloudEntity> type, Level level) {
        super(type, level);
        // The cloud only falls or rises through its own delta movement, never through gravity.
        setNoGravity(true);
        this.blocksBuilding = false;
    }

    // ============================================================
    // Donnees synchronisees
    // ============================================================

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(TANGAGE, 0.0f);
        builder.define(ROULIS, 0.0f);
        builder.define(TEINTE, BLANC);
    }

    public float getTangage() {
        return entityData.get(TANGAGE);
    }

    public void setTangage(float degres) {
        // Stored in 0..360 so every reader goes through signe() to get a signed tilt.
        entityData.set(TANGAGE, wrap360(degres));
    }

    public float getRoulis() {
        return entityData.get(ROULIS);
    }

    public void setRoulis(float degres) {
        entityData.set(ROULIS, wrap360(degres));
    }

    public int getTeinte() {
        return entityData.get(TEINTE);
    }

    public void setTeinte(int rgb) {
        entityData.set(TEINTE, rgb);
    }

    /**
     * Java's % keeps the dividend's sign, so -30 % 360 is -30; adding 360 gives 330.
     */
    private static float wrap360(float d) {
        d %= 360.0f;
        return d < 0 ? d + 360.0f : d;
    }

    /** Convertit une valeur 0-360 en inclinaison signee -180..180. */
    public static float signe(float d) {
        // For example, 330 becomes -30 and 180 stays 180.
        d = wrap360(d);
        return d > 180.0f ? d - 360.0f : d;
    }

    // ============================================================
    // Chevauchable
    // ============================================================

    @Override
    public InteractionResult interact(Player joueur, InteractionHand main) {
        // Sneak-use is passed on so the player can act on the cloud without mounting it.
        if (joueur.isSecondaryUseActive()) {
            return InteractionResult.PASS;
        }
        // Mounting is decided only server side and only when nobody rides yet.
        if (!level().isClientSide() && !isVehicle()) {
            return joueur.startRiding(this)
                    ? InteractionResult.CONSUME : InteractionResult.PASS;
        }
        return InteractionResult.sidedSuccess(level().isClientSide());
    }

    @Nullable
    public LivingEntity getControllingPassenger() {
        // Only a player in the first seat steers; any other passenger leaves the cloud drifting.
        return getFirstPassenger() instanceof Player pilote ? pilote : null;
    }

    @Override
    protected Vec3 getPassengerAttachmentPoint(Entity passager, EntityDimensions taille, float echelle) {
        // Place le joueur a 62 % de la hauteur du nuage
        return new Vec3(0.0, taille.height() * 0.62, 0.0);
    }

    @Override
    protected boolean canAddPassenger(Entity passager) {
        // Keeps the cloud to a single rider, matching getControllingPassenger.
        return getPassengers().isEmpty();
    }

    @Override
    public boolean dismountsUnderwater() {
        return false;
    }

    @Override
    public boolean shouldRiderSit() {
        return false;
    }

    // ============================================================
    // Boucle de vol
    // ============================================================

    @Override
    public void tick() {
        super.tick();
        tempsAnimation++;

        // Runs on both sides, so client and server predict the same motion from the rider's input.
        if (getControllingPassenger() instanceof Player joueur) {
            piloter(joueur);
        } else {
            deriver();
        }

        // Movement comes before drag, so this tick's thrust is applied in full once.
        move(MoverType.SELF, getDeltaMovement());
        setDeltaMovement(getDeltaMovement().scale(INERTIE));
    }

    /** Conduite au pilote : le lacet suit la vue, la pousee suit le tangage. */
    private void piloter(Player joueur) {
        // Le LACET suit toujours la vue (sert aussi sans bouger)
        this.setYRot(joueur.getYRot());
        // Setting the previous yaw too stops the renderer from interpolating a turn between ticks.
        this.yRotO = this.getYRot();

        float avance = joueur.zza;   // + devant, - derriere
        float lateral = joueur.xxa;  // + gauche, - droite

        // ---- POUSSEE selon le tangage ----
        if (avance != 0) {
            // Yaw 0 points to +Z in the game, hence -sin and cos for the heading.
            float cap   = this.getYRot() * Mth.DEG_TO_RAD;
            // A positive pitch tilts the nose down, so the vertical part is -sin(pitch).
            float pente = signe(getTangage()) * Mth.DEG_TO_RAD;
            double cp = Math.cos(pente);
            Vec3 sens = new Vec3(-Math.sin(cap) * cp,
                                 -Math.sin(pente),
                                 Math.cos(cap) * cp);
            setDeltaMovement(getDeltaMovement().add(sens.scale(POUSSEE * avance)));
        }

        // ---- ROULIS des touches lateral sinon retour à plat ----
        float roulis = signe(getRoulis());
        if (lateral != 0) {
            // Holding the key for 17 ticks at 3.2 degrees reaches the 55 degree limit.
            roulis = Mth.clamp(roulis - lateral * ROULIS_PAR_TICK, -ROULIS_MAX, ROULIS_MAX);
        } else {
            roulis *= RETOUR_A_PLAT;
            // Snaps to zero so the multiplication does not leave a tiny roll forever.
            if (Math.abs(roulis) < 0.05f) roulis = 0.0f;
        }
        setRoulis(roulis);

        // Vitesse maitrisee
        Vec3 v = getDeltaMovement();
        // Measured on the full 3D vector, so climbing is capped as much as flat flight.
        if (v.length() > VITESSE_MAX) {
            setDeltaMovement(v.normalize().scale(VITESSE_MAX));
        }
        // Le TANGAGE n'est PAS rappele : c'est la souris qui le regle.
        // Il ne revient a plat que sans pilote, dans deriver().
    }

    /** Pas de pilote : inclinaisons qui reviennent doucement a plat. */
    private void deriver() {
        float roulis = signe(getRoulis());
        // The 0.05 degree threshold ends the geometric decay at exactly flat.
        if (Math.abs(roulis) > 0.05f) setRoulis(roulis * RETOUR_A_PLAT);
        else if (roulis != 0) setRoulis(0.0f);

        float tangage = signe(getTangage());
        if (Math.abs(tangage) > 0.05f) setTangage(tangage * RETOUR_A_PLAT);
        else if (tangage != 0) setTangage(0.0f);
    }

    // ============================================================
    // Non-vie
    // ============================================================

    @Override
    public boolean isInvulnerableTo(DamageSource source) {
        // The cloud takes no damage from any source.
        return true;
    }

    @Override
    public boolean isPickable() {
        // Must be pickable to be right-clicked and mounted.
        return !isRemoved();
    }

    @Override
    public boolean isPushable() {
        return false;
    }

    @Override
    public boolean canBeCollidedWith() {
        return true;
    }

    // ============================================================
    // Persistance
    // ============================================================

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        setTangage(tag.getFloat("Tangage"));
        setRoulis(tag.getFloat("Roulis"));
        // Saves without the key fall back to white; a missing angle already reads as 0.
        setTeinte(tag.contains("Teinte") ? tag.getInt("Teinte") : BLANC);
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        tag.putFloat("Tangage", getTangage());
        tag.putFloat("Roulis", getRoulis());
        tag.putInt("Teinte", getTeinte());
    }
}
