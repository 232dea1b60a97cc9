/*
 * Registers the mod's four status effects, each with its category and color. The event handlers
 * look them up by calling .get() on these RegistryObjects, which works only after EFFECTS has been
 * registered.
 */
package rensano.kaleidoscope_sauce.init;

import rensano.kaleidoscope_sauce.effect.GreasyEffect;
import rensano.kaleidoscope_sauce.effect.HotSpicyEffect;
import rensano.kaleidoscope_sauce.effect.StickyEffect;
import rensano.kaleidoscope_sauce.effect.SweetSourEffect;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class KaleidoscopeSauceEffects {


    /// 注册 !!!!!!!
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(Registries.f_256929_, "kaleidoscope_sauce");


    /**
     * Sticky is NEUTRAL even though it slows the holder. GreasyEventHandler only blocks and
     * removes HARMFUL effects, so it leaves Sticky alone.
     */
    public static final RegistryObject<MobEffect> STICKY = EFFECTS.register("sticky",
                // 参数1: 效果类型 (有益/有害/中性)
            // 参数2: 颜色 (十六进制) 0xC49A6A
            // (10进制的196 154 106)
            () -> new StickyEffect(MobEffectCategory.NEUTRAL, 0xC49A6A));

   /**
    * Hot Spicy is BENEFICIAL, so Greasy's handler neither blocks it nor removes it.
    */
   public static final RegistryObject<MobEffect> HOT_SPICY = EFFECTS.register("hot_spicy",
            () -> new HotSpicyEffect(MobEffectCategory.BENEFICIAL, 0xB10805));

    /**
     * Sweet Sour is NEUTRAL, so Greasy's HARMFUL filters never touch it.
     */
    public static final RegistryObject<MobEffect> SWEET_SOUR = EFFECTS.register("sweet_sour",
            () -> new SweetSourEffect(MobEffectCategory.NEUTRAL, 0xC8380B));

    /**
     * Greasy is NEUTRAL, so the HARMFUL filters in its own handler would pass it even without the
     * explicit check for Greasy there.
     */
    public static final RegistryObject<MobEffect> GREASY = EFFECTS.register("greasy",
            () -> new GreasyEffect(MobEffectCategory.NEUTRAL, 0xEED79D));

}
