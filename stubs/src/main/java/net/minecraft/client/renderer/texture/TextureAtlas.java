// Stand-in for Minecraft's class, not the real one.
package net.minecraft.client.renderer.texture;

import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** The sprites of the last stitch uploaded; missingno for any other name. */
public class TextureAtlas {
    public static final ResourceLocation f_118259_ = new ResourceLocation("textures/atlas/blocks.png");

    private Map<ResourceLocation, TextureAtlasSprite> sprites;
    private TextureAtlasSprite missing;

    public TextureAtlas(ResourceLocation location) {
        upload(new SpriteLoader(location).stitch(List.of(), 0, Runnable::run));
    }

    public void upload(SpriteLoader.Preparations preparations) {
        this.sprites = preparations.regions();
        this.missing = preparations.missing();
    }

    public TextureAtlasSprite getSprite(ResourceLocation name) {
        return sprites.getOrDefault(name, missing);
    }
}
