// Stand-in for the game, Minecraft 1.21.1 (not its code).
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.joml.Quaternionf;
import org.joml.Vector3f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

/** A baked part: its boxes and named children, placed by an offset and rotations (radians). */
public class ModelPart {
    public float x;
    public float y;
    public float z;
    public float xRot;
    public float yRot;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    /** Sends each box's eight corners, moved by the pose, then renders the children in this pose. */
    public void render(PoseStack pose, VertexConsumer buffer, int light, int overlay, int color) {
        pose.pushPose();
        pose.translate(x / 16.0f, y / 16.0f, z / 16.0f);
        pose.mulPose(new Quaternionf().rotationYXZ(yRot, xRot, 0.0f));
        for (Cube c : cubes) {
            for (int i = 0; i < 8; i++) {
                Vector3f p = pose.last().pose().transformPosition(
                        ((i & 1) == 0 ? c.minX : c.maxX) / 16.0f,
                        ((i & 2) == 0 ? c.minY : c.maxY) / 16.0f,
                        ((i & 4) == 0 ? c.minZ : c.maxZ) / 16.0f, new Vector3f());
                buffer.addVertex(p.x, p.y, p.z, color, overlay, light);
            }
        }
        for (ModelPart child : children.values()) {
            child.render(pose, buffer, light, overlay, color);
        }
        pose.popPose();
    }

    /** A box, from its lower corner to its upper one, in model pixels. */
    public record Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
    }
}
