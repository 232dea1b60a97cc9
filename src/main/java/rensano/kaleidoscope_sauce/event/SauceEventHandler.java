/*
 * When a living entity finishes using an item, reads the string list stored under "Sauces" in the
 * item's tag and applies one status effect for each recognised sauce name. Names are matched
 * against each SauceType's m_7912_() value, and the effect comes from SauceEffects.getEffect.
 */
package rensano.kaleidoscope_sauce.event;

import rensano.kaleidoscope_sauce.block.SauceType;
import rensano.kaleidoscope_sauce.util.SauceEffects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SauceEventHandler {


    @SubscribeEvent
    public static void onFoodEaten(LivingEntityUseItemEvent.Finish event) {
        ItemStack stack = event.getItem();

        CompoundTag tag = stack.m_41783_();
        if (tag == null){ return; }
        // Items with no tag, or with no list under "Sauces", are left alone because the method
        // returns here.
        if (!tag.m_128425_("Sauces", 9)) {return;} // 9 = 列表标签

        ListTag sauceList = tag.m_128437_("Sauces", 8); // 8 = 字符串标签

        //    如果想把效果给吃东西的人，用这个：
        LivingEntity entity = event.getEntity();

        // 5. 遍历并施加效果
        for (int i = 0; i < sauceList.size(); i++) {
            // A name that appears twice in the list is applied twice.
            String sauceName = sauceList.m_128778_(i); // 找回之前存的酱料名字

            SauceType type = parseSauceType(sauceName); // 把名字变回枚举

            if (type!=null) {
                MobEffectInstance sauceEffect = SauceEffects.getEffect(type);

                if (sauceEffect != null) {
                    // A new instance is built from the one returned by SauceEffects, so the entity
                    // gets its own copy and not the shared object.
                    entity.m_7292_(new MobEffectInstance(sauceEffect));
                }
            }
        }
    }
    /**
     * Linear search over all SauceType values. It returns null for an unknown name, and the caller
     * then skips that entry without any error.
     */
    private static SauceType parseSauceType(String name) {
        for (SauceType type : SauceType.values()) {
            if (type.m_7912_().equals(name)) {return type;}
        }
        // 名字没有对应的酱料类型
        return null;

    }

}
