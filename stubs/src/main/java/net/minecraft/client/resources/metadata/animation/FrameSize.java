// Stand-in for Minecraft's class, not the real one.
package net.minecraft.client.resources.metadata.animation;

public record FrameSize(int f_244129_, int f_244503_) {
}
