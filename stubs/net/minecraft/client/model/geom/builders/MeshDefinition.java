// Stand-in for the game, Minecraft 1.21.1 (not its code).
package net.minecraft.client.model.geom.builders;

import java.util.List;

import net.minecraft.client.model.geom.PartPose;

public class MeshDefinition {
    private final PartDefinition root = new PartDefinition(List.of(), PartPose.offset(0.0f, 0.0f, 0.0f));

    public PartDefinition getRoot() {
        return root;
    }
}
