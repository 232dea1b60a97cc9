// Stand-in for Minecraft's class, not the real one.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MobEffect {
    private final Map<Attribute, AttributeModifier> attributeModifiers = new LinkedHashMap<>();
    private final MobEffectCategory category;

    protected MobEffect(MobEffectCategory category, int color) {
        // The color argument is dropped.
        this.category = category;
    }

    public MobEffectCategory m_19483_() {
        return category;
    }

    /** The modifier is put on the entity while the effect is active. */
    public MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        attributeModifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), amount, operation));
        return this;
    }

    public void addAttributeModifiers(LivingEntity entity) {
        // The amount isn't scaled; the real effect multiplies it by amplifier plus one.
        attributeModifiers.forEach((attribute, modifier) -> entity.getAttribute(attribute).addModifier(modifier));
    }

    public void removeAttributeModifiers(LivingEntity entity) {
        attributeModifiers.forEach((attribute, modifier) -> entity.getAttribute(attribute).removeModifier(modifier.id()));
    }
}
