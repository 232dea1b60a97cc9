/*
 * A sauce bowl block tied to one SauceType, with a LEVEL of 1 to 4 servings. On the server, using
 * a qualifying held stack uses up one serving and hands back a single copy of that stack. The
 * copy's "Sauces" string list holds this sauce's name once. When the last serving is used, the
 * block is removed and drops an Items.f_42399_ stack. Breaking the block outside creative mode
 * drops the sauce item if the bowl is still full, or an Items.f_42399_ stack otherwise.
 */
package rensano.kaleidoscope_sauce.block;

import rensano.kaleidoscope_sauce.blockentity.SauceBowlBlockEntity;
import rensano.kaleidoscope_sauce.init.KaleidoscopeSauceItems;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SauceBowlBlock extends Block implements EntityBlock {
    /**
     * LEVEL 4 means full. The block never stores 0; it is removed instead.
     */
    public static final IntegerProperty LEVEL = IntegerProperty.m_61631_("level", 1, 4);
    private static final VoxelShape SHAPE = Shapes.m_83110_(
            Block.m_49796_(2, 0, 2, 14, 1, 14),    // bowl base
            Block.m_49796_(3, 1, 3, 13, 6, 13)      // bowl body
    );

    /**
     * This is fixed per registered block instance and chooses both the sauce name written onto
     * food and the item dropped when a full bowl is broken.
     */
    private final SauceType sauceType;

    public SauceBowlBlock(SauceType sauceType, BlockBehaviour.Properties properties) {
        super(properties);
        this.sauceType = sauceType;
        // New bowls start full, at level 4.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(LEVEL, 4));
    }

    public SauceType getSauceType() {
        return sauceType;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(LEVEL);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                        InteractionHand hand, BlockHitResult hit) {
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }

        ItemStack held = player.m_21120_(hand);

        BlockEntity be = level.m_7702_(pos);
        if (!(be instanceof SauceBowlBlockEntity)) {
            return InteractionResult.PASS;
        }

        int currentLevel = state.m_61143_(LEVEL);

        // The held stack must pass m_41614_ and be non-empty, or nothing changes and no serving is
        // used.
        if (!held.m_41614_() || held.m_41619_()) {
            return InteractionResult.PASS;
        }

        // Trace from full: 4 becomes 3, then 2, then 1. The fourth use computes 0 and takes the
        // removal branch, so a full bowl serves four uses.
        int newLevel = currentLevel - 1;
        if (newLevel < 1) {
            // The block is removed with its own drops off, and the Items.f_42399_ stack is dropped
            // explicitly just after.
            level.m_7471_(pos, false);
            m_49840_(level, pos, new ItemStack(Items.f_42399_));
            level.m_5594_(null, pos, SoundEvents.f_11983_, SoundSource.BLOCKS, 0.5F, 1.5F);
        } else {
            // Flag 3 updates neighbours and sends the new level to clients.
            level.m_7731_(pos, state.m_61124_(LEVEL, newLevel), 3);
            level.m_5594_(null, pos, SoundEvents.f_12392_, SoundSource.BLOCKS, 0.5F, 1.0F);
        }

        String sauceTypeName = sauceType.m_7912_();
        // The copy is cut to one item, so only one sauced item is made per use, whatever the size
        // of the held stack.
        ItemStack saucedFood = held.m_41777_();
        saucedFood.m_41764_(1);
        CompoundTag tag = saucedFood.m_41784_();
        ListTag sauceList;
        // 9 = list tag, 8 = string tag
        if (tag.m_128425_("Sauces", 9)) {
            sauceList = tag.m_128437_("Sauces", 8);
        } else {
            sauceList = new ListTag();
        }

        boolean alreadyExists = false;
        for (int i = 0; i < sauceList.size(); ++i) {
            if (sauceList.m_128778_(i).equals(sauceTypeName)) {
                alreadyExists = true;
                break;
            }
        }
        // Skipping duplicates keeps each sauce name in the list at most once. A repeat use still
        // costs a serving and still returns the item.
        if (!alreadyExists) {
            sauceList.add(StringTag.m_129297_(sauceTypeName));
            tag.m_128365_("Sauces", sauceList);
        }

        // The original stack shrinks only after the copy is taken. If the inventory cannot take
        // the sauced item, it is dropped at the player instead.
        held.m_41774_(1);
        if (!player.m_150109_().m_36054_(saucedFood)) {
            player.m_36176_(saucedFood, false);
        }

        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        // Creative players (f_35937_) get no drop. Survival breaks give the sauce item only at
        // level 4; any lower level gives an Items.f_42399_ stack.
        if (!level.f_46443_ && !player.m_150110_().f_35937_) {
            int levelValue = state.m_61143_(LEVEL);
            if (levelValue == 4) {
                m_49840_(level, pos, new ItemStack(getSauceItem()));
            } else {
                m_49840_(level, pos, new ItemStack(Items.f_42399_));
            }
        }
        super.m_5707_(level, pos, state, player);
    }

    private Item getSauceItem() {
        // The switch expression has no default, so a new SauceType constant fails to compile until
        // a case is added here.
        return switch (sauceType) {
            case CHILI -> KaleidoscopeSauceItems.CHILI_SAUCE.get();
            case PEANUT -> KaleidoscopeSauceItems.PEANUT_SAUCE.get();
            case SESAME -> KaleidoscopeSauceItems.SESAME_SAUCE.get();
            case SOYBEAN -> KaleidoscopeSauceItems.SOYBEAN_SAUCE.get();
            case SWEET_AND_SOUR -> KaleidoscopeSauceItems.SWEET_AND_SOUR_SAUCE.get();
            case SWEET_BEAN -> KaleidoscopeSauceItems.SWEET_BEAN_SAUCE.get();
            case TOMATO -> KaleidoscopeSauceItems.TOMATO_SAUCE.get();
            case YOLK -> KaleidoscopeSauceItems.YOLK_SAUCE.get();
        };
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new SauceBowlBlockEntity(pos, state);
    }
}
