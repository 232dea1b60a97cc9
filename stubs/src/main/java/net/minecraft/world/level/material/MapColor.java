// Stand-in for Minecraft's class, not the real one.
package net.minecraft.world.level.material;

public record MapColor(int col) {
    public static final MapColor f_283825_ = new MapColor(0x8F7748);
}
