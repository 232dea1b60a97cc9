// Stand-in for Minecraft's class, not the real one.
package net.minecraft;

public enum ChatFormatting {
    GRAY, RED, YELLOW, GOLD, GREEN
}
