/*
 * A shapeless mixing bowl recipe holding ingredients, a result, a container stack and a particle
 * color. Matching gathers the non-empty stacks of a SimpleContainer and asks Forge's RecipeMatcher
 * for a one-to-one pairing with the ingredients; assembling returns a copy of the result. The
 * serializer and type come from KaleidoscopeSauceRecipes, and JEI lists these recipes under that
 * same type.
 */
package rensano.kaleidoscope_sauce.crafting.recipe;

import rensano.kaleidoscope_sauce.init.KaleidoscopeSauceRecipes;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.RecipeMatcher;

public class MixingBowlRecipe implements Recipe<SimpleContainer> {

    private final ResourceLocation id;
    /**
     * The list order sets the JEI grid position, and the list size is the exact number of
     * non-empty stacks a match needs.
     */
    private final NonNullList<Ingredient> ingredients;
    private final ItemStack result;
    private final ItemStack container;
    private final int particleColor;

    public MixingBowlRecipe(
            ResourceLocation id,
            NonNullList<Ingredient> ingredients,
            ItemStack result,
            ItemStack container,
            int particleColor
    ) {
        this.id = id;
        this.ingredients = ingredients;
        this.result = result;
        this.container = container;
        this.particleColor = particleColor;
    }

    @Override
    public boolean m_5818_(SimpleContainer inv, Level level) {

        // Shapeless match: the non-empty stacks must pair up one-to-one with the ingredients
        NonNullList<ItemStack> inputs = NonNullList.m_122779_();
        for (int i = 0; i < inv.m_6643_(); i++) {
            ItemStack stack = inv.m_8020_(i);
            if (!stack.m_41619_()) inputs.add(stack);
        }
        // The counts must be equal, so three ingredients against four non-empty stacks fails here,
        // before the matcher runs; an extra item is never ignored.
        if (inputs.size() != ingredients.size()) return false;
        // RecipeMatcher returns null when no assignment gives each stack its own ingredient.
        return RecipeMatcher.findMatches(inputs, ingredients) != null;
    }

    @Override
    public ItemStack m_5874_(SimpleContainer inv, RegistryAccess registryAccess) {
        // Returns a copy, so changes to the crafted stack do not reach the stored result.
        return result.m_41777_();
    }

    @Override
    public boolean m_8004_(int width, int height) {
        return false;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        // Returns the stored stack itself, unlike m_5874_, so callers must not modify it. The
        // registry access is unused, which is why JEI's null is accepted.
        return result;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return ingredients;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return KaleidoscopeSauceRecipes.MIXING_BOWL_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return KaleidoscopeSauceRecipes.MIXING_BOWL_RECIPE;
    }

    public ItemStack getContainer() {
        return container;
    }

    public int getParticleColor() {
        return particleColor;
    }
}
