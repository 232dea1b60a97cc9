// Stand-in for Minecraft's class, not the real one.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
    /** The variant is not part of the stand-in. */
    public ModelResourceLocation(String namespace, String path, String variant) {
        super(namespace, path);
    }
}
