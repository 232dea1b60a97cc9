/*
 * Swaps in SauceProcessedBakedModel wrappers for certain baked models after ModelBakery finishes
 * baking. It walks the f_119214_ map of unbaked models and keeps the BlockModel entries whose
 * m_111490_() is the very f_119232_ instance. For each of these it replaces the baked model stored
 * under the same key in f_119215_ with a wrapper around that model. Entries with no baked model
 * are left alone, so a null is never wrapped.
 */
package rensano.kaleidoscope_sauce.mixin;

import java.util.Map;
import java.util.function.BiFunction;

import rensano.kaleidoscope_sauce.client.model.SauceProcessedBakedModel;

import net.minecraft.client.renderer.block.model.BlockModel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.Material;
import net.minecraft.client.resources.model.ModelBakery;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.client.resources.model.UnbakedModel;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ModelBakery.class)
public abstract class SauceModelBakeryMixin {

    /**
     * Shadow fields bind to the target class by these exact names, so they cannot be renamed.
     */
    @Shadow @Final private Map<ResourceLocation, BakedModel> f_119215_;
    @Shadow @Final public static BlockModel f_119232_;
    @Shadow @Final public static ModelResourceLocation f_119230_;
    @Shadow @Final private Map<ResourceLocation, UnbakedModel> f_119212_;
    @Shadow @Final private Map<ResourceLocation, UnbakedModel> f_119214_;

    @Inject(method = "bakeModels", at = @At("RETURN"))
    private void onBakeModels(BiFunction<ResourceLocation, Material, TextureAtlasSprite> vanillaSpriteGetter, CallbackInfo ci) {
        for (Map.Entry<ResourceLocation, UnbakedModel> entry : this.f_119214_.entrySet()) {
            ResourceLocation location = entry.getKey();
            UnbakedModel unbakedModel = entry.getValue();

            if (unbakedModel instanceof BlockModel blockModel) {
                // This is an identity test, not equals: a model that merely has the same contents
                // is not wrapped.
                if (blockModel.m_111490_() == f_119232_) {
                    BakedModel originalBaked = this.f_119215_.get(location);
                    if (originalBaked != null) {
                        // Replacing the value for an existing key leaves the key set of f_119215_
                        // unchanged, and the loop walks f_119214_, not this map.
                        this.f_119215_.put(location, new SauceProcessedBakedModel(originalBaked));
                    }
                }
            }
        }
    }
}
