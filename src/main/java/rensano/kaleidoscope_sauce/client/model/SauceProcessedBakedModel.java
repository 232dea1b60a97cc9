/*
 * Wraps a baked model and, for the item stack last recorded on this thread, appends a tinted
 * overlay copy of each unsided quad when the stack's "Sauces" string list is non-empty and its
 * last entry names a known SauceType. Each copy samples a sprite whose id is the wrapped particle
 * sprite's id plus "_sauce_overlay", with UVs remapped from the quad's own sprite bounds into that
 * sprite's bounds. The stack reaches the quad method only through a per-thread slot that
 * getRenderPasses fills, so that call must come first on the same thread; on any failed check the
 * wrapped quads come back unchanged.
 */
package rensano.kaleidoscope_sauce.client.model;

import java.util.ArrayList;
import java.util.List;

import rensano.kaleidoscope_sauce.block.SauceType;
import rensano.kaleidoscope_sauce.util.SauceColor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/**
 * 酱料处理模型：处理物品顶部酱料的染色
 */
public class SauceProcessedBakedModel implements BakedModel {
    /**
     * The wrapped model: its quads always start the result, and every other query forwards to it.
     */
    private final BakedModel originalModel;

    // 使用ThreadLocal来存储当前正在处理的ItemStack和渲染状态
    private static final ThreadLocal<ItemStack> CURRENT_STACK = new ThreadLocal<>();
    private static final ThreadLocal<Boolean> RENDER_PASS_CALLED = new ThreadLocal<>();

    public SauceProcessedBakedModel(BakedModel originalModel) {
        this.originalModel = originalModel;
    }

