// Stand-in for the game, Minecraft 1.21.1 (not its code).
package net.minecraft.network.syncher;

/** The types of synched values; the stand-in has no network to write them to. */
public final class EntityDataSerializers {
    public static final Class<Float> FLOAT = Float.class;
    public static final Class<Integer> INT = Integer.class;

    private EntityDataSerializers() {
    }
}
