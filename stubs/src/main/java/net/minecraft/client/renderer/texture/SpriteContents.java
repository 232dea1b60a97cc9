// Stand-in for Minecraft's class, not the real one.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

import net.minecraft.client.resources.metadata.animation.AnimationMetadataSection;
import net.minecraft.client.resources.metadata.animation.FrameSize;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.textures.ForgeTextureMetadata;

public class SpriteContents {
    private final ResourceLocation name;
    private final FrameSize frameSize;
    private final NativeImage originalImage;
    public final ForgeTextureMetadata forgeMeta;

    /**
     * Drops the animation metadata, so nothing animates; the game's contents builds animated
     * frames from it.
     */
    public SpriteContents(ResourceLocation name, FrameSize frameSize, NativeImage originalImage, AnimationMetadataSection metadata, ForgeTextureMetadata forgeMeta) {
        this.name = name;
        this.frameSize = frameSize;
        this.originalImage = originalImage;
        this.forgeMeta = forgeMeta;
    }

    public ResourceLocation m_246162_() {
        return name;
    }

    public int width() {
        return frameSize.f_244129_();
    }

    public int height() {
        return frameSize.f_244503_();
    }

    public NativeImage getOriginalImage() {
        return originalImage;
    }
}
