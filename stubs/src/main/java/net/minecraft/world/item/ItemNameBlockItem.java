// Stand-in for Minecraft's class, not the real one.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

/** Places its block but keeps the item's own name. */
public class ItemNameBlockItem extends BlockItem {
    public ItemNameBlockItem(Block block, Properties properties) {
        super(block, properties);
    }

    @Override
    public String getDescriptionId() {
        return makeDescriptionId("item", ForgeRegistries.ITEMS.getKey(this));
    }
}
