/*
 * Turns the Hot Spicy effect into fire on hit. When a living attacker with that effect attacks a
 * living entity, the target is set alight and a sound plays at the target's position. The attack
 * event itself is neither changed nor cancelled.
 */
package rensano.kaleidoscope_sauce.event;

import rensano.kaleidoscope_sauce.init.KaleidoscopeSauceEffects;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class HotSpicyEventHandler {


    /**
     * A damage source with no living entity behind it returns at the first check. The sound is
     * played with null as its first argument, at volume 1.5 and pitch 1.0, in the PLAYERS
     * category.
     */
    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        // 1. 检查伤害来源：攻击者必须是生物 (LivingEntity)
        if (!(event.getSource().m_7639_() instanceof LivingEntity attacker)) {return;}
        // 2. 【关键】检查攻击者是否拥有 Hot Spicy 效果
        if (!attacker.m_21023_(KaleidoscopeSauceEffects.HOT_SPICY.get())) {return;}

        // --- 如果攻击者拥有 Hot Spicy 效果，执行以下逻辑 ---

        // 受击者（被攻击对象）
        LivingEntity target = event.getEntity();

        // 3. 点燃目标
        // 火焰持续时间 15 秒
        target.m_20254_(15);

        // 4. 播放音效
        // 给附近的玩家播放声音
        target.m_9236_().m_6263_(null,
                target.m_20185_(), target.m_20186_(), target.m_20189_(),
                SoundEvents.f_11913_,
                SoundSource.PLAYERS,
                1.5F, 1.0F);
    }
}
