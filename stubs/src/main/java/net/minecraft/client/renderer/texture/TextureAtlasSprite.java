// Stand-in for Minecraft's class, not the real one.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

/** A sprite's place in its atlas, as UVs from 0 to 1. */
public class TextureAtlasSprite {
    private final SpriteContents contents;
    private final float u0, u1, v0, v1;

    /**
     * Drops the atlas location, which the game's sprite keeps and returns.
     */
    public TextureAtlasSprite(ResourceLocation atlasLocation, SpriteContents contents, int atlasWidth, int atlasHeight, int x, int y) {
        this.contents = contents;
        this.u0 = (float) x / atlasWidth;
        this.u1 = (float) (x + contents.width()) / atlasWidth;
        this.v0 = (float) y / atlasHeight;
        this.v1 = (float) (y + contents.height()) / atlasHeight;
    }

    public SpriteContents m_245424_() {
        return contents;
    }

    public float m_118409_() {
        return u0;
    }

    public float m_118410_() {
        return u1;
    }

    public float m_118411_() {
        return v0;
    }

    public float m_118412_() {
        return v1;
    }
}
