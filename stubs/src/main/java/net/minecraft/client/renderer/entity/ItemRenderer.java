// Stand-in for Minecraft's class, not the real one.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/** Draws nothing on screen: it records each stack drawn, with its model, pose and quads. */
public class ItemRenderer {
    public final List<Rendered> rendered = new ArrayList<>();

    public record Rendered(ItemStack stack, BakedModel model, org.joml.Matrix4f pose, List<BakedQuad> quads) {
    }

    /**
     * Ignores the display context, hand, light, overlay and buffers and applies no model
     * transform, so the recorded pose is the caller's; the game's renderer transforms by context
     * and skips empty stacks.
     */
    public void m_115143_(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay, BakedModel model) {
        List<BakedQuad> quads = new ArrayList<>();
        RandomSource random = RandomSource.create();
        for (BakedModel pass : model.getRenderPasses(stack, true)) {
            for (Direction direction : Direction.values()) {
                quads.addAll(pass.m_213637_(null, direction, random));
            }
            quads.addAll(pass.m_213637_(null, null, random));
        }
        rendered.add(new Rendered(stack, model, new org.joml.Matrix4f(poseStack.last()), quads));
    }

    /** With the item's own model: NAMESPACE:item/NAME for the item NAMESPACE:NAME. */
    public void m_269128_(ItemStack stack, ItemDisplayContext context, int packedLight, int packedOverlay, PoseStack poseStack, MultiBufferSource bufferSource, Level level, int seed) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        BakedModel model = Minecraft.m_91087_().m_91304_().getModel(new ResourceLocation(id.m_135827_(), "item/" + id.m_135815_()));
        m_115143_(stack, context, false, poseStack, bufferSource, packedLight, packedOverlay, model);
    }
}
