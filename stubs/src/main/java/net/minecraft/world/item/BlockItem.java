// Stand-in for Minecraft's class, not the real one.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    /** Places the block beside the clicked face, in the state the block picks for the placement. */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        BlockPlaceContext place = new BlockPlaceContext(context);
        Level level = place.m_43725_();
        BlockPos pos = place.m_8083_();
        // Only air is replaced here, while the game also places into replaceable blocks such as
        // grass and checks that no entity is in the way.
        if (!level.m_8055_(pos).m_60795_()) {
            return InteractionResult.FAIL;
        }
        BlockState state = block.m_5573_(place);
        if (state == null) {
            return InteractionResult.FAIL;
        }
        level.m_7731_(pos, state, 11);
        Player player = place.m_43723_();
        if (player == null || !player.m_150110_().f_35937_) {
            place.m_43722_().m_41774_(1);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public String getDescriptionId() {
        return block.getDescriptionId();
    }
}
