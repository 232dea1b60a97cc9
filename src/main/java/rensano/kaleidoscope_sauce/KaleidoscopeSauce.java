/*
 * Entry point for the Forge mod. Its static block starts the Mixin system and adds the mod's mixin
 * config once, when the class loads and before any instance exists. The constructor then attaches
 * every deferred register to the mod event bus so their entries are registered. The id helper
 * builds names in the mod's namespace.
 */
package rensano.kaleidoscope_sauce;

import rensano.kaleidoscope_sauce.init.CreativeTabs;
import rensano.kaleidoscope_sauce.init.KaleidoscopeSauceBlockEntities;
import rensano.kaleidoscope_sauce.init.KaleidoscopeSauceBlocks;
import rensano.kaleidoscope_sauce.init.KaleidoscopeSauceEffects;
import rensano.kaleidoscope_sauce.init.KaleidoscopeSauceItems;
import rensano.kaleidoscope_sauce.init.KaleidoscopeSauceRecipes;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;

@Mod(KaleidoscopeSauce.MOD_ID)
public class KaleidoscopeSauce {
    public static final String MOD_ID = "kaleidoscope_sauce";

    static {
        MixinBootstrap.init();
        // The config file name comes from MOD_ID, so it resolves to
        // kaleidoscope_sauce.mixins.json.
        Mixins.addConfiguration(MOD_ID + ".mixins.json");
    }

    /**
     * For example, id("chili") gives kaleidoscope_sauce:chili.
     */
    public static ResourceLocation id(String path) {
        return new ResourceLocation(MOD_ID, path);
    }

	public KaleidoscopeSauce() {
		IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Register our mod's DeferredRegisters to the mod event bus so that the registry objects will be registered.
        CreativeTabs.TABS.register(modEventBus);
        KaleidoscopeSauceItems.ITEMS.register(modEventBus);
        KaleidoscopeSauceBlocks.BLOCKS.register(modEventBus);
        KaleidoscopeSauceBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        KaleidoscopeSauceRecipes.RECIPE_SERIALIZERS.register(modEventBus);
        KaleidoscopeSauceEffects.EFFECTS.register(modEventBus);
	}
}
