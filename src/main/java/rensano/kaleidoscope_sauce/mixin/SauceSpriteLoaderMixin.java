/*
 * Builds a white companion mask sprite for each loaded item texture and adds those masks to the
 * block atlas. onLoadSprite runs after each sprite load and skips non-item paths and sprites whose
 * metadata cannot be read. It stores the mask in PROCESSED under the original name extended with
 * _sauce_overlay. onStitch then hands the block atlas's stitch the originals plus the drained
 * masks, so a mask is included only if it was loaded before that stitch.
 */
package rensano.kaleidoscope_sauce.mixin;

import com.mojang.blaze3d.platform.NativeImage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.renderer.texture.SpriteContents;
import net.minecraft.client.renderer.texture.SpriteLoader;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.metadata.animation.AnimationMetadataSection;
import net.minecraft.client.resources.metadata.animation.FrameSize;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SpriteLoader.class)
public abstract class SauceSpriteLoaderMixin {

    @Shadow @Final private ResourceLocation f_244500_;
    /**
     * Shared by every loader and thread; keyed by overlay name, so a later load of the same sprite
     * overwrites it. The block atlas's stitch takes every entry out, so a reload stitches only the masks it made.
     */
    private static final Map<ResourceLocation, SpriteContents> PROCESSED = new ConcurrentHashMap<>();

    @Inject(method = "loadSprite", at = @At("RETURN"))
    private static void onLoadSprite(ResourceLocation name, Resource resource, CallbackInfoReturnable<SpriteContents> cir) {
        SpriteContents original = cir.getReturnValue();
        if (original == null) return;
        if (!original.m_246162_().m_135815_().startsWith("item/") && !original.m_246162_().m_135815_().startsWith("items/")) return;

        AnimationMetadataSection meta;
        // Any failure reading the animation metadata abandons the mask for this sprite; an absent
        // section falls back to f_119012_.
        try { meta = resource.m_215509_().m_214059_(AnimationMetadataSection.f_119011_).orElse(AnimationMetadataSection.f_119012_); } catch (Throwable t) { return; }

        NativeImage originalImage = original.getOriginalImage();
        FrameSize frame = meta.m_245821_(originalImage.m_84982_(), originalImage.m_85084_());

        NativeImage maskImage = new NativeImage(originalImage.m_85102_(), originalImage.m_84982_(), originalImage.m_85084_(), true);
        // Every channel is 0xFF, so the byte order of the image's pixel format does not affect the
        // colour.
        int baseColor = 0xFFFFFFFF;

        int cupTop = frame.f_244503_() / 2;

        float k = 0.8F;

        // Only the first frame's area is written; for a 16-pixel-tall frame cupTop is 8.
        for (int y = 0; y < frame.f_244503_(); y++) {
            for (int x = 0; x < frame.f_244129_(); x++) {

                int pixelColor = originalImage.m_84985_(x, y);
                int targetAlpha = (pixelColor >> 24) & 0xFF;

                // Pixels that are clear in the source stay clear, so the mask keeps the item's
                // silhouette.
                if (targetAlpha == 0) {
                    maskImage.m_84988_(x, y, 0x00000000);
                } else {
                    // Sigmoid fade: opaque above the middle of the frame, transparent below
                    int dist = cupTop - y;
                    // With k at 0.8 and cupTop at 8, y 0 gives alpha 254, y 7 gives 175, y 8 gives
                    // 127, y 9 gives 79 and y 15 gives 0.
                    float factor = 1.0F / (1.0F + (float) Math.exp(-dist * k));
                    int maskAlpha = (int)(255.0f * factor);

                    int r_out = (baseColor >> 16) & 0xFF;
                    int g_out = (baseColor >> 8) & 0xFF;
                    int b_out = baseColor & 0xFF;

                    int finalPixel = (maskAlpha << 24) | (r_out << 16) | (g_out << 8) | b_out;
                    maskImage.m_84988_(x, y, finalPixel);
                }
            }
        }

        ResourceLocation maskName = original.m_246162_().m_266382_("_sauce_overlay");
        SpriteContents maskContents = new SpriteContents(maskName, frame, maskImage, meta, original.forgeMeta);
        PROCESSED.put(maskName, maskContents);
    }

    /**
     * Index 1 is the first parameter of this instance method, the incoming sprite list.
     */
    @ModifyVariable(method = "stitch", at = @At("HEAD"), index = 1)
    private List<SpriteContents> onStitch(List<SpriteContents> originals) {
        // Loaders for other atlases get their list unchanged, so the masks wait in PROCESSED for
        // the block atlas.
        if (!TextureAtlas.f_118259_.equals(this.f_244500_)) return originals;

        List<SpriteContents> newList = new ArrayList<>(originals.size() + PROCESSED.size());
        for (SpriteContents c : originals) if (c != null) newList.add(c);
        // The map's iterator allows removal while iterating, and the null check covers a key that
        // another thread removed between keySet and remove.
        for (ResourceLocation key : PROCESSED.keySet()) { SpriteContents p = PROCESSED.remove(key); if (p != null) newList.add(p); }
        return newList;
    }
}
