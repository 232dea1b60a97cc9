// Stand-in for Jade's class, not the real one.
package snownee.jade.api;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** The block looked at, and the data its server providers sent. */
public class BlockAccessor {
    private final Level level;
    private final BlockPos pos;
    private final CompoundTag serverData;

    public BlockAccessor(Level level, BlockPos pos, CompoundTag serverData) {
        this.level = level;
        this.pos = pos;
        this.serverData = serverData;
    }

    public BlockState getBlockState() {
        return level.m_8055_(pos);
    }

    public BlockEntity getBlockEntity() {
        return level.m_7702_(pos);
    }

    public CompoundTag getServerData() {
        return serverData;
    }
}
