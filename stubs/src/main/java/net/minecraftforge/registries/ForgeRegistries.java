// Stand-in for Forge's class, not the real one.
package net.minecraftforge.registries;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    private static final Map<ResourceLocation, IForgeRegistry<?>> REGISTRIES = new LinkedHashMap<>();

    public static final IForgeRegistry<Block> BLOCKS = create("block");
    public static final IForgeRegistry<Item> ITEMS = create("item");
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = create("mob_effect");
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = create("block_entity_type");
    public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = create("recipe_serializer");

    /** The registry a vanilla registry key names (created on first use). */
    @SuppressWarnings("unchecked")
    public static <V> IForgeRegistry<V> get(ResourceKey<? extends Registry<V>> key) {
        return (IForgeRegistry<V>) REGISTRIES.computeIfAbsent(key.location(), ForgeRegistries::newRegistry);
    }

    /** Every registry, in the order the loader fires their registration. */
    public static Map<ResourceLocation, IForgeRegistry<?>> all() {
        return REGISTRIES;
    }

    @SuppressWarnings("unchecked")
    private static <V> IForgeRegistry<V> create(String name) {
        return (IForgeRegistry<V>) REGISTRIES.computeIfAbsent(new ResourceLocation(name), ForgeRegistries::newRegistry);
    }

    private static <V> IForgeRegistry<V> newRegistry(ResourceLocation name) {
        return new IForgeRegistry<V>() {
            private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
            private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

            @Override
            public void register(ResourceLocation key, V value) {
                if (byKey.containsKey(key)) {
                    throw new IllegalStateException("Duplicate registration " + key + " in " + name);
                }
                byKey.put(key, value);
                keys.put(value, key);
            }

            @Override
            public ResourceLocation getKey(V value) {
                return keys.get(value);
            }

            @Override
            public V getValue(ResourceLocation key) {
                // An unknown id gives null for every registry here. Forge's block and item
                // registries give their default entry, air.
                return byKey.get(key);
            }

            @Override
            public Map<ResourceLocation, V> getEntries() {
                // Returns the live id-to-value map. Forge's getEntries gives a set of
                // ResourceKey-to-value entries.
                return byKey;
            }
        };
    }
}
