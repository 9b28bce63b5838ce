// Stand-in for the game, Minecraft 1.21.1 (not its code).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected float shadowRadius;

    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    /** The name tag, drawn by the game here, is left out of this stand-in. */
    public void render(T entity, float yRot, float partialTick, PoseStack pose, MultiBufferSource buffers,
                       int light) {
    }

    public abstract ResourceLocation getTextureLocation(T entity);
}
