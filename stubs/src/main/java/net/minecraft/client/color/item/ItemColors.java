// Stand-in for Minecraft's class, not the real one.
package net.minecraft.client.color.item;

import net.minecraft.world.item.ItemStack;

public class ItemColors {
    /** The tint of one layer of an item; -1 (none) as no item colour handler is registered in the stand-in. */
    public int getColor(ItemStack stack, int tintIndex) {
        return -1;
    }
}
