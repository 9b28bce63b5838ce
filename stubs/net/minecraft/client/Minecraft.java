// Stand-in for the game, Minecraft 1.21.1 (not its code).
package net.minecraft.client;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    @Nullable
    public Player player;

    public static Minecraft getInstance() {
        return INSTANCE;
    }
}
