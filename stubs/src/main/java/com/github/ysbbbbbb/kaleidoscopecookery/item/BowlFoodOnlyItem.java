// Stand-in for Kaleidoscope Cookery's class of this name, not the real one.
package com.github.ysbbbbbb.kaleidoscopecookery.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

/** A food served in a bowl. */
public class BowlFoodOnlyItem extends Item {
    public BowlFoodOnlyItem(FoodProperties food) {
        super(new Item.Properties().m_41489_(food).m_41487_(16));
    }
}
