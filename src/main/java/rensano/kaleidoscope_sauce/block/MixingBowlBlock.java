/*
 * A bowl block that faces a horizontal direction and keeps its mixing state in a
 * MixingBowlBlockEntity. On the server, a use runs at most one action, tried in order: take out a
 * finished product, take out everything when the hand is empty, stir when holding a StirStickItem,
 * or else offer the held stack as an ingredient. Contents are dropped when the bowl is replaced by
 * a different block. Only the server gets a ticker, which drives the block entity's tick.
 */
package rensano.kaleidoscope_sauce.block;

import rensano.kaleidoscope_sauce.blockentity.MixingBowlBlockEntity;
import rensano.kaleidoscope_sauce.item.StirStickItem;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class MixingBowlBlock extends HorizontalDirectionalBlock implements EntityBlock {
    /**
     * The box spans 2 to 14 horizontally and 0 to 6 vertically, so the outline is lower and
     * narrower than a full block.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(2, 0, 2, 14, 6, 14);

    public MixingBowlBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state faces NORTH, and placement overrides it.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54117_);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        // The facing is the opposite of the placement context's direction, so a placer looking
        // north gets a bowl facing south.
        return m_49966_().m_61124_(f_54117_, context.m_8125_().m_122424_());
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                        InteractionHand hand, BlockHitResult hit) {
        // The client only reports success, and all changes to the bowl happen on the server.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }

        BlockEntity be = level.m_7702_(pos);
        // The result is PASS if the block entity is missing or of another type.
        if (!(be instanceof MixingBowlBlockEntity bowl)) {
            return InteractionResult.PASS;
        }

        ItemStack held = player.m_21120_(hand);

        // Has a product? Take it out.
        if (bowl.hasResult()) {
            if (bowl.takeOutProduct(player, held)) {
                return InteractionResult.SUCCESS;
            }
            return InteractionResult.PASS;
        }

        // Empty-handed: take out all items
        if (held.m_41619_()) {
            if (bowl.takeOutAll(player)) {
                return InteractionResult.SUCCESS;
            }
            return InteractionResult.PASS;
        }

        // Holding a stir stick: stir
        if (held.m_41720_() instanceof StirStickItem) {
            if (bowl.stir(player)) {
                return InteractionResult.SUCCESS;
            }
            return InteractionResult.PASS;
        }

        // Otherwise: add ingredient
        if (bowl.addIngredient(held)) {
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Dropping happens only when the block itself changes, so a state change on the same
        // block, such as its facing, keeps the contents.
        if (!state.m_60713_(newState.m_60734_())) {
            // Drop all items when broken
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof MixingBowlBlockEntity bowl) {
                bowl.dropAllItems(level, pos);
            }
        }
        // The contents are dropped before super runs, while the block entity can still be looked
        // up at pos.
        super.m_6810_(state, level, pos, newState, isMoving);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new MixingBowlBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state,
            BlockEntityType<T> type) {
        // A null ticker on the client means tick only ever runs server-side.
        if (level.f_46443_) {
            return null;
        }
        // The lambda ignores the generic type and checks the instance at run time before calling
        // tick.
        return (lvl, pos, st, be) -> {
            if (be instanceof MixingBowlBlockEntity bowl) {
                bowl.tick();
            }
        };
    }
}
