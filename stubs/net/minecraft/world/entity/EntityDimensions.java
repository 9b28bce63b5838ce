// Stand-in for the game, Minecraft 1.21.1 (not its code).
package net.minecraft.world.entity;

public record EntityDimensions(float width, float height) {
}
