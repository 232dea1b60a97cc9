/*
 * Defines a wooden-tier sword item with zero damage and speed modifiers that reports only the
 * sword dig tool action to Forge. It also adds one gray tooltip line from the key
 * tooltip.kaleidoscope_sauce.stir_stick.
 */
package rensano.kaleidoscope_sauce.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

import org.jetbrains.annotations.Nullable;

public class StirStickItem extends SwordItem {
    public StirStickItem() {
        super(Tiers.WOOD, 0, 0f, new Item.Properties().m_41487_(1));
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        // Any other action, including ToolActions.SWORD_SWEEP, gets false here.
        return toolAction == ToolActions.SWORD_DIG;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        tooltipComponents.add(Component.m_237115_("tooltip.kaleidoscope_sauce.stir_stick").m_130940_(ChatFormatting.GRAY));
    }
}
