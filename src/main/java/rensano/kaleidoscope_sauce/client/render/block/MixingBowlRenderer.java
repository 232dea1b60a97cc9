/*
 * Renders the mixing bowl block entity, turning the whole drawing about the block centre to match
 * the facing in its block state, then placing the result stack or each ingredient in its own
 * nested pose. Stacks whose id is a kaleidoscope_sauce path ending in "_sauce" are drawn with
 * their "_in_cookware" model from the model manager, others with the normal item render. Stir
 * animation state and per-slot angles are read from the block entity each frame; the renderer
 * itself holds only the item renderer.
 */
package rensano.kaleidoscope_sauce.client.render.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import rensano.kaleidoscope_sauce.blockentity.MixingBowlBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Draws the bowl's contents. If there is a result, only the result is drawn. Otherwise each
 * non-empty ingredient is placed at one of nine spots, with a stirring animation.
 */
public class MixingBowlRenderer implements BlockEntityRenderer<MixingBowlBlockEntity> {
    private final ItemRenderer itemRenderer;

    public MixingBowlRenderer(BlockEntityRendererProvider.Context context) {
        this.itemRenderer = context.m_234447_();
    }

    /**
     * 获取炊具中的酱料模型
     * @param stack 物品堆栈
     * @return 对应的酱料模型，如果不存在则返回null
     */
    private BakedModel getSauceInCookwareModel(ItemStack stack) {
        ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        // Example: kaleidoscope_sauce:chili_sauce maps to
        // kaleidoscope_sauce:item/chili_sauce_in_cookware, one of the ids ClientEventHandler
        // registers; other namespaces or paths get null, and the caller falls back to the plain
        // render.
        if (itemId != null && itemId.m_135827_().equals("kaleidoscope_sauce") && itemId.m_135815_().endsWith("_sauce")) {
            ResourceLocation modelId = new ResourceLocation("kaleidoscope_sauce", "item/" + itemId.m_135815_() + "_in_cookware");
            return Minecraft.m_91087_().m_91304_().getModel(modelId);
        }
        return null;
    }

    @Override
    public void m_6922_(MixingBowlBlockEntity blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        Level level = blockEntity.m_58904_();
        // Without a level there is no game time for the animation and no level for the fallback
        // render, so nothing is drawn.
        if (level == null) return;

        NonNullList<ItemStack> items = blockEntity.getItems();
        boolean hasItems = false;
        for (ItemStack stack : items) {
            if (!stack.m_41619_()) {
                hasItems = true;
                break;
            }
        }
        // Nothing is pushed yet, so returning here needs no pop.
        if (!hasItems && !blockEntity.hasResult()) return;

        BlockState state = blockEntity.m_58900_();
        Direction facing = state.m_61143_(BlockStateProperties.f_61374_);
        float rotation = -facing.m_122435_();

        // The negated facing angle is applied between the two half-block translations, so the
        // contents turn about the block centre rather than its corner.
        poseStack.m_85836_();
        poseStack.m_85837_(0.5D, 0.0D, 0.5D);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(rotation));
        poseStack.m_85837_(-0.5D, 0.0D, -0.5D);

        // 1. 渲染结果物品（酱料碗）- 使用包含酱料贴图的模型
        if (blockEntity.hasResult()) {
            // Result pose: centred, 0.15 up, scaled to 0.55 and tilted 90 degrees.
            poseStack.m_85836_();
            poseStack.m_85837_(0.5D, 0.15D, 0.5D);
            poseStack.m_85841_(0.55F, 0.55F, 0.55F);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(90.0F));
            ItemStack result = blockEntity.getResult();

            // 尝试获取酱料碗模型
            BakedModel sauceModel = getSauceInCookwareModel(result);
            if (sauceModel != null) {
                // 使用包含酱料贴图的模型渲染
                itemRenderer.m_115143_(result, ItemDisplayContext.FIXED, false, poseStack, bufferSource, packedLight, packedOverlay, sauceModel);
            } else {
                // 回退到普通渲染
                itemRenderer.m_269128_(result, ItemDisplayContext.FIXED, packedLight, packedOverlay, poseStack, bufferSource, level, 0);
            }

