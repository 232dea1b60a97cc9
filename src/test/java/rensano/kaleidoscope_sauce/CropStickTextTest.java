/*
 * Covers the sesame crop from planting to harvest, the stir stick's stack size and tool actions,
 * and the tooltips and names of several items. The tests share one fresh level and player per
 * instance, so the planted crop and the drops recorded in level.droppedItems stay in that level.
 */
package rensano.kaleidoscope_sauce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rensano.kaleidoscope_sauce.block.AllCropBlock;
import rensano.kaleidoscope_sauce.init.KaleidoscopeSauceBlocks;
import rensano.kaleidoscope_sauce.init.KaleidoscopeSauceItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CropBlock;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class CropStickTextTest {
    private final Level level = new Level(false, StandInLauncher.RECIPES);
    private final Player player = new Player(level);

    @Test
    void aPlantedSesameSeedGrowsAndIsHarvested() {
        ItemStack seeds = new ItemStack(KaleidoscopeSauceItems.SESAME_SEED.get(), 2);
        BlockPos crop = new BlockPos(0, 1, 0);
        // Using the seed on the top face of the block at y 0 plants the crop at y 1 and takes one
        // seed from the stack.
        seeds.m_41720_().m_6225_(new UseOnContext(level, player, InteractionHand.MAIN_HAND, seeds, new BlockPos(0, 0, 0), Direction.UP));
        assertTrue(level.m_8055_(crop).m_60713_(KaleidoscopeSauceBlocks.SESAME_CROP.get()));
        assertEquals(1, seeds.getCount());
        AllCropBlock block = (AllCropBlock) KaleidoscopeSauceBlocks.SESAME_CROP.get();
        // Picking the crop block gives back its seed.
        assertEquals(KaleidoscopeSauceItems.SESAME_SEED.get(), block.getCloneItemStack(level, crop, level.m_8055_(crop)).m_41720_());

        // Each random tick in this level raises the age by exactly one, so seven ticks take it
        // from 0 to 7.
        for (int age = 1; age <= 7; age++) {
            level.randomTick(crop);
            assertEquals(age, level.m_8055_(crop).m_61143_(CropBlock.AGE));
        }
        // One more tick past the last age must leave the crop still at its maximum age.
        level.randomTick(crop);
        assertTrue(block.isMaxAge(level.m_8055_(crop)));
        player.destroyBlock(crop);
        assertTrue(level.m_8055_(crop).m_60795_());

        // Replants with the last seed and breaks the crop at once, while it is unripe.
        seeds.m_41720_().m_6225_(new UseOnContext(level, player, InteractionHand.MAIN_HAND, seeds, new BlockPos(0, 0, 0), Direction.UP));
        player.destroyBlock(crop);
        // Both breaks leave a sesame seed, the mature one as well as the unripe one, in that
        // order.
        assertEquals(List.of(KaleidoscopeSauceItems.SESAME_SEED.get(), KaleidoscopeSauceItems.SESAME_SEED.get()),
                level.droppedItems.stream().map(e -> e.getItem().m_41720_()).toList());
    }

    @Test
    void theStirStickStacksToOneAndOnlyDigs() {
        Item stick = KaleidoscopeSauceItems.STIR_STICK.get();
        assertEquals(1, stick.getMaxStackSize());
        // The stick allows SWORD_DIG but not SWORD_SWEEP, so it digs like a sword without the
        // sweep attack.
        assertTrue(stick.canPerformAction(new ItemStack(stick), ToolActions.SWORD_DIG));
        assertFalse(stick.canPerformAction(new ItemStack(stick), ToolActions.SWORD_SWEEP));
    }

    @Test
    void tooltipsReadAsText() {
        // Each item's tooltip must be exactly one line with this text; the map's order does not
        // matter because each entry is checked on its own.
        Map<RegistryObject<Item>, String> expected = Map.of(
                KaleidoscopeSauceItems.MIXING_BOWL_ITEM, "Add up to 9 ingredients, then stir 8 times with a stir stick",
                KaleidoscopeSauceItems.SESAME_SEED, "Found by breaking grass",
                KaleidoscopeSauceItems.EDAMAME, "Young soybeans, good with any sauce",
                KaleidoscopeSauceItems.STIR_STICK, "Stirs a mixing bowl");
        expected.forEach((item, text) -> {
            List<Component> lines = new ArrayList<>();
            item.get().m_7373_(new ItemStack(item.get()), level, lines, null);
            assertEquals(List.of(text), lines.stream().map(Component::getString).toList());
        });
        // Display names are checked apart from tooltips since they come from the stack's name and
        // not from extra lines.
        assertEquals("Sesame Seeds", new ItemStack(KaleidoscopeSauceItems.SESAME_SEED.get()).m_41786_().getString());
        assertEquals("Mixing Bowl", new ItemStack(KaleidoscopeSauceItems.MIXING_BOWL_ITEM.get()).m_41786_().getString());
    }
}
