/*
 * Cancels the fall event for any living entity that currently has the Sticky effect, so that fall
 * deals no fall damage.
 */
package rensano.kaleidoscope_sauce.event;

import rensano.kaleidoscope_sauce.init.KaleidoscopeSauceEffects;

import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class StickyEventHandler {

    @SubscribeEvent
    public static void onFall(LivingFallEvent event) {
        if (event.getEntity().m_21023_(KaleidoscopeSauceEffects.STICKY.get())) {
            event.setCanceled(true);
        }
    }
}
