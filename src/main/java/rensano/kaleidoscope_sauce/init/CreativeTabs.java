/*
 * Registers one creative-mode tab in the kaleidoscope_sauce namespace and fills it with the mod's
 * sauces, tools, seeds and edamame. The title comes from the translation key
 * itemGroup.kaleidoscope_sauce, and the icon is the chili sauce item. The tab exists only once
 * TABS is registered on an event bus.
 */
package rensano.kaleidoscope_sauce.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

@SuppressWarnings("unused")
public class CreativeTabs {

    /**
     * Holds deferred entries for the creative-mode-tab registry; nothing is built until that
     * registration runs.
     */
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "kaleidoscope_sauce");


    // 创建物品栏（CreativeModeTab）和选中时显示图标
    public static final RegistryObject<CreativeModeTab> SAUCE_TAB = TABS.register("sauce_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.kaleidoscope_sauce"))
                    .m_257737_(() -> new ItemStack(KaleidoscopeSauceItems.CHILI_SAUCE.get()))  // 显示自己画的图标
                    .m_257501_((parameters, output) -> {
                        // The calls run only when the tab's contents are built, so every item here
                        // must be registered by then. The tab follows the call order: eight
                        // sauces, then the stir stick and mixing bowl item, then three seeds, then
                        // edamame. Moving a line moves that item in the tab.
                        output.m_246326_(KaleidoscopeSauceItems.CHILI_SAUCE.get()); //创造模式物品栏顺序
                        output.m_246326_(KaleidoscopeSauceItems.PEANUT_SAUCE.get());
                        output.m_246326_(KaleidoscopeSauceItems.SESAME_SAUCE.get());
                        output.m_246326_(KaleidoscopeSauceItems.SOYBEAN_SAUCE.get());
                        output.m_246326_(KaleidoscopeSauceItems.SWEET_AND_SOUR_SAUCE.get());
                        output.m_246326_(KaleidoscopeSauceItems.SWEET_BEAN_SAUCE.get());
                        output.m_246326_(KaleidoscopeSauceItems.TOMATO_SAUCE.get());
                        output.m_246326_(KaleidoscopeSauceItems.YOLK_SAUCE.get());

                        output.m_246326_(KaleidoscopeSauceItems.STIR_STICK.get());
                        output.m_246326_(KaleidoscopeSauceItems.MIXING_BOWL_ITEM.get());

                        // These are the same seed items that the three crop blocks in
                        // KaleidoscopeSauceBlocks receive.
                        output.m_246326_(KaleidoscopeSauceItems.SESAME_SEED.get());
                        output.m_246326_(KaleidoscopeSauceItems.PEANUT_SEED.get());
                        output.m_246326_(KaleidoscopeSauceItems.SOYBEAN_SEED.get());

                        output.m_246326_(KaleidoscopeSauceItems.EDAMAME.get());
                    })
                    .m_257652_()
    );

}
