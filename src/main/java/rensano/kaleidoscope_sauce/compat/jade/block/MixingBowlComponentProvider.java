/*
 * Shows what is inside a mixing bowl in Jade tooltips, split across the two sides.
 * appendServerData reads the block entity's items and packs the non-empty stacks into a
 * "MixingBowlItems" compound. appendTooltip reads that compound back from the accessor's server
 * data and adds an icon plus the name for each stack. Both methods must agree on the layout: a
 * "Count" int plus keys "Item0" to "Item(Count-1)", numbered with no gaps. One enum constant
 * serves both registrations.
 */
package rensano.kaleidoscope_sauce.compat.jade.block;

import rensano.kaleidoscope_sauce.blockentity.MixingBowlBlockEntity;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;
import snownee.jade.api.ui.IElementHelper;

public enum MixingBowlComponentProvider implements IBlockComponentProvider, IServerDataProvider<BlockAccessor> {
    INSTANCE;

    @Override
    public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
        // If no bowl data came with the accessor, the tooltip is left untouched.
        if (accessor.getServerData().m_128441_("MixingBowlItems")) {
            CompoundTag tag = accessor.getServerData().m_128469_("MixingBowlItems");
            int count = tag.m_128451_("Count");
            IElementHelper helper = tooltip.getElementHelper();
            // Count bounds the loop, and because the keys have no gaps every "Item" + i read here
            // was written by appendServerData.
            for (int i = 0; i < count; i++) {
                ItemStack stack = ItemStack.m_41712_(tag.m_128469_("Item" + i));
                if (!stack.m_41619_()) {
                    tooltip.add(helper.smallItem(stack));
                    // append adds the name to the line just started by the small item icon, so
                    // each stack takes one line.
                    tooltip.append(Component.m_237113_(" ").m_7220_(stack.m_41786_()));
                }
            }
        }
    }

    @Override
    public void appendServerData(CompoundTag data, BlockAccessor accessor) {
        if (accessor.getBlockEntity() instanceof MixingBowlBlockEntity bowl) {
            NonNullList<ItemStack> items = bowl.getItems();
            CompoundTag tag = new CompoundTag();
            int count = 0;
            // count advances only for non-empty stacks, so the keys stay dense. For example, slots
            // [A, empty, B] give Item0=A, Item1=B and Count=2.
            for (int i = 0; i < items.size(); i++) {
                ItemStack stack = items.get(i);
                if (!stack.m_41619_()) {
                    tag.m_128365_("Item" + count, stack.m_41739_(new CompoundTag()));
                    count++;
                }
            }
            tag.m_128405_("Count", count);
            data.m_128365_("MixingBowlItems", tag);
        }
    }

    @Override
    public ResourceLocation getUid() {
        // Shared identifier for both the tooltip and server data roles of this provider.
        return new ResourceLocation("kaleidoscope_sauce", "mixing_bowl");
    }
}
