// Stand-in for the game, Minecraft 1.21.1 (not its code).
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    /**
     * No texture coordinates or normals, unlike the game's addVertex.
     */
    void addVertex(float x, float y, float z, int color, int overlay, int light);
}
