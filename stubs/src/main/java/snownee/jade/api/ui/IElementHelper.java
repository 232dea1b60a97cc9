// Stand-in for Jade's class, not the real one.
package snownee.jade.api.ui;

import net.minecraft.world.item.ItemStack;

public interface IElementHelper {
    IElement smallItem(ItemStack stack);
}
