// Stand-in for the game, Minecraft 1.21.1 (not its code).
package net.minecraft.util;

public final class Mth {
    public static final float DEG_TO_RAD = (float) (Math.PI / 180.0);

    private Mth() {
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Exact, unlike the game's table sine.
     */
    public static float sin(float radians) {
        return (float) Math.sin(radians);
    }

    public static float cos(float radians) {
        return (float) Math.cos(radians);
    }

    /** The shorter way round the circle. */
    public static float rotLerp(float delta, float start, float end) {
        return start + delta * (((end - start) % 360.0f + 540.0f) % 360.0f - 180.0f);
    }
}
