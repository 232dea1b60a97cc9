// Stand-in for Minecraft's class, not the real one.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

/** A placement: the block goes beside the clicked face. */
public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(UseOnContext context) {
        super(context);
    }

    @Override
    public BlockPos m_8083_() {
        return super.m_8083_().m_121945_(m_43719_());
    }

    /** The way the player looks; NORTH without a player. */
    public Direction m_8125_() {
        return m_43723_() == null ? Direction.NORTH : m_43723_().getDirection();
    }
}
