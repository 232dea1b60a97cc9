// Stand-in for Minecraft's class, not the real one.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** Matches any of its items. Item tags are not part of the stand-in. */
public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(List.of());

    private final List<ItemStack> items;

    private Ingredient(List<ItemStack> items) {
        this.items = items;
    }

    public ItemStack[] getItems() {
        return items.toArray(new ItemStack[0]);
    }

    @Override
    public boolean test(ItemStack stack) {
        // An ingredient with no items never matches here, while the game's empty ingredient
        // matches an empty stack.
        return stack != null && items.stream().anyMatch(item -> item.m_41720_() == stack.m_41720_());
    }

    /** {"item": id}, or an array of them. */
    public static Ingredient m_43917_(JsonElement json) {
        List<ItemStack> items = new ArrayList<>();
        if (json != null && json.isJsonArray()) {
            for (JsonElement e : json.getAsJsonArray()) items.add(itemFromJson(e));
        } else {
            items.add(itemFromJson(json));
        }
        return new Ingredient(items);
    }

    private static ItemStack itemFromJson(JsonElement json) {
        if (json == null || !json.isJsonObject()) {
            throw new JsonSyntaxException("Expected item to be object");
        }
        JsonObject object = json.getAsJsonObject();
        String id = GsonHelper.getAsString(object, "item");
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if (item == null) {
            throw new JsonSyntaxException("Unknown item '" + id + "'");
        }
        return new ItemStack(item);
    }

    public void m_43923_(FriendlyByteBuf buf) {
        buf.m_130130_(items.size());
        for (ItemStack item : items) buf.m_130055_(item);
    }

    public static Ingredient m_43940_(FriendlyByteBuf buf) {
        List<ItemStack> items = new ArrayList<>();
        for (int i = buf.m_130242_(); i > 0; i--) items.add(buf.m_130267_());
        return new Ingredient(items);
    }
}
