// Stand-in for Minecraft's class, not the real one.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    WOOD
}
