// Stand-in for Minecraft's class, not the real one.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11913_ = sound("entity.generic.explode");
    public static final SoundEvent f_11983_ = sound("block.glass.break");
    public static final SoundEvent f_12019_ = sound("entity.item.pickup");
    public static final SoundEvent f_12028_ = sound("block.lantern.place");
    public static final SoundEvent f_12392_ = sound("block.slime_block.place");
    public static final SoundEvent f_12635_ = sound("block.wood.place");

    /**
     * Unlike the real events, these are put in no registry.
     */
    private static SoundEvent sound(String id) {
        return new SoundEvent(new ResourceLocation(id));
    }
}
