// Stand-in for the game, Minecraft 1.21.1 (not its code).
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND
}
