package rensano.kaleidoscope_sauce.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.RegistryObject;

/**
 * One crop block for every seed. The items are kept as RegistryObjects and only read with get()
 * when needed, because crops are built while blocks register, before any item exists.
 */
public class AllCropBlock extends CropBlock {
    private final RegistryObject<Item> seed;
    private final RegistryObject<Item> produce;

    public AllCropBlock(RegistryObject<Item> seed, RegistryObject<Item> produce) {
        super(BlockBehaviour.Properties.m_284310_().m_60955_());
        this.seed = seed;
        this.produce = produce;
    }

    @Override
    protected ItemLike m_6404_() {
        return seed.get();
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        // A grown crop gives its produce, an unripe one only its seed back. As with the sauce bowl,
        // nothing drops on the client or for a player who can instabuild.
        if (!level.f_46443_ && !player.m_150110_().f_35937_) {
            m_49840_(level, pos, new ItemStack(isMaxAge(state) ? produce.get() : seed.get()));
        }
        super.m_5707_(level, pos, state, player);
    }
}
