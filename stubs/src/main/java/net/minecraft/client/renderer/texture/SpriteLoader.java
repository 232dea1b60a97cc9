// Stand-in for Minecraft's class, not the real one.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import net.minecraft.client.resources.metadata.animation.AnimationMetadataSection;
import net.minecraft.client.resources.metadata.animation.FrameSize;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;

/** Loads sprites and stitches them, side by side, into one atlas. */
public class SpriteLoader {
    public static final ResourceLocation MISSING = new ResourceLocation("missingno");

    private final ResourceLocation f_244500_;

    public SpriteLoader(ResourceLocation location) {
        this.f_244500_ = location;
    }

    /** The sprite in the resource's image, framed by its animation metadata; null if it cannot be read. */
    public static SpriteContents loadSprite(ResourceLocation name, Resource resource) {
        try (InputStream in = resource.open()) {
            AnimationMetadataSection meta = resource.m_215509_().m_214059_(AnimationMetadataSection.f_119011_).orElse(AnimationMetadataSection.f_119012_);
            NativeImage image = NativeImage.read(in);
            FrameSize frame = meta.m_245821_(image.m_84982_(), image.m_85084_());
            // Forge texture metadata is null here, where Forge reads it from the resource.
            return new SpriteContents(name, frame, image, meta, null);
        } catch (Exception e) {
            System.err.println("Unable to load sprite " + name + ": " + e);
            return null;
        }
    }

    /** The sprites and a missingno sprite, laid left to right. */
    public Preparations stitch(List<SpriteContents> sprites, int mipLevel, Executor executor) {
        // Ignores the mip level and executor and does no packing; the game's loader packs sprites
        // with its stitcher and builds mipmaps.
        List<SpriteContents> all = new ArrayList<>(sprites);
        NativeImage missingImage = new NativeImage(NativeImage.Format.RGBA, 16, 16, false);
        all.add(new SpriteContents(MISSING, new FrameSize(16, 16), missingImage, AnimationMetadataSection.f_119012_, null));
        int width = 0;
        int height = 0;
        for (SpriteContents sprite : all) {
            width += sprite.width();
            height = Math.max(height, sprite.height());
        }
        Map<ResourceLocation, TextureAtlasSprite> regions = new LinkedHashMap<>();
        int x = 0;
        for (SpriteContents sprite : all) {
            regions.put(sprite.m_246162_(), new TextureAtlasSprite(f_244500_, sprite, width, height, x, 0));
            x += sprite.width();
        }
        return new Preparations(width, height, regions, regions.get(MISSING));
    }

    public record Preparations(int width, int height, Map<ResourceLocation, TextureAtlasSprite> regions, TextureAtlasSprite missing) {
    }
}
