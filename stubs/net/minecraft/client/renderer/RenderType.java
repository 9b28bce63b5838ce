// Stand-in for the game, Minecraft 1.21.1 (not its code).
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private final ResourceLocation texture;

    private RenderType(ResourceLocation texture) {
        this.texture = texture;
    }

    public static RenderType entityTranslucent(ResourceLocation texture) {
        String file = "/assets/" + texture.namespace() + "/" + texture.path();
        // A missing file throws here; the game draws a placeholder.
        if (RenderType.class.getResource(file) == null) {
            throw new IllegalStateException("Missing texture " + texture + " (" + file + ")");
        }
        return new RenderType(texture);
    }

    public ResourceLocation texture() {
        return texture;
    }
}