    /**
     * Returns the wrapped quads plus, for the unsided pass only, one overlay copy per quad; each
     * early return below hands back the wrapped list itself rather than a copy.
     */
    @Override
    public List<BakedQuad> m_213637_(BlockState state, Direction side, RandomSource rand) {
        // 获取原始模型的quads
        List<BakedQuad> originalQuads = originalModel.m_213637_(state, side, rand);

        // 从ThreadLocal获取当前正在渲染的ItemStack
        ItemStack stack = CURRENT_STACK.get();
        if (stack == null || stack.m_41619_()) {
            return originalQuads;
        }

        // 检查是否带有酱料列表
        CompoundTag tag = stack.m_41783_();
        // Tag type 9 is the NBT list id; the list is then read with element type 8, strings.
        if (tag == null || !tag.m_128425_("Sauces", 9)) {
            return originalQuads;
        }

        // 获取最后添加的酱料（显示在顶部的酱料）
        ListTag sauceList = tag.m_128437_("Sauces", 8);
        if (sauceList.isEmpty()) {
            return originalQuads;
        }

        // 获取最后一个酱料的颜色
        String lastSauce = sauceList.m_128778_(sauceList.size() - 1);
        // -1 doubles as the no-match sentinel, so a SauceType whose color is 0xFFFFFFFF would also
        // leave the quads untinted.
        int sauceColor = -1; // 默认白色（不应用遮罩）

        // 查找酱料颜色
        for (SauceType type : SauceType.values()) {
            // The first SauceType whose m_7912_ string equals the last entry supplies the color;
            // an unknown name leaves the sentinel.
            if (type.m_7912_().equals(lastSauce)) {
                sauceColor = SauceColor.getColorByType(type);
                break;
            }
        }

        if (sauceColor == -1) {
            return originalQuads;
        }

        // 动态生成带酱料色遮罩的贴图路径
        // 使用原始模型的纹理基础路径 + "_sauce_overlay"

        // 获取原始模型的纹理名称
        TextureAtlasSprite particleIcon = originalModel.m_6160_();
        if (particleIcon == null) {
            return originalQuads;
        }

        ResourceLocation baseTextureId = particleIcon.m_245424_().m_246162_();

        // 生成叠加层贴图路径：原始路径 + "_sauce_overlay"
        ResourceLocation overlayTextureId = baseTextureId.m_266382_("_sauce_overlay");

        // 获取叠加纹理sprite
        TextureAtlasSprite sauceOverlaySprite = Minecraft.m_91087_()
                .m_91258_(TextureAtlas.f_118259_)
                .apply(overlayTextureId);

        // 检查纹理是否有效（如果纹理不存在，会返回missing texture）
        if (sauceOverlaySprite.m_245424_().m_246162_().m_135815_().contains("missingno")
            || sauceOverlaySprite.m_245424_().m_246162_().m_135815_().contains("missing_texture")) {
            // Either name in the returned sprite's path is taken to mean no overlay texture is
            // available.
            return originalQuads;
        }

        // 提取RGB颜色分量
        int alpha = 0xFF;
        // For a color 0xE03C28 this gives red 224, green 60 and blue 40, and the packed vertex
        // color below becomes 0xFF283CE0.
        int red = (sauceColor >> 16) & 0xFF;
        int green = (sauceColor >> 8) & 0xFF;
        int blue = sauceColor & 0xFF;

        // 重新打包为ABGR格式（Alpha Blue Green Red）
        int abgrColor = (alpha << 24) | (blue << 16) | (green << 8) | red;

        // Sized for the originals plus at most one overlay each; originals come first and the
        // overlays follow them in the list.
        List<BakedQuad> result = new ArrayList<>(originalQuads.size() * 2);
        result.addAll(originalQuads);

        // 为不分面（side为null）的quads添加叠加纹理quad
        if (side == null && !originalQuads.isEmpty()) {
            // Sided passes get no overlays, so only quads the wrapped model returns for a null
            // side are tinted.
            for (BakedQuad originalQuad : originalQuads) {
                // 获取原始顶点数据
                int[] originalVertexData = originalQuad.m_111303_();

                // 克隆顶点数据以创建新的quad
                int[] newVertexData = originalVertexData.clone();

                // 获取原始quad的纹理信息
                TextureAtlasSprite originalSprite = originalQuad.m_173410_();
                // Bounds of the sprite the original quad samples, which need not be the particle
                // sprite.
                float original_u0 = originalSprite.m_118409_();
                float original_u1 = originalSprite.m_118410_();
                float original_v0 = originalSprite.m_118411_();
                float original_v1 = originalSprite.m_118412_();

                // 获取叠加纹理的UV范围
                float overlay_u0 = sauceOverlaySprite.m_118409_();
                float overlay_u1 = sauceOverlaySprite.m_118410_();
                float overlay_v0 = sauceOverlaySprite.m_118411_();
                float overlay_v1 = sauceOverlaySprite.m_118412_();

                // 每个顶点的数据结构：
                // 1. 位置 (float x, y, z)
                // 2. 颜色 (packed int)
                // 3. 纹理坐标 (float u, float v)
                // 4. 光照 (packed int)
                // 5. 法线 (packed int)
                int vertexStride = 8; // 每个顶点8个int
                // The remap assumes exactly four vertices of eight ints each, with color at offset
                // 3 and U, V at offsets 4 and 5 of each vertex.
                int numVertices = 4;

                for (int i = 0; i < numVertices; i++) {
                    // 设置颜色（索引3）为酱料颜色
                    int colorIndex = i * vertexStride + 3;
                    newVertexData[colorIndex] = abgrColor;

                    // 获取原始UV
                    int uvIndex = i * vertexStride + 4;
                    float origU = Float.intBitsToFloat(originalVertexData[uvIndex]);
                    float origV = Float.intBitsToFloat(originalVertexData[uvIndex + 1]);

                    // 将UV从原始纹理范围映射到叠加纹理范围
                    float normalizedU = (origU - original_u0) / (original_u1 - original_u0);
                    float normalizedV = (origV - original_v0) / (original_v1 - original_v0);

                    // Example: a quad sprite spanning U 0.25 to 0.5 with origU 0.3125 gives
                    // normalizedU 0.25; for an overlay spanning 0.5 to 0.75, newU is 0.5 + 0.25 *
                    // 0.25 = 0.5625.
                    float newU = overlay_u0 + normalizedU * (overlay_u1 - overlay_u0);
                    float newV = overlay_v0 + normalizedV * (overlay_v1 - overlay_v0);

                    // 设置新的纹理坐标（索引4, 5）
                    newVertexData[uvIndex] = Float.floatToIntBits(newU);
                    newVertexData[uvIndex + 1] = Float.floatToIntBits(newV);
                }

                // 创建新的quad - 直接使用叠加纹理的sprite和原始quad的顶点属性
                BakedQuad newQuad = new BakedQuad(
                    newVertexData,                        // 修改后的顶点数据
                    -1,                                   // 无着色索引
                    originalQuad.m_111306_(),              // 方向
                    sauceOverlaySprite,                   // 直接使用叠加纹理的sprite
                    originalQuad.m_111307_()                  // 保持阴影设置
                );
                // With tint index -1, the color comes from the sauce color written into each
                // vertex; direction and shade flag are the original quad's.
                result.add(newQuad);
            }
        }

        return result;
    }

    /**
     * Stores the stack in this thread's slot before delegating, so the quad method called
     * afterwards on this thread sees it; the slot keeps that stack until the next call here.
     */
    @Override
    public List<BakedModel> getRenderPasses(ItemStack itemStack, boolean fabulous) {
        // 记录当前渲染的ItemStack
        CURRENT_STACK.set(itemStack);
        RENDER_PASS_CALLED.set(true);

        return BakedModel.super.getRenderPasses(itemStack, fabulous);
    }

    /**
     * This and each remaining override return the wrapped model's answer unchanged.
     */
    @Override
    public boolean m_7541_() {
        return originalModel.m_7541_();
    }

    @Override
    public boolean m_7539_() {
        return originalModel.m_7539_();
    }

    @Override
    public boolean m_7547_() {
        return originalModel.m_7547_();
    }

    @Override
    public boolean m_7521_() {
        return originalModel.m_7521_();
    }

    @Override
    public TextureAtlasSprite m_6160_() {
        return originalModel.m_6160_();
    }

    @Override
    public ItemTransforms m_7442_() {
        return originalModel.m_7442_();
    }

    @Override
    public ItemOverrides m_7343_() {
        return originalModel.m_7343_();
    }
}
