// Stand-in for Minecraft's class, not the real one.
package net.minecraft.sounds;

public enum SoundSource {
    BLOCKS, PLAYERS
}
