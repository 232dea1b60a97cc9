/*
 * Declares the mixing bowl recipe type and registers its serializer through a deferred serializer
 * register. Both the type and the serializer use the path "mixing_bowl".
 */
package rensano.kaleidoscope_sauce.init;

import rensano.kaleidoscope_sauce.KaleidoscopeSauce;
import rensano.kaleidoscope_sauce.crafting.recipe.MixingBowlRecipe;
import rensano.kaleidoscope_sauce.crafting.serializer.MixingBowlRecipeSerializer;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class KaleidoscopeSauceRecipes {
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "kaleidoscope_sauce");

    /**
     * Built with RecipeType.simple and held as a plain constant, not added through the deferred
     * register above.
     */
    public static final RecipeType<MixingBowlRecipe> MIXING_BOWL_RECIPE =
            RecipeType.simple(KaleidoscopeSauce.id("mixing_bowl"));

    /**
     * The serializer is created lazily through the constructor reference when the register fires.
     */
    public static final RegistryObject<RecipeSerializer<MixingBowlRecipe>> MIXING_BOWL_SERIALIZER =
            RECIPE_SERIALIZERS.register("mixing_bowl", MixingBowlRecipeSerializer::new);
}
