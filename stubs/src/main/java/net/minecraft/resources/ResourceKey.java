// Stand-in for Minecraft's class, not the real one.
package net.minecraft.resources;

/** Names a registry; T is what the registry holds. */
public record ResourceKey<T>(ResourceLocation location) {
    public static <T> ResourceKey<T> createRegistryKey(ResourceLocation location) {
        return new ResourceKey<>(location);
    }
}
