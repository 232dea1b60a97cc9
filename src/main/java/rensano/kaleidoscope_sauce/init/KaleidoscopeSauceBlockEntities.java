/*
 * Registers two block-entity types: one for the mixing bowl block and one shared by all eight
 * sauce bowl blocks. Each supplier runs at registration and calls .get() on blocks from
 * KaleidoscopeSauceBlocks, so those blocks must already be registered when these types are built.
 */
package rensano.kaleidoscope_sauce.init;

import rensano.kaleidoscope_sauce.blockentity.MixingBowlBlockEntity;
import rensano.kaleidoscope_sauce.blockentity.SauceBowlBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * All eight bowls share SAUCE_BOWL, so any of them gets a SauceBowlBlockEntity. A new sauce bowl
 * block has to be added to that list too, or it will not get this block entity type.
 */
public class KaleidoscopeSauceBlockEntities {
    // 1. 创建注册表
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "kaleidoscope_sauce");

    // 2. 注册具体的 BE 类型
    // BlockEntityType.Builder.m_155273_(工厂方法, 绑定的方块)

    public static final RegistryObject<BlockEntityType<MixingBowlBlockEntity>> MIXING_BOWL =
            BLOCK_ENTITIES.register("mixing_bowl",
                    () -> BlockEntityType.Builder.m_155273_(MixingBowlBlockEntity::new,
                            KaleidoscopeSauceBlocks.MIXING_BOWL.get()).m_58966_(null));

    // 酱碗的 BE 类型
    public static final RegistryObject<BlockEntityType<SauceBowlBlockEntity>> SAUCE_BOWL =
            BLOCK_ENTITIES.register("sauce_bowl",
                    () -> BlockEntityType.Builder.m_155273_(SauceBowlBlockEntity::new,
                            // 告诉 BE：以下几种 Block 都绑定这个 BE
                            KaleidoscopeSauceBlocks.CHILI_SAUCE_BOWL.get(),
                            KaleidoscopeSauceBlocks.PEANUT_SAUCE_BOWL.get(),
                            KaleidoscopeSauceBlocks.SESAME_SAUCE_BOWL.get(),
                            KaleidoscopeSauceBlocks.SOYBEAN_SAUCE_BOWL.get(),
                            KaleidoscopeSauceBlocks.SWEET_AND_SOUR_SAUCE_BOWL.get(),
                            KaleidoscopeSauceBlocks.SWEET_BEAN_SAUCE_BOWL.get(),
                            KaleidoscopeSauceBlocks.TOMATO_SAUCE_BOWL.get(),
                            KaleidoscopeSauceBlocks.YOLK_SAUCE_BOWL.get()

                    ).m_58966_(null));
}
