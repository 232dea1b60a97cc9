/*
 * A plain status effect with no behavior of its own; GreasyEventHandler checks for it.
 */
package rensano.kaleidoscope_sauce.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class GreasyEffect extends MobEffect {
    public GreasyEffect(MobEffectCategory category, int color) {
        super(category, color);
    }
}
