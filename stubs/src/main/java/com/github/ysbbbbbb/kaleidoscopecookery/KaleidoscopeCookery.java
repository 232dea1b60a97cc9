// Stand-in for Kaleidoscope Cookery's mod class, not the real one: it registers the content the sauce mod looks up.
package com.github.ysbbbbbb.kaleidoscopecookery;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class KaleidoscopeCookery {
    public static final String MOD_ID = "kaleidoscope_cookery";
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(Registries.f_256929_, MOD_ID);
    public static final RegistryObject<MobEffect> SATIATED_SHIELD = EFFECTS.register("satiated_shield",
            () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0xF3B468) {
            });

    public KaleidoscopeCookery(IEventBus modEventBus) {
        EFFECTS.register(modEventBus);
    }
}
