// Stand-in for the game, Minecraft 1.21.1 (not its code).
package net.minecraft.network.syncher;

public final class EntityDataAccessor<T> {
    EntityDataAccessor() {
    }
}
