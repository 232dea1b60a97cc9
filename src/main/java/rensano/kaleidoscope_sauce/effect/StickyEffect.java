/*
 * A status effect that lowers movement speed through a fixed attribute modifier while it is
 * active; StickyEventHandler separately cancels falls for entities that have it.
 */
package rensano.kaleidoscope_sauce.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class StickyEffect extends MobEffect {

    public StickyEffect(MobEffectCategory category, int color) {
        // After super stores the category and color, the modifier is attached to the effect.
        // MULTIPLY_TOTAL with -0.5 multiplies the final speed by 0.5, so a speed of 0.1 becomes
        // 0.05.
        super(category, color);

        // 减速 50%
        this.m_19472_(Attributes.f_22279_,
                "7107DE5E-7CE8-4030-940E-514C1F160890", // 唯一的 UUID (必须固定，不要随机)
                -0.5,
                AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

}
