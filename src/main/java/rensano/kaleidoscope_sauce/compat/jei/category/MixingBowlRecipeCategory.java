/*
 * Describes how JEI displays one mixing bowl recipe: a 176 by 102 background texture, one slot per
 * ingredient in a three-column grid, and a single output slot. The constructor builds the
 * background, icon and slot drawables once. setRecipe places the slots for each recipe shown, and
 * draw paints only the background under them. getRecipes supplies the list ModJeiPlugin registers.
 */
package rensano.kaleidoscope_sauce.compat.jei.category;

import java.util.List;

import rensano.kaleidoscope_sauce.crafting.recipe.MixingBowlRecipe;
import rensano.kaleidoscope_sauce.init.KaleidoscopeSauceItems;
import rensano.kaleidoscope_sauce.init.KaleidoscopeSauceRecipes;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class MixingBowlRecipeCategory implements IRecipeCategory<MixingBowlRecipe> {

    /**
     * The one type value that links this category, the registered recipes and the catalyst.
     */
    public static final RecipeType<MixingBowlRecipe> TYPE =
            RecipeType.create("kaleidoscope_sauce", "mixing_bowl", MixingBowlRecipe.class);

    private static final ResourceLocation BG =
            new ResourceLocation("kaleidoscope_sauce", "textures/gui/jei/mixing_bowl.png");

    /**
     * WIDTH and HEIGHT also set the region cut from the texture's top-left corner, so the texture
     * must be at least this large.
     */
    public static final int WIDTH = 176;
    public static final int HEIGHT = 102;

    private final IDrawable bgDraw;
    private final IDrawable iconDraw;
    private final IDrawable slotDraw;

    public MixingBowlRecipeCategory(IGuiHelper guiHelper) {
        this.bgDraw = guiHelper.createDrawable(BG, 0, 0, WIDTH, HEIGHT);
        this.iconDraw = guiHelper.createDrawableItemStack(
                new ItemStack(KaleidoscopeSauceItems.MIXING_BOWL_ITEM.get()));
        this.slotDraw = guiHelper.getSlotDrawable();
    }

    /**
     * Returns an empty list when no client level exists; otherwise it returns every recipe of the
     * mixing bowl type in the level's recipe manager.
     */
    public static List<MixingBowlRecipe> getRecipes() {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null) return List.of();
        return level.m_7465_()
                .m_44013_(KaleidoscopeSauceRecipes.MIXING_BOWL_RECIPE);
    }

    @Override
    public void draw(MixingBowlRecipe recipe, IRecipeSlotsView recipeSlotsView,
                     GuiGraphics guiGraphics, double mouseX, double mouseY) {
        // Slots and items are drawn by JEI on top, so only the background is painted here.
        bgDraw.draw(guiGraphics);
    }

    /**
     * Slots follow the order of the ingredient list. The output slot is fed the result getter with
     * a null registry access, which MixingBowlRecipe does not use.
     */
    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, MixingBowlRecipe recipe,
                          IFocusGroup focuses) {

        var inputs = recipe.m_7527_();

        // Inputs are laid out in a 3-wide grid
        for (int i = 0; i < inputs.size(); i++) {

            // Column is i % 3 and row is i / 3, with an 18-pixel step. For example, i=0 goes to
            // (15,25) and i=4 to (33,43). More than nine ingredients keep adding rows lower down.
            int x = (i % 3) * 18 + 15;
            int y = (i / 3) * 18 + 25;

            // The -1 offsets move the slot background one pixel up and left, so its frame
            // surrounds the 16-pixel item.
            builder.addSlot(RecipeIngredientRole.INPUT, x, y)
                    .addIngredients(inputs.get(i))
                    .setBackground(slotDraw, -1, -1);
        }

        // 输出
        builder.addSlot(RecipeIngredientRole.OUTPUT, 143, 60)
                .addItemStack(recipe.m_8043_(null))
                .setBackground(slotDraw, -1, -1);
    }

    @Override
    public RecipeType<MixingBowlRecipe> getRecipeType() {
        return TYPE;
    }

    @Override
    public Component getTitle() {
        // The title is a translation key resolved on the client.
        return Component.m_237115_("jei.kaleidoscope_sauce.mixing_bowl");
    }

    @Override
    public int getWidth() {
        return WIDTH;
    }

    @Override
    public int getHeight() {
        return HEIGHT;
    }

    @Override
    public IDrawable getIcon() {
        // The icon is the mixing bowl item stack built in the constructor.
        return iconDraw;
    }
}
