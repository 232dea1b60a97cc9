/*
 * Adds one tooltip line for the sauce bowl, taken from the block state's LEVEL property. Nothing
 * comes from the server, so only the client registers it.
 */
package rensano.kaleidoscope_sauce.compat.jade.block;

import rensano.kaleidoscope_sauce.block.SauceBowlBlock;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;

public enum SauceBowlComponentProvider implements IBlockComponentProvider {
    INSTANCE;

    @Override
    public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
        BlockState state = accessor.getBlockState();
        int level = state.m_61143_(SauceBowlBlock.LEVEL);
        // The translation gets two arguments: the current level and a fixed maximum of 4. A bowl
        // at level 2, for example, passes 2 and 4.
        tooltip.add(Component.m_237110_(
                "jade.kaleidoscope_sauce.sauce_bowl.level",
                level,
                4
        ));
    }

    @Override
    public ResourceLocation getUid() {
        // Identifier Jade uses to tell this provider apart from the mixing bowl one.
        return new ResourceLocation("kaleidoscope_sauce", "sauce_bowl");
    }
}
