// Stand-in for Minecraft's class, not the real one.
package net.minecraft.world.food;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffectInstance;

public class FoodProperties {
    private final List<PossibleEffect> effects;

    private FoodProperties(Builder builder) {
        this.effects = List.copyOf(builder.effects);
    }

    public List<PossibleEffect> getEffects() {
        return effects;
    }

    /** An effect made by its supplier when eaten, applied with the given chance. */
    public record PossibleEffect(Supplier<MobEffectInstance> effect, float chance) {
    }

    public static class Builder {
        /** Hunger is not part of the stand-in: only the effects are kept. */
        private final List<PossibleEffect> effects = new ArrayList<>();

        public Builder m_38760_(int nutrition) {
            return this;
        }

        public Builder m_38758_(float saturationModifier) {
            return this;
        }

        public Builder m_38765_() {
            return this;
        }

        public Builder effect(Supplier<MobEffectInstance> effect, float chance) {
            effects.add(new PossibleEffect(effect, chance));
            return this;
        }

        public FoodProperties m_38767_() {
            return new FoodProperties(this);
        }
    }
}
