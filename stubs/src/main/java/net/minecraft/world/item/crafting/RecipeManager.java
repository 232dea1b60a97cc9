// Stand-in for Minecraft's class, not the real one.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipeManager {
    private final Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();

    /** Loads recipe files (id to JSON) through the serializer each one names in "type". */
    public void apply(Map<ResourceLocation, JsonObject> files) {
        // A bad file throws and stops the load here, and earlier recipes stay, while the game logs
        // and skips a file that fails to parse and replaces the whole set on each load.
        files.forEach((id, json) -> {
            ResourceLocation type = new ResourceLocation(GsonHelper.getAsString(json, "type"));
            RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(type);
            if (serializer == null) {
                throw new IllegalArgumentException("Invalid or unsupported recipe type '" + type + "' in " + id);
            }
            recipes.put(id, serializer.m_6729_(id, json));
        });
    }

    public Map<ResourceLocation, Recipe<?>> getRecipes() {
        return recipes;
    }

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
        List<T> found = new ArrayList<>();
        for (Recipe<?> recipe : recipes.values()) {
            if (recipe.m_6671_() == type) found.add((T) recipe);
        }
        return found;
    }

    public <C extends Container, T extends Recipe<C>> Optional<T> getRecipeFor(RecipeType<T> type, C container, Level level) {
        return this.<C, T>m_44013_(type).stream().filter(recipe -> recipe.m_5818_(container, level)).findFirst();
    }

    public static <C extends Container, T extends Recipe<C>> CachedCheck<C, T> m_220267_(RecipeType<T> type) {
        // There is no caching here, while the game's check tries the last matched recipe first.
        return (container, level) -> level.m_7465_().getRecipeFor(type, container, level);
    }

    public interface CachedCheck<C extends Container, T extends Recipe<C>> {
        Optional<T> m_213657_(C container, Level level);
    }
}
