// Stand-in for Minecraft's class, not the real one.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla items that the mod and its recipes name. */
public class Items {
    public static final Item f_41852_ = register("air", 64);
    public static final Item f_42329_ = register("dirt", 64);
    public static final Item f_42399_ = register("bowl", 64);

    static {
        for (String id : new String[] {"sugar", "wheat", "egg", "apple", "beetroot", "sweet_berries", "blaze_powder"}) {
            register(id, id.equals("egg") ? 16 : 64);
        }
    }

    private static Item register(String id, int maxStackSize) {
        Item item = new Item(new Item.Properties().m_41487_(maxStackSize));
        ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
        return item;
    }
}
