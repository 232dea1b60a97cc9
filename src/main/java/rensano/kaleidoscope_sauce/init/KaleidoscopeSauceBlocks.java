/*
 * Declares all the mod's blocks in one deferred register: the mixing bowl, eight sauce bowls and
 * three crops. The bowls share the same properties (map color, 0.5 strength, sound type and no
 * occlusion) and differ only in their class or the SauceType they are given. Each crop block
 * receives the same seed item for both of its arguments. Entries are built lazily once BLOCKS is
 * registered, and KaleidoscopeSauceBlockEntities reaches the bowls through these RegistryObjects.
 */
package rensano.kaleidoscope_sauce.init;

import rensano.kaleidoscope_sauce.block.AllCropBlock;
import rensano.kaleidoscope_sauce.block.MixingBowlBlock;
import rensano.kaleidoscope_sauce.block.SauceBowlBlock;
import rensano.kaleidoscope_sauce.block.SauceType;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Each key becomes the block's path in the kaleidoscope_sauce namespace. For example,
 * "chili_sauce_bowl" gives kaleidoscope_sauce:chili_sauce_bowl. Keys must be unique within BLOCKS,
 * because registering the same key twice is rejected.
 */
public class KaleidoscopeSauceBlocks {
    // 1. 获取注册表
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "kaleidoscope_sauce");

    // 1. 填类型 (RegistryObject<Block>)
    // 2. 填 Key (mixing_bowl)
    // 3. 填闭包 (实例化 MixingBowlBlock)
    public static final RegistryObject<Block> MIXING_BOWL = BLOCKS.register("mixing_bowl",
            () -> new MixingBowlBlock(
                    BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283825_)  //方块颜色
                            .m_60978_(0.5f)       // 硬度 (Strength)
                            .m_60918_(SoundType.f_56736_) //音效
                            .m_60955_() //视觉优化 (NoOcclusion)
            ));

    /**
     * Across the eight bowls, the SauceType passed in is the only thing besides the key that
     * changes. Pairing a key with the wrong type would give that block another sauce's type under
     * this name.
     */
    public static final RegistryObject<Block> CHILI_SAUCE_BOWL = BLOCKS.register("chili_sauce_bowl",
            () -> new SauceBowlBlock(
                    SauceType.CHILI, // <--- 传入类型
                    BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283825_)
                            .m_60978_(0.5f)
                            .m_60918_(SoundType.f_56736_)
                            .m_60955_()

            )
    );

    /**
     * Same properties as the chili bowl; only the key and SauceType.PEANUT differ.
     */
    public static final RegistryObject<Block> PEANUT_SAUCE_BOWL = BLOCKS.register("peanut_sauce_bowl",
            () -> new SauceBowlBlock(
                    SauceType.PEANUT, // <--- 传入类型
                    BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283825_)
                            .m_60978_(0.5f)
                            .m_60918_(SoundType.f_56736_)
                            .m_60955_()
            )
    );

    /**
     * Same properties as the chili bowl; only the key and SauceType.SESAME differ.
     */
    public static final RegistryObject<Block> SESAME_SAUCE_BOWL = BLOCKS.register("sesame_sauce_bowl",
            () -> new SauceBowlBlock(
                    SauceType.SESAME, // <--- 传入类型
                    BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283825_)
                            .m_60978_(0.5f)
                            .m_60918_(SoundType.f_56736_)
                            .m_60955_()
            )
    );

    /**
     * Same properties as the chili bowl; only the key and SauceType.SOYBEAN differ.
     */
    public static final RegistryObject<Block> SOYBEAN_SAUCE_BOWL = BLOCKS.register("soybean_sauce_bowl",
            () -> new SauceBowlBlock(
                    SauceType.SOYBEAN, // <--- 传入类型
                    BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283825_)
                            .m_60978_(0.5f)
                            .m_60918_(SoundType.f_56736_)
                            .m_60955_()
            )
    );

    /**
     * Same properties as the chili bowl; only the key and SauceType.SWEET_AND_SOUR differ.
     */
    public static final RegistryObject<Block> SWEET_AND_SOUR_SAUCE_BOWL = BLOCKS.register("sweet_and_sour_sauce_bowl",
            () -> new SauceBowlBlock(
                    SauceType.SWEET_AND_SOUR, // <--- 传入类型
                    BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283825_)
                            .m_60978_(0.5f)
                            .m_60918_(SoundType.f_56736_)
                            .m_60955_()
            )
    );

    /**
     * Same properties as the chili bowl; only the key and SauceType.SWEET_BEAN differ.
     */
    public static final RegistryObject<Block> SWEET_BEAN_SAUCE_BOWL = BLOCKS.register("sweet_bean_sauce_bowl",
            () -> new SauceBowlBlock(
                    SauceType.SWEET_BEAN, // <--- 传入类型
                    BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283825_)
                            .m_60978_(0.5f)
                            .m_60918_(SoundType.f_56736_)
                            .m_60955_()
            )
    );

    /**
     * Same properties as the chili bowl; only the key and SauceType.TOMATO differ.
     */
    public static final RegistryObject<Block> TOMATO_SAUCE_BOWL = BLOCKS.register("tomato_sauce_bowl",
            () -> new SauceBowlBlock(
                    SauceType.TOMATO, // <--- 传入类型
                    BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283825_)
                            .m_60978_(0.5f)
                            .m_60918_(SoundType.f_56736_)
                            .m_60955_()
            )
    );

    /**
     * This is the last of the eight bowls. Each of them must also be listed in the SAUCE_BOWL
     * block-entity type, and a new bowl needs an entry in both places.
     */
    public static final RegistryObject<Block> YOLK_SAUCE_BOWL = BLOCKS.register("yolk_sauce_bowl",
            () -> new SauceBowlBlock(
                    SauceType.YOLK, // <--- 传入类型
                    BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283825_)
                            .m_60978_(0.5f)
                            .m_60918_(SoundType.f_56736_)
                            .m_60955_()
            )
    );

    // 芝麻作物
    public static final RegistryObject<Block> SESAME_CROP = BLOCKS.register("sesame_crop",
            ()  -> new AllCropBlock(KaleidoscopeSauceItems.SESAME_SEED, KaleidoscopeSauceItems.SESAME_SEED) );

    // 花生作物
    public static final RegistryObject<Block> PEANUT_CROP = BLOCKS.register("peanut_crop",
            ()  ->  new AllCropBlock(KaleidoscopeSauceItems.PEANUT_SEED, KaleidoscopeSauceItems.PEANUT_SEED) );
    // 豆子作物
    public static final RegistryObject<Block> SOYBEAN_CROP = BLOCKS.register("soybean_crop",
            ()  ->  new AllCropBlock(KaleidoscopeSauceItems.SOYBEAN_SEED, KaleidoscopeSauceItems.SOYBEAN_SEED) );


}
