/*
 * Registers, on the client's mod event bus, the extra item models that MixingBowlRenderer later
 * fetches by id, and binds that renderer to the mixing bowl block entity type.
 */
package rensano.kaleidoscope_sauce.client;

import rensano.kaleidoscope_sauce.client.render.block.MixingBowlRenderer;
import rensano.kaleidoscope_sauce.init.KaleidoscopeSauceBlockEntities;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "kaleidoscope_sauce", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEventHandler {

    @SubscribeEvent
    public static void onRegisterAdditionalModels(ModelEvent.RegisterAdditional event) {
        // 注册所有炊具中的酱料模型
        String[] sauces = {"chili_sauce", "peanut_sauce", "sesame_sauce", "soybean_sauce",
                          "sweet_and_sour_sauce", "sweet_bean_sauce", "tomato_sauce", "yolk_sauce"};

        for (String sauce : sauces) {
            // Each name becomes an id like kaleidoscope_sauce:item/chili_sauce_in_cookware, the
            // same id MixingBowlRenderer builds from a sauce item's path, so a sauce listed here
            // can be found by that lookup.
            event.register(new ResourceLocation("kaleidoscope_sauce", "item/" + sauce + "_in_cookware"));
        }
    }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(
                KaleidoscopeSauceBlockEntities.MIXING_BOWL.get(),
                MixingBowlRenderer::new
        );
    }
}
