// Stand-in for Minecraft's class, not the real one.
package net.minecraft.world.entity;

import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

public class Entity {
    private final Level level;
    private double x, y, z;
    /**
     * Real entities derive this from yaw; yaw 0 gives SOUTH.
     */
    private Direction direction = Direction.NORTH;
    private int remainingFireTicks;

    public Entity(Level level) {
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    /** The horizontal way the entity looks. */
    public Direction getDirection() {
        return direction;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public void m_20254_(int seconds) {
        // No fire-protection cut for living entities, unlike the real method.
        remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
    }

    public int getRemainingFireTicks() {
        return remainingFireTicks;
    }

    public void tick() {
        if (remainingFireTicks > 0) {
            remainingFireTicks--;
        }
    }
}
