// Stand-in for the game, Minecraft 1.21.1 (not its code).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    /** Forward (+) or back (-) key. */
    public float zza;
    /** Left (+) or right (-) key. */
    public float xxa;

    protected LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
    }
}
