// Stand-in for Minecraft's class, not the real one.
package net.minecraft.client.resources.model;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BlockModel;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;

/** Bakes the top-level models: a generated item model gets one quad on its layer0 sprite. */
public class ModelBakery {
    public static final BlockModel f_119232_ = new BlockModel(null, Map.of());
    public static final ModelResourceLocation f_119230_ = new ModelResourceLocation("minecraft", "builtin/missing", "missing");

    private final Map<ResourceLocation, UnbakedModel> f_119212_ = new HashMap<>();
    private final Map<ResourceLocation, UnbakedModel> f_119214_ = new LinkedHashMap<>();
    private final Map<ResourceLocation, BakedModel> f_119215_ = new LinkedHashMap<>();

    /**
     * Takes the top-level models ready made, where the game's bakery loads them from resources.
     */
    public ModelBakery(Map<ResourceLocation, ? extends UnbakedModel> topLevelModels) {
        f_119212_.putAll(topLevelModels);
        f_119214_.putAll(topLevelModels);
    }

    public Map<ResourceLocation, BakedModel> getBakedTopLevelModels() {
        return f_119215_;
    }

    public void bakeModels(BiFunction<ResourceLocation, Material, TextureAtlasSprite> spriteGetter) {
        f_119214_.forEach((id, unbaked) -> f_119215_.put(id, bake(id, (BlockModel) unbaked, spriteGetter)));
    }

    private static BakedModel bake(ResourceLocation id, BlockModel model, BiFunction<ResourceLocation, Material, TextureAtlasSprite> spriteGetter) {
        Material layer0 = model.getMaterial("layer0");
        Material particle = model.getMaterial("particle");
        Material material = particle != null ? particle : layer0;
        TextureAtlasSprite sprite = spriteGetter.apply(id, material != null ? material : new Material(TextureAtlas.f_118259_, new ResourceLocation("missingno")));
        // Other models bake with no quads here, while the game bakes their elements into faces.
        if (model.m_111490_() != f_119232_ || layer0 == null) {
            return new SimpleBakedModel(List.of(), sprite);
        }
        TextureAtlasSprite layer = spriteGetter.apply(id, layer0);
        return new SimpleBakedModel(List.of(itemQuad(layer)), sprite);
    }

    /** A flat 16x16 face, facing south, covering the whole sprite. */
    private static BakedQuad itemQuad(TextureAtlasSprite sprite) {
        // One front face at mid depth, where the game's item generator adds a back face and side
        // quads along the sprite's pixel edges.
        float[][] corners = {{0, 1, sprite.m_118409_(), sprite.m_118411_()}, {0, 0, sprite.m_118409_(), sprite.m_118412_()},
                {1, 0, sprite.m_118410_(), sprite.m_118412_()}, {1, 1, sprite.m_118410_(), sprite.m_118411_()}};
        int[] vertices = new int[32];
        for (int i = 0; i < 4; i++) {
            vertices[i * 8] = Float.floatToIntBits(corners[i][0]);
            vertices[i * 8 + 1] = Float.floatToIntBits(corners[i][1]);
            vertices[i * 8 + 2] = Float.floatToIntBits(0.5f);
            vertices[i * 8 + 3] = -1;
            vertices[i * 8 + 4] = Float.floatToIntBits(corners[i][2]);
            vertices[i * 8 + 5] = Float.floatToIntBits(corners[i][3]);
        }
        return new BakedQuad(vertices, 0, Direction.SOUTH, sprite, true);
    }
}
