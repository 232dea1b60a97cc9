/*
 * Builds MixingBowlRecipe objects from JSON and sends them between server and client as bytes.
 * Both paths produce the same five values: recipe id, ingredient list, result stack, container
 * stack and particle color. The buffer holds no field names, so the writer and the reader must
 * handle the fields in the same order.
 */
package rensano.kaleidoscope_sauce.crafting.serializer;

import com.google.common.collect.Lists;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import rensano.kaleidoscope_sauce.crafting.recipe.MixingBowlRecipe;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.common.crafting.CraftingHelper;

public class MixingBowlRecipeSerializer implements RecipeSerializer<MixingBowlRecipe> {

    @Override
    public MixingBowlRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
        // Each element of the "ingredients" array becomes one Ingredient, kept in array order. An
        // empty array gives a recipe with no inputs, because nothing here checks the count.
        JsonArray ingredients = GsonHelper.m_13933_(json, "ingredients");
        List<Ingredient> inputs = Lists.newArrayList();
        for (JsonElement e : ingredients) {
            inputs.add(Ingredient.m_43917_(e));
        }

        ItemStack result = CraftingHelper.getItemStack(GsonHelper.m_13930_(json, "result"), true, true);
        ItemStack container = CraftingHelper.getItemStack(GsonHelper.m_13930_(json, "container"), true, true);
        // 粒子颜色，缺省为白色
        int particleColor = GsonHelper.m_13824_(json, "particle_color", 0xFFFFFF);

        // The parsed inputs are copied into a NonNullList because the recipe constructor takes
        // that type.
        NonNullList<Ingredient> nonNullIngredients = NonNullList.m_122779_();
        nonNullIngredients.addAll(inputs);

        return new MixingBowlRecipe(recipeId, nonNullIngredients, result, container, particleColor);
    }

    @Override
    public MixingBowlRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buf) {
        int size = buf.m_130242_();
        // The list is created at its final size and filled with Ingredient.f_43901_ as a
        // placeholder. Each slot is then overwritten by the next ingredient read. For example, a
        // count of 3 reads exactly three ingredients before the result stack.
        NonNullList<Ingredient> inputs = NonNullList.m_122780_(size, Ingredient.f_43901_);
        for (int i = 0; i < size; i++) {
            inputs.set(i, Ingredient.m_43940_(buf));
        }
        ItemStack result = buf.m_130267_();
        ItemStack container = buf.m_130267_();
        int particleColor = buf.m_130242_();
        return new MixingBowlRecipe(recipeId, inputs, result, container, particleColor);
    }

    @Override
    public void m_6178_(FriendlyByteBuf buf, MixingBowlRecipe recipe) {
        // The count goes first so the reader knows how many ingredients follow. Then come the
        // ingredients, result, container and color, in the same order the reading method takes
        // them.
        buf.m_130130_(recipe.m_7527_().size());
        for (Ingredient ing : recipe.m_7527_()) {
            ing.m_43923_(buf);
        }
        buf.m_130055_(recipe.m_8043_(null));
        buf.m_130055_(recipe.getContainer());

        buf.m_130130_(recipe.getParticleColor());
    }
}
