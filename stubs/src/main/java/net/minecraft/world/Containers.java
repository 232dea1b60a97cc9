// Stand-in for Minecraft's class, not the real one.
package net.minecraft.world;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
    /** Spawns the stack as an item entity; the given stack is used up. */
    public static void m_18992_(Level level, double x, double y, double z, ItemStack stack) {
        if (!stack.m_41619_()) {
            level.addFreshEntity(new ItemEntity(level, x, y, z, stack.m_41620_(stack.getCount())));
        }
    }
}
