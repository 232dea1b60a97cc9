// Stand-in for Forge's class, not the real one.
package net.minecraftforge.registries;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    void register(ResourceLocation key, V value);

    ResourceLocation getKey(V value);

    V getValue(ResourceLocation key);

    /** Key to value, in the order registered. */
    Map<ResourceLocation, V> getEntries();
}
