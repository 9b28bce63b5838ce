// Stand-in for the game, Minecraft 1.21.1 (not its code).
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Position, motion, angles and riders; no collisions and no network. */
public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    protected final SynchedEntityData entityData;
    protected boolean blocksBuilding = true;
    public int tickCount;
    public float yRotO;
    private float yRot;
    private float xRot;
    private boolean noGravity;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private final List<Entity> passengers = new ArrayList<>();
    @Nullable
    private Entity vehicle;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

    protected abstract void readAdditionalSaveData(CompoundTag tag);

    protected abstract void addAdditionalSaveData(CompoundTag tag);

    /**
     * Reads only the subclass's data. The game's load also reads position, motion, rotation and
     * more, and saveWithoutId writes them.
     */
    public void load(CompoundTag tag) {
        readAdditionalSaveData(tag);
    }

    public CompoundTag saveWithoutId(CompoundTag tag) {
        addAdditionalSaveData(tag);
        return tag;
    }

    public Level level() {
        return level;
    }

    public void tick() {
        yRotO = yRot;
        tickCount++;
    }

    public void move(MoverType type, Vec3 motion) {
        position = position.add(motion);
    }

    public Vec3 position() {
        return position;
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    public boolean isNoGravity() {
        return noGravity;
    }

    public void setNoGravity(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public InteractionResult interact(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    /**
     * Unlike the game, a rider already on another vehicle is not taken off it first.
     */
    public boolean startRiding(Entity vehicle) {
        if (vehicle == this.vehicle || !vehicle.canAddPassenger(this)) {
            return false;
        }
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    @Nullable
    public Entity getVehicle() {
        return vehicle;
    }

    public List<Entity> getPassengers() {
        return List.copyOf(passengers);
    }

    public boolean isVehicle() {
        return !passengers.isEmpty();
    }

    @Nullable
    public Entity getFirstPassenger() {
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    @Nullable
    public LivingEntity getControllingPassenger() {
        return null;
    }

    protected boolean canAddPassenger(Entity passenger) {
        return passengers.isEmpty();
    }

    protected Vec3 getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float partialTick) {
        return new Vec3(0.0, dimensions.height(), 0.0);
    }

    /**
     * The game moves only its own passengers and subtracts the rider's attachment point; this sets
     * the position of any given entity.
     */
    public void positionRider(Entity passenger) {
        passenger.position = position.add(getPassengerAttachmentPoint(passenger, type.getDimensions(), 1.0f));
    }

    public boolean dismountsUnderwater() {
        return true;
    }

    public boolean shouldRiderSit() {
        return true;
    }

    /**
     * Always false here; the game also weighs the invulnerable flag, removal and damage types.
     */
    public boolean isInvulnerableTo(DamageSource source) {
        return false;
    }

    public boolean isRemoved() {
        // Nothing removes an entity in this stand-in.
        return false;
    }

    public boolean isPickable() {
        return false;
    }

    public boolean isPushable() {
        return false;
    }

    public boolean canBeCollidedWith() {
        return false;
    }
}
