// Stand-in for Minecraft's class, not the real one.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.Event;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();

    public LivingEntity(Level level) {
        super(level);
    }

    public AttributeInstance getAttribute(Attribute attribute) {
        return attributes.computeIfAbsent(attribute, AttributeInstance::new);
    }

    public boolean m_21023_(MobEffect effect) {
        return activeEffects.containsKey(effect);
    }

    public MobEffectInstance getEffect(MobEffect effect) {
        return activeEffects.get(effect);
    }

    public Collection<MobEffectInstance> m_21220_() {
        return activeEffects.values();
    }

    /** Asks the FORGE bus first (MobEffectEvent.Applicable); a DENY'd effect is not applied. */
    public boolean m_7292_(MobEffectInstance instance) {
        MobEffectEvent.Applicable event = new MobEffectEvent.Applicable(this, instance);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.getResult() == Event.Result.DENY) {
            return false;
        }
        MobEffectInstance old = activeEffects.get(instance.m_19544_());
        if (old != null && old.getDuration() >= instance.getDuration() && old.getAmplifier() >= instance.getAmplifier()) {
            return false;
        }
        if (old == null) {
            instance.m_19544_().addAttributeModifiers(this);
        }
        activeEffects.put(instance.m_19544_(), instance);
        return true;
    }

    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance removed = activeEffects.remove(effect);
        if (removed != null) {
            effect.removeAttributeModifiers(this);
        }
        return removed != null;
    }

    /** Posts LivingAttackEvent on the FORGE bus; false if it was cancelled. Health is not part of the stand-in. */
    public boolean hurt(DamageSource source, float amount) {
        return !MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount));
    }

    /** A landing: posts LivingFallEvent on the FORGE bus; false if it was cancelled. */
    public boolean causeFallDamage(float distance) {
        return !MinecraftForge.EVENT_BUS.post(new LivingFallEvent(this, distance, 1f));
    }

    /**
     * The end of eating or drinking: the food's effects are made and drawn against their chance,
     * one item is used, then LivingEntityUseItemEvent.Finish is posted on the FORGE bus.
     */
    public ItemStack completeUsingItem(ItemStack stack) {
        ItemStack used = stack.m_41777_();
        FoodProperties food = stack.m_41720_().getFoodProperties();
        if (food != null) {
            for (FoodProperties.PossibleEffect possible : food.getEffects()) {
                if (m_9236_().f_46441_.m_188501_() < possible.chance()) {
                    m_7292_(possible.effect().get());
                }
            }
            stack.m_41774_(1);
        }
        LivingEntityUseItemEvent.Finish event = new LivingEntityUseItemEvent.Finish(this, used, 0, stack);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getResultStack();
    }

    /** Effects count down and end. */
    @Override
    public void tick() {
        super.tick();
        for (MobEffectInstance instance : List.copyOf(activeEffects.values())) {
            if (!instance.tick()) {
                m_21195_(instance.m_19544_());
            }
        }
    }
}
