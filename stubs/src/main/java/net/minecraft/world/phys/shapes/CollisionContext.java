// Stand-in for Minecraft's class, not the real one.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
