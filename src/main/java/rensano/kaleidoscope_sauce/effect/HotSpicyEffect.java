/*
 * A plain status effect with no behavior of its own; HotSpicyEventHandler reacts to it on attacks.
 */
package rensano.kaleidoscope_sauce.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class HotSpicyEffect extends MobEffect {
    public HotSpicyEffect(MobEffectCategory category, int color) {
        super(category, color);
    }
}
