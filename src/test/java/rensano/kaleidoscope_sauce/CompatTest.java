/*
 * Checks the JEI and Jade integrations as set up at boot through StandInLauncher.JEI and
 * StandInLauncher.JADE. The JEI test reads the registered category, recipes and catalyst, then
 * lays out and draws the peanut sauce recipe and checks its slots. The Jade test places a mixing
 * bowl and a sauce bowl in a fresh level and reads the tooltips built from their data.
 */
package rensano.kaleidoscope_sauce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import mezz.jei.library.JeiRuntime;

import rensano.kaleidoscope_sauce.block.MixingBowlBlock;
import rensano.kaleidoscope_sauce.block.SauceBowlBlock;
import rensano.kaleidoscope_sauce.blockentity.MixingBowlBlockEntity;
import rensano.kaleidoscope_sauce.compat.jei.category.MixingBowlRecipeCategory;
import rensano.kaleidoscope_sauce.crafting.recipe.MixingBowlRecipe;
import rensano.kaleidoscope_sauce.init.KaleidoscopeSauceBlocks;
import rensano.kaleidoscope_sauce.init.KaleidoscopeSauceItems;
import rensano.kaleidoscope_sauce.init.KaleidoscopeSauceRecipes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

import snownee.jade.api.BlockAccessor;
import snownee.jade.impl.Tooltip;

class CompatTest {
    @Test
    void jeiHasTheCategoryItsRecipesAndTheBowlAsCatalyst() {
        // The mixing bowl category is expected to be the first category registered.
        MixingBowlRecipeCategory category = (MixingBowlRecipeCategory) StandInLauncher.JEI.categories.get(0);
        assertEquals("Mixing Bowl", category.getTitle().getString());
        assertEquals(KaleidoscopeSauceItems.MIXING_BOWL_ITEM.get(), ((JeiRuntime.Drawable) category.getIcon()).item().m_41720_());
        // JEI must receive the same list the recipe manager holds for the mixing bowl type, eight
        // recipes in all.
        assertEquals(StandInLauncher.RECIPES.m_44013_(KaleidoscopeSauceRecipes.MIXING_BOWL_RECIPE), StandInLauncher.JEI.recipes.get(MixingBowlRecipeCategory.TYPE));
        assertEquals(8, StandInLauncher.JEI.recipes.get(MixingBowlRecipeCategory.TYPE).size());
        assertEquals(KaleidoscopeSauceItems.MIXING_BOWL_ITEM.get(), StandInLauncher.JEI.catalysts.get(MixingBowlRecipeCategory.TYPE).get(0).m_41720_());

        JeiRuntime.Layout layout = new JeiRuntime.Layout();
        MixingBowlRecipe peanut = (MixingBowlRecipe) StandInLauncher.RECIPES.getRecipes().get(KaleidoscopeSauce.id("peanut_sauce"));
        category.setRecipe(layout, peanut, null);
        GuiGraphics graphics = new GuiGraphics();
        category.draw(peanut, null, graphics, 0, 0);
        // Drawing puts only the background texture at the origin; its size, 176 by 102, must match
        // the layout coordinates below.
        assertEquals(List.of("Drawable[texture=kaleidoscope_sauce:textures/gui/jei/mixing_bowl.png, item=null, getWidth=176, getHeight=102] at 0,0"), graphics.drawn);
        // The texture must also exist as a resource, or the drawn background would have nothing to
        // load.
        assertTrue(Minecraft.class.getClassLoader().getResource("assets/kaleidoscope_sauce/textures/gui/jei/mixing_bowl.png") != null);
        // Inputs run 18 pixels apart three to a row, so the fourth peanut ingredient starts a
        // second row at y 43; the output sits apart at 143,60.
        assertEquals(List.of("INPUT 15,25", "INPUT 33,25", "INPUT 51,25", "INPUT 15,43", "OUTPUT 143,60"),
                layout.slots.stream().map(slot -> slot.role + " " + slot.x + "," + slot.y).toList());
        assertTrue(layout.slots.stream().allMatch(slot -> slot.background != null && slot.items.size() == 1));
        // Slot 4 is the output, which for this recipe is peanut sauce.
        assertEquals(KaleidoscopeSauceItems.PEANUT_SAUCE.get(), layout.slots.get(4).items.get(0).m_41720_());

        ClientLevel level = Minecraft.m_91087_().f_91073_;
        // With no client level there is no recipe manager to read, so getRecipes returns an empty
        // list instead of failing.
        Minecraft.m_91087_().f_91073_ = null;
        try {
            assertEquals(List.of(), MixingBowlRecipeCategory.getRecipes());
        } finally {
            // Restores the level in finally because the Minecraft instance is shared by every
            // other test.
            Minecraft.m_91087_().f_91073_ = level;
        }
    }

    @Test
    void jadeShowsTheBowlsItemsAndTheSauceBowlsServings() {
        Level level = new Level(false, StandInLauncher.RECIPES);
        BlockPos pos = new BlockPos(0, 0, 0);
        MixingBowlBlockEntity bowl = MixingBowlTest.placeBowl(level, pos);
        // Slot 1 is left empty between the two stacks, so the count of 2 below counts only filled
        // slots.
        bowl.getItems().set(0, new ItemStack(MixingBowlTest.item("egg")));
        bowl.getItems().set(2, new ItemStack(MixingBowlTest.item("sugar")));
        CompoundTag data = new CompoundTag();
        BlockAccessor accessor = new BlockAccessor(level, pos, data);
        // The server data provider writes into data, and the tooltip below reads that same tag
        // through the accessor.
        StandInLauncher.JADE.dataProviders.get(MixingBowlBlockEntity.class).appendServerData(data, accessor);
        assertEquals(2, data.m_128469_("MixingBowlItems").m_128451_("Count"));
        Tooltip tooltip = new Tooltip();
        StandInLauncher.JADE.componentProviders.get(MixingBowlBlock.class).appendTooltip(tooltip, accessor, null);
        // Each tooltip line is the item icon followed by its name with a leading space, in slot
        // order.
        assertEquals(List.of(List.of(MixingBowlTest.item("egg"), " Egg"), List.of(MixingBowlTest.item("sugar"), " Sugar")),
                tooltip.lines.stream().map(line -> List.of(((Tooltip.ItemElement) line.get(0)).stack().m_41720_(), ((Component) line.get(1)).getString())).toList());

        BlockPos saucePos = new BlockPos(2, 0, 0);
        // Setting LEVEL to 3 on a bowl that holds up to 4 should give the line "Servings: 3 / 4".
        level.m_7731_(saucePos, KaleidoscopeSauceBlocks.TOMATO_SAUCE_BOWL.get().m_49966_().m_61124_(SauceBowlBlock.LEVEL, 3), 3);
        Tooltip servings = new Tooltip();
        StandInLauncher.JADE.componentProviders.get(SauceBowlBlock.class).appendTooltip(servings, new BlockAccessor(level, saucePos, new CompoundTag()), null);
        assertEquals("Servings: 3 / 4", ((Component) servings.lines.get(0).get(0)).getString());
    }
}
