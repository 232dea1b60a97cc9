/*
 * A block entity for the sauce bowl that stores no data of its own: saving and loading only defer
 * to the base block entity.
 */
package rensano.kaleidoscope_sauce.blockentity;

import rensano.kaleidoscope_sauce.init.KaleidoscopeSauceBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class SauceBowlBlockEntity extends BlockEntity {
    public SauceBowlBlockEntity(BlockPos pos, BlockState state) {
        super(KaleidoscopeSauceBlockEntities.SAUCE_BOWL.get(), pos, state);
    }

    /**
     * Adds no fields to the saved tag, writing only what the base class writes.
     */
    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
    }
}
