/*
 * Overrides the tint that an item stack gets for tint index 1 when its tag holds a non-empty
 * Sauces list. The list's last string entry picks a SauceType, whose colour is returned with a
 * fixed alpha. The hook runs after getColor has computed its own value. A stack keeps that value
 * if it has no tag, an empty list, another tint index or a name that matches no type.
 */
package rensano.kaleidoscope_sauce.mixin;

import rensano.kaleidoscope_sauce.block.SauceType;
import rensano.kaleidoscope_sauce.util.SauceColor;

import net.minecraft.client.color.item.ItemColors;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = ItemColors.class)
public class SauceItemColorsMixin {

    @Inject(method = "getColor",
            at = @At("RETURN"),
            cancellable = true)
    private void onGetColor(ItemStack itemStack, int tintIndex, CallbackInfoReturnable<Integer> cir) {
        if (tintIndex != 1) {
            return;
        }

        CompoundTag tag = itemStack.m_41783_();
        if (tag != null && tag.m_128425_("Sauces", 9)) {
            ListTag saucesList = tag.m_128437_("Sauces", 8);

            if (saucesList.isEmpty()) {
                return;
            }

            // Only the newest sauce counts; earlier entries have no effect on the tint.
            String lastSauce = saucesList.m_128778_(saucesList.size() - 1);

            for (SauceType type : SauceType.values()) {
                if (type.m_7912_().equals(lastSauce)) {
                    int targetColor = SauceColor.getColorByType(type);

                    int r = (targetColor >> 16) & 0xFF;
                    int g = (targetColor >> 8) & 0xFF;
                    int b = targetColor & 0xFF;
                    int alpha = 170;

                    // Alpha 170 is 0xAA, so TOMATO's 0xB72621 becomes 0xAAB72621.
                    int finalColor = (alpha << 24) | (r << 16) | (g << 8) | b;

                    cir.setReturnValue(finalColor);
                    return;
                }
            }
        }
    }
}
