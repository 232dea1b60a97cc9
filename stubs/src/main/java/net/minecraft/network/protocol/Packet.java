// Stand-in for Minecraft's class, not the real one.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
