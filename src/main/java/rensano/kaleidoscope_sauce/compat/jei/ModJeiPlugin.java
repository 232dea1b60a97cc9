/*
 * Adds the mixing bowl to JEI in three steps: it registers the category, fills it with recipes,
 * and marks the mixing bowl item as the catalyst. All three steps use
 * MixingBowlRecipeCategory.TYPE, so recipes and catalyst attach to the category created here. JEI
 * finds the class through @JeiPlugin and calls the hooks itself.
 */
package rensano.kaleidoscope_sauce.compat.jei;

import rensano.kaleidoscope_sauce.compat.jei.category.MixingBowlRecipeCategory;
import rensano.kaleidoscope_sauce.init.KaleidoscopeSauceItems;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;

@JeiPlugin
public class ModJeiPlugin implements IModPlugin {

    private static final ResourceLocation ID =
            new ResourceLocation("kaleidoscope_sauce", "jei_plugin");

    @Override
    public ResourceLocation getPluginUid() {
        return ID;
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        // The category takes JEI's gui helper so it can build its drawables once, at construction.
        registration.addRecipeCategories(
                new MixingBowlRecipeCategory(registration.getJeiHelpers().getGuiHelper())
        );
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // The recipes come from the client level's recipe manager, so this list is empty if no
        // level is loaded when JEI registers.
        registration.addRecipes(
                MixingBowlRecipeCategory.TYPE,
                MixingBowlRecipeCategory.getRecipes()
        );
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // Makes the mixing bowl item list these recipes when it is looked up in JEI.
        registration.addRecipeCatalyst(
                KaleidoscopeSauceItems.MIXING_BOWL_ITEM.get(),
                MixingBowlRecipeCategory.TYPE
        );
    }
}
