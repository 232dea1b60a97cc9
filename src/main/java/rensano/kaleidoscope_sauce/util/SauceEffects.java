/*
 * Holds one template effect instance per sauce type and hands out copies of them. The templates
 * are built once, during class initialisation. That step calls get() on the
 * KaleidoscopeSauceEffects entries and looks up satiated_shield in the Forge registry, so it must
 * first run after those effects are registered.
 */
package rensano.kaleidoscope_sauce.util;

import java.util.HashMap;
import java.util.Map;

import rensano.kaleidoscope_sauce.block.SauceType;
import rensano.kaleidoscope_sauce.init.KaleidoscopeSauceEffects;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.registries.ForgeRegistries;

public class SauceEffects {
    private static final Map<SauceType, MobEffectInstance> EFFECTS = new HashMap<>();

    static {
        // Durations are in ticks at 20 per second, so 1200 is one minute, 2000 is 100 seconds and
        // 600 is half a minute; amplifier 0 is the effect's first level.
        EFFECTS.put(SauceType.CHILI, new MobEffectInstance(KaleidoscopeSauceEffects.HOT_SPICY.get(), 1200, 0));
        EFFECTS.put(SauceType.PEANUT, new MobEffectInstance(KaleidoscopeSauceEffects.STICKY.get(), 2000, 0));
        EFFECTS.put(SauceType.SESAME, new MobEffectInstance(KaleidoscopeSauceEffects.STICKY.get(), 2000, 0));
        // This effect comes from the kaleidoscope_cookery namespace and is looked up by id rather
        // than through this mod's own effect entries.
        EFFECTS.put(SauceType.SOYBEAN, new MobEffectInstance(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("kaleidoscope_cookery","satiated_shield")), 600, 0));
        EFFECTS.put(SauceType.SWEET_BEAN, new MobEffectInstance(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("kaleidoscope_cookery","satiated_shield")), 600, 0));
        EFFECTS.put(SauceType.SWEET_AND_SOUR, new MobEffectInstance(KaleidoscopeSauceEffects.SWEET_SOUR.get(), 1200, 0));
        EFFECTS.put(SauceType.TOMATO, new MobEffectInstance(KaleidoscopeSauceEffects.SWEET_SOUR.get(), 1200, 0));
        EFFECTS.put(SauceType.YOLK, new MobEffectInstance(KaleidoscopeSauceEffects.GREASY.get(), 1200, 0));
    }

    public static MobEffectInstance getEffect(SauceType type) {
        MobEffectInstance effect = EFFECTS.get(type);
        // The copy keeps callers from changing the shared template, and a type with no entry
        // yields null.
        return effect == null ? null : new MobEffectInstance(effect);
    }
}
