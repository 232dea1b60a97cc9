package rensano.kaleidoscope_sauce.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Has no behaviour of its own in this class.
 */
public class SweetSourEffect extends MobEffect {
    public SweetSourEffect(MobEffectCategory category, int color) {super(category, color); }
}