            // Both the result pose and the facing pose are popped before the early return, keeping
            // pushes and pops balanced.
            poseStack.m_85849_();
            poseStack.m_85849_();
            return;
        }

        // 9个固定位置：中间 + 4个边 + 4个角
        // 每个位置提供相等的活动区域
        float[][] positions = {
            {0.5f, 0.5f},  // 中心
            {0.5f, 0.4f},  // 北边
            {0.6f, 0.5f},  // 东边
            {0.5f, 0.6f},  // 南边
            {0.4f, 0.5f},  // 西边
            {0.6f, 0.4f},  // 东北角
            {0.6f, 0.6f},  // 东南角
            {0.4f, 0.6f},  // 西南角
            {0.4f, 0.4f}   // 西北角
        };

        // 获取游戏时间（用于动画）
        long gameTime = level.m_46467_();

        // === 定义各种参数 ===
        long lastStirTime = blockEntity.getLastStirTime();
        // Rotation already settled from earlier stirs; the animation adds up to targetIncrement on
        // top of it.
        float totalRotation = blockEntity.getAccumulatedRotation();
        boolean isAnimating = blockEntity.isAnimating();
        float targetIncrement = blockEntity.getTargetRotationIncrement();
        int animationDuration = blockEntity.getAnimationDuration();

        // 定义动画参数
        float animationProgress = 0.0f; // 0 - 1
        // Peak radial drift from a spot, reached halfway through the animation.
        float maxOffsetDistance = 0.03f; // 物品飞行的最大径向距离

        // 判断是否正处于动画过程中
        if (isAnimating && lastStirTime > 0) {
            // Progress stays 0 when not animating or when no stir time above 0 is recorded,
            // leaving items at their spots and the rotation at the settled total.
            long elapsedTime = gameTime - lastStirTime;
            // 检查动画是否在有效时间内
            if (elapsedTime < animationDuration) {
                // Example: with a duration of 10 ticks, 4 elapsed ticks and partialTicks 0.5,
                // progress is 4.5 / 10 = 0.45.
                animationProgress = (elapsedTime + partialTicks) / animationDuration;
                if (animationProgress > 1.0f) animationProgress = 1.0f;
            } else {
                // At progress 1 the sine drift is back to 0 and the rotation equals the settled
                // total plus the full increment, so items rest at their spots until isAnimating is
                // cleared.
                animationProgress = 1.0f; // 动画已经结束
            }
        }

        // === 动态旋转计算开始 ===

        float rotationAngle = totalRotation + (isAnimating ? (animationProgress * targetIncrement) : 0);

        // === 动态旋转计算结束 ===

        // 调整每个物品的位置和朝向
        int itemIndex = 0;
        for (ItemStack stack : items) {
            // Empty slots are skipped without advancing itemIndex, so drawn items fill spots and
            // heights in order regardless of gaps between slots.
            if (stack.m_41619_()) continue;

            // 基础位置
            float baseX = positions[itemIndex % positions.length][0];
            // Beyond nine items the modulo reuses spots, e.g. the tenth drawn item (index 9)
            // returns to the centre while its height keeps rising.
            float baseZ = positions[itemIndex % positions.length][1];

            // === 最终位置计算开始 ===

            // 1. 获取物品的方向角
            float orbitAngle = blockEntity.getOffsetAngle(itemIndex);

            // 2. 根据动画进度决定水平位置 (X, Z)
            // 飞行的径向距离(半径)先增大再减小 sin
            float currentRadialOffset = (float) Math.sin(animationProgress * Math.PI) * maxOffsetDistance;

            // 在轨道上的角度: 起始方向角 + 动画期间的旋转量
            float currentOrbitAngle = orbitAngle + (animationProgress * (2f * (float) Math.PI));

            // 在基础位置的基础上，增加径向偏移
            float offsetX = currentRadialOffset * (float) Math.cos(currentOrbitAngle);
            // Example: at progress 0.5 with orbitAngle 0 the drift is 0.03 and the orbit angle is
            // pi, so offsetX is -0.03 and offsetZ is about 0.
            float offsetZ = currentRadialOffset * (float) Math.sin(currentOrbitAngle);

            float finalPosX = baseX + offsetX;
            float finalPosZ = baseZ + offsetZ;

            // Each item is stacked 0.025 higher than the last. For example, index 3 gives a y of
            // 0.225.
            // 3. 将最终计算出的高度赋值给y变量
            float finalPosY = 0.15f + (itemIndex * 0.025f);

            // === 最终位置计算结束 ===

            // 渲染物品
            poseStack.m_85836_();

            // 移动到物品位置
            poseStack.m_252880_(finalPosX, finalPosY, finalPosZ);

            // 应用缩放
            poseStack.m_85841_(0.45F, 0.45F, 0.45F);

            // 应用预设方向（只应用一次）
            // 获取 X 轴的固定角度
            float individualPitch = blockEntity.getIndividualPitch(itemIndex);
            // A value of -1 from the block entity is treated as unset here and for the next two
            // angles.
            if (individualPitch == -1.0f) {individualPitch = 0.0f;}

            // 获取 Y 轴的固定角度
            float individualYaw = blockEntity.getIndividualYaw(itemIndex);
            // An unset yaw spreads items by 45 degrees per index; index 9 gives 405 % 360 = 45.
            if (individualYaw == -1.0f) {individualYaw = (45.0f * itemIndex) % 360;}

            // 获取 Z 轴的固定角度
            float individualRoll = blockEntity.getIndividualRoll(itemIndex);
            if (individualRoll == -1.0f) {individualRoll = 0.0f;}

            // 应用 X 轴（俯仰）旋转
            poseStack.m_252781_(Axis.f_252529_.m_252977_(individualPitch));

            // 应用 Y 轴（旋转）- 增量
            poseStack.m_252781_(Axis.f_252436_.m_252977_(rotationAngle + individualYaw));

            // 应用 Z 轴（翻滚）旋转
            poseStack.m_252781_(Axis.f_252403_.m_252977_(individualRoll));

            // 获取物品的模型
            BakedModel sauceModel = getSauceInCookwareModel(stack);
            // Same model choice as for the result stack.
            if (sauceModel != null) {
                // 使用包含酱料贴图的模型渲染
                itemRenderer.m_115143_(stack, ItemDisplayContext.FIXED, false, poseStack, bufferSource, packedLight, packedOverlay, sauceModel);
            } else {
                // 回退到普通渲染
                itemRenderer.m_269128_(stack, ItemDisplayContext.FIXED, packedLight, packedOverlay, poseStack, bufferSource, level, 0);
            }
            // Pops only this item's pose, leaving the facing pose in place for the next item.
            poseStack.m_85849_();

            itemIndex++;
        }

        // Pops the facing pose pushed before the result check.
        poseStack.m_85849_();
    }
}
