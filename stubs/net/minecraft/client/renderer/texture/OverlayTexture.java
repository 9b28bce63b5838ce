// Stand-in for the game, Minecraft 1.21.1 (not its code).
package net.minecraft.client.renderer.texture;

public final class OverlayTexture {
    /** No hurt flash and no white flash. */
    public static final int NO_OVERLAY = 0;

    private OverlayTexture() {
    }
}
