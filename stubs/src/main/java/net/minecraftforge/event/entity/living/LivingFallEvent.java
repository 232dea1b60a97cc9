// Stand-in for Forge's class, not the real one.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

/** An entity lands; cancel it and the fall does nothing. */
public class LivingFallEvent extends LivingEvent {
    public LivingFallEvent(LivingEntity entity, float distance, float damageMultiplier) {
        super(entity);
    }
}
