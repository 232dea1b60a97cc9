// Stand-in for Minecraft's class, not the real one.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
