/*
 * Makes Greasy ward off harmful effects at the cost of repeated nausea. On each player tick in the
 * END phase, a Greasy player gets nausea when m_46467_() of their level is a multiple of 200. When
 * that value is a multiple of 20, the player loses every harmful effect except nausea. While
 * Greasy is active, any attempt to apply a harmful effect other than nausea is denied.
 */
package rensano.kaleidoscope_sauce.event;

import rensano.kaleidoscope_sauce.init.KaleidoscopeSauceEffects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class GreasyEventHandler {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {return;}  // 1. 只在逻辑更新结束时检查，避免重复运行

        Player player = event.player;
        // 检查 玩家 身上有没有 "Greasy" 状态
        if (player.m_21023_(KaleidoscopeSauceEffects.GREASY.get())) {

            if(player.m_9236_().m_46467_() % 200 == 0){  // 每10秒给它反胃
                // The 220 duration is longer than the 200 period, so each new dose lands before
                // the last one ends. The two false flags and the final true control how the effect
                // is shown, while amplifier 0 keeps it at the base level.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 220,0,false,false,true));
            }
            if (player.m_9236_().m_46467_() % 20 == 0) {  // 每秒检查一次
                // The effect types are collected with toList before m_21195_ is called, so removal
                // starts only after the stream has finished reading the active effects. Nausea is
                // excluded because the branch above gives it on purpose.
                player.m_21220_().stream()
                        .map(MobEffectInstance::m_19544_)
                        .filter(e -> e != MobEffects.f_19604_ && e.m_19483_() == MobEffectCategory.HARMFUL)  // 只移除坏的
                        .toList().forEach(player::m_21195_);
            }
        }
    }

    @SubscribeEvent
    public static void onEffectApplicable(MobEffectEvent.Applicable event) {
        // 2. 检查目标：如果是玩家
        if (!(event.getEntity() instanceof Player player)) {return;}
        // 检查他是否有 GREASY 效果
        if (!player.m_21023_(KaleidoscopeSauceEffects.GREASY.get())) {return;}  // 如果没有 Greasy，直接放行，让游戏正常结算

        // --- 下面的逻辑只在 "玩家有 Greasy" 时执行 ---

        // 3. 检查正在尝试施加的效果
        MobEffect incomingEffect = event.getEffectInstance().m_19544_();

        // 3.1. Greasy 自身不被阻塞
        if (incomingEffect == KaleidoscopeSauceEffects.GREASY.get()) {return;}

        // 3.2. 放行反胃 (Nausea) 效果
        if (incomingEffect == MobEffects.f_19604_) {return;}

        // --- 核心阻塞逻辑 ---
        // 如果正在施加的效果是有害效果 (HARMFUL)，则拒绝施加
        if (incomingEffect.m_19483_() == MobEffectCategory.HARMFUL) {
            event.setResult(Event.Result.DENY);
        }
    }
}
