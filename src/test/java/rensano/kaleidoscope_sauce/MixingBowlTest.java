/*
 * Drives the mixing bowl through its block and block entity: placing and facing, adding
 * ingredients, eight stirs to a result, taking the result out, refusals while locked or full,
 * drops on breaking, the rotation animation, saving and syncing its state, and recipe loading and
 * matching. Each test starts from a fresh level and player, and most act only through use, which
 * puts a stack in the player's main hand and calls the block's use method at a fixed position.
 * placeBowl and item are also used by ClientTest and CompatTest.
 */
package rensano.kaleidoscope_sauce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import rensano.kaleidoscope_sauce.block.SauceType;
import rensano.kaleidoscope_sauce.blockentity.MixingBowlBlockEntity;
import rensano.kaleidoscope_sauce.crafting.recipe.MixingBowlRecipe;
import rensano.kaleidoscope_sauce.init.KaleidoscopeSauceBlocks;
import rensano.kaleidoscope_sauce.init.KaleidoscopeSauceItems;
import rensano.kaleidoscope_sauce.init.KaleidoscopeSauceRecipes;
import rensano.kaleidoscope_sauce.util.SauceColor;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class MixingBowlTest {
    private final Level level = new Level(false, StandInLauncher.RECIPES);
    private final Player player = new Player(level);
    private final BlockPos pos = new BlockPos(0, 1, 0);

    /**
     * An id without a namespace, such as "egg", is read in the "minecraft" namespace.
     */
    static Item item(String id) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
    }

    private InteractionResult use(ItemStack held) {
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        BlockState state = level.m_8055_(pos);
        // The hit result is null, so the bowl's handling must not depend on where it was clicked.
        return state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, null);
    }

    static MixingBowlBlockEntity placeBowl(Level level, BlockPos pos) {
        // Flag 3 is the usual update-and-notify flag for placing a block.
        level.m_7731_(pos, KaleidoscopeSauceBlocks.MIXING_BOWL.get().m_49966_(), 3);
        return (MixingBowlBlockEntity) level.m_7702_(pos);
    }

    /**
     * Every ingredient must be accepted with SUCCESS; with no arguments this just places an empty
     * bowl.
     */
    private MixingBowlBlockEntity bowlWith(Item... ingredients) {
        MixingBowlBlockEntity bowl = placeBowl(level, pos);
        for (Item ingredient : ingredients) {
            assertEquals(InteractionResult.SUCCESS, use(new ItemStack(ingredient)));
        }
        return bowl;
    }

    private int count(Item item) {
        // Sums across all inventory stacks, so results split over several slots are still counted.
        return player.m_150109_().items.stream().filter(s -> s.m_41720_() == item).mapToInt(ItemStack::getCount).sum();
    }

    private ItemStack stick() {
        return new ItemStack(KaleidoscopeSauceItems.STIR_STICK.get());
    }

    @Test
    void placeFillStirEightTimesAndTakeTheSauceOutWithABowl() {
        player.setDirection(Direction.NORTH);
        ItemStack bowlItem = new ItemStack(KaleidoscopeSauceItems.MIXING_BOWL_ITEM.get());
        UseOnContext context = new UseOnContext(level, player, InteractionHand.MAIN_HAND, bowlItem, new BlockPos(0, 0, 0), Direction.UP);
        assertEquals(InteractionResult.SUCCESS, bowlItem.m_41720_().m_6225_(context));
        // A player facing north places the bowl facing south, back toward the player.
        assertEquals(Direction.SOUTH, level.m_8055_(pos).m_61143_(HorizontalDirectionalBlock.f_54117_));
        MixingBowlBlockEntity bowl = (MixingBowlBlockEntity) level.m_7702_(pos);

        ItemStack eggs = new ItemStack(item("egg"), 2);
        // Each use takes only one egg, so two uses empty the two-egg stack.
        assertEquals(InteractionResult.SUCCESS, use(eggs));
        assertEquals(InteractionResult.SUCCESS, use(eggs));
        assertTrue(eggs.m_41619_());
        for (int stir = 1; stir <= 8; stir++) {
            assertEquals(InteractionResult.SUCCESS, use(stick()));
            // The bowl locks on the first stir and unlocks only when the eighth completes it.
            assertEquals(stir < 8, bowl.isLocked());
            // The progress message is checked only for stirs 2 to 7, each showing the stir count
            // out of 8.
            if (stir > 1 && stir < 8) {
                assertEquals("§7[搅拌碗] §e" + stir + "/8", player.getLastMessage().getString());
            }
        }
        assertEquals(SauceColor.getColorByType(SauceType.YOLK), bowl.getParticleColor());
        assertEquals(KaleidoscopeSauceItems.YOLK_SAUCE.get(), bowl.getResult().m_41720_());
        // Completing the mix empties every ingredient slot and keeps only the result.
        assertTrue(bowl.getItems().stream().allMatch(ItemStack::m_41619_));

        // Stirring a finished bowl is refused with a hint to use a bowl instead.
        assertEquals(InteractionResult.PASS, use(stick()));
        assertEquals("Take it out with a Bowl", player.getLastMessage().getString());
        ItemStack bowls = new ItemStack(Items.f_42399_, 3);
        assertEquals(InteractionResult.SUCCESS, use(bowls));
        // Taking the sauce out uses up one bowl from a stack of three and puts one yolk sauce in
        // the inventory.
        assertEquals(2, bowls.getCount());
        assertEquals(1, count(KaleidoscopeSauceItems.YOLK_SAUCE.get()));
        assertFalse(bowl.hasResult());
    }

    @Test
    void stirringRefusesAnEmptyBowlAndTurnsAnUnknownMixIntoDirt() {
        MixingBowlBlockEntity bowl = bowlWith();
        // An empty bowl refuses stirring and sends a message.
        assertEquals(InteractionResult.PASS, use(stick()));
        assertEquals("§c搅拌碗是空的", player.getLastMessage().getString());

        bowlWith(item("sugar"));
        for (int stir = 0; stir < 8; stir++) {
            use(stick());
        }
        // Sugar alone matches no recipe, so eight stirs produce the fallback item Items.f_42329_.
        assertEquals(Items.f_42329_, bowl.getResult().m_41720_());
        // Using the bowl with ItemStack.f_41583_ in hand collects that fallback result.
        assertEquals(InteractionResult.SUCCESS, use(ItemStack.f_41583_));
        assertEquals(1, count(Items.f_42329_));
    }

    @Test
    void aLockedBowlRefusesAddingAndTakingOutAndAFullOneATenth() {
        MixingBowlBlockEntity bowl = bowlWith(item("sugar"));
        use(stick());
        assertTrue(bowl.isLocked());
        // Once a stir has started the bowl refuses new ingredients and will not give the sugar
        // back.
        assertEquals(InteractionResult.PASS, use(new ItemStack(item("wheat"))));
        assertEquals(InteractionResult.PASS, use(ItemStack.f_41583_));
        assertEquals(0, count(item("sugar")));

        level.m_7471_(pos, false);
        // Nine sugars fill every slot, so the tenth ingredient is refused.
        bowlWith(item("sugar"), item("sugar"), item("sugar"), item("sugar"), item("sugar"), item("sugar"), item("sugar"), item("sugar"), item("sugar"));
        assertEquals(InteractionResult.PASS, use(new ItemStack(item("wheat"))));
        // Taking out from a full bowl returns all nine sugars in one use.
        assertEquals(InteractionResult.SUCCESS, use(ItemStack.f_41583_));
        assertEquals(9, count(item("sugar")));
    }

    @Test
    void breakingMidStirDiscardsTheContentsAndOtherwiseDropsThem() {
        bowlWith(item("sugar"));
        use(stick());
        // Breaking the bowl mid-stir drops nothing, so the locked ingredients are lost.
        level.m_7471_(pos, false);
        assertTrue(level.droppedItems.isEmpty());

        bowlWith(item("sugar"), item("wheat"));
        level.m_7471_(pos, false);
        // An unstirred bowl drops its contents in slot order when broken.
        assertEquals(List.of(item("sugar"), item("wheat")), level.droppedItems.stream().map(e -> e.getItem().m_41720_()).toList());
    }

    @Test
    void theTickerSettlesTheRotationAfterTheAnimation() {
        MixingBowlBlockEntity bowl = bowlWith(item("sugar"));
        // Ticks the level once before stirring, so the stir happens on a later tick than the
        // bowl's placement.
        level.tick();
        use(stick());
        assertTrue(bowl.isAnimating());
        for (int tick = 0; tick < bowl.getAnimationDuration(); tick++) {
            // During the animation the accumulated rotation stays at 0; it is only added once the
            // animation ends.
            assertEquals(0f, bowl.getAccumulatedRotation());
            level.tick();
        }
        assertFalse(bowl.isAnimating());
        // When the animation is over the whole target increment has been added in one step.
        assertEquals(bowl.getTargetRotationIncrement(), bowl.getAccumulatedRotation());
    }

    @Test
    void stateSurvivesSaveLoadAndReachesTheClient() {
        MixingBowlBlockEntity bowl = bowlWith(item("egg"), item("sugar"));
        use(stick());
        // Checks the three ways state travels: a save and load, the update tag and the data
        // packet.
        MixingBowlBlockEntity loaded = new MixingBowlBlockEntity(pos, bowl.m_58900_());
        loaded.m_142466_(bowl.saveWithoutMetadata());
        assertSameState(bowl, loaded);
        // Only two ingredients were added, so slot 2 is empty and its yaw reads -1 after loading.
        assertEquals(-1f, loaded.getIndividualYaw(2));

        MixingBowlBlockEntity client = new MixingBowlBlockEntity(pos, bowl.m_58900_());
        client.handleUpdateTag(bowl.m_5995_());
        assertSameState(bowl, client);
        MixingBowlBlockEntity viaPacket = new MixingBowlBlockEntity(pos, bowl.m_58900_());
        viaPacket.onDataPacket((ClientboundBlockEntityDataPacket) bowl.m_58483_());
        assertSameState(bowl, viaPacket);
    }

    /** Angles are saved as thousandths, so they come back within 0.001. */
    private static void assertSameState(MixingBowlBlockEntity expected, MixingBowlBlockEntity actual) {
        // Stacks are compared through toString because ItemStack does not override equals.
        assertEquals(expected.getItems().toString(), actual.getItems().toString());
        assertEquals(List.of(expected.getStirCount(), expected.getRequiredStirs(), expected.getParticleColor(), expected.getAnimationDuration()),
                List.of(actual.getStirCount(), actual.getRequiredStirs(), actual.getParticleColor(), actual.getAnimationDuration()));
        assertEquals(List.of(expected.isLocked(), expected.isAnimating(), expected.getLastStirTime(), expected.getResult().toString(), expected.getContainer().toString()),
                List.of(actual.isLocked(), actual.isAnimating(), actual.getLastStirTime(), actual.getResult().toString(), actual.getContainer().toString()));
        assertEquals(expected.getAccumulatedRotation(), actual.getAccumulatedRotation());
        assertEquals(expected.getTargetRotationIncrement(), actual.getTargetRotationIncrement());
        for (int i = 0; i < MixingBowlBlockEntity.SLOT_COUNT; i++) {
            // The tolerance is 0.0011, a little over one thousandth, to absorb float rounding when
            // angles are saved as thousandths.
            assertEquals(expected.getIndividualYaw(i), actual.getIndividualYaw(i), 0.0011f);
            assertEquals(expected.getIndividualPitch(i), actual.getIndividualPitch(i), 0.0011f);
            assertEquals(expected.getIndividualRoll(i), actual.getIndividualRoll(i), 0.0011f);
            assertEquals(expected.getOffsetAngle(i), actual.getOffsetAngle(i), 0.0011f);
        }
    }

    @Test
    void everyShippedRecipeLoadsAndSurvivesTheNetwork() {
        List<MixingBowlRecipe> recipes = StandInLauncher.RECIPES.m_44013_(KaleidoscopeSauceRecipes.MIXING_BOWL_RECIPE);
        // One shipped recipe per SauceType, each under the id "<type>_sauce".
        assertEquals(SauceType.values().length, recipes.size());
        for (SauceType type : SauceType.values()) {
            MixingBowlRecipe recipe = (MixingBowlRecipe) StandInLauncher.RECIPES.getRecipes().get(KaleidoscopeSauce.id(type.m_7912_() + "_sauce"));
            assertEquals(item("kaleidoscope_sauce:" + type.m_7912_() + "_sauce"), recipe.m_8043_(null).m_41720_());
            assertEquals(Items.f_42399_, recipe.getContainer().m_41720_());
            assertEquals(SauceColor.getColorByType(type), recipe.getParticleColor());

            FriendlyByteBuf buf = new FriendlyByteBuf();
            KaleidoscopeSauceRecipes.MIXING_BOWL_SERIALIZER.get().m_6178_(buf, recipe);
            // Writes the recipe with m_6178_ and reads it back with m_8005_, as the network sync
            // does; every field checked below must survive that round trip.
            MixingBowlRecipe copy = KaleidoscopeSauceRecipes.MIXING_BOWL_SERIALIZER.get().m_8005_(recipe.m_6423_(), buf);
            assertEquals(items(recipe), items(copy));
            assertEquals(recipe.m_8043_(null).toString(), copy.m_8043_(null).toString());
            assertEquals(recipe.getContainer().toString(), copy.getContainer().toString());
            assertEquals(recipe.getParticleColor(), copy.getParticleColor());
        }
    }

    /**
     * Lists each ingredient's accepted items so ingredients can be compared by content.
     */
    private static List<List<Item>> items(MixingBowlRecipe recipe) {
        return recipe.m_7527_().stream().map(i -> List.of(i.getItems()).stream().map(ItemStack::m_41720_).toList()).toList();
    }

    @Test
    void matchingIsShapelessWithAnExactCount() {
        MixingBowlRecipe peanut = (MixingBowlRecipe) StandInLauncher.RECIPES.getRecipes().get(KaleidoscopeSauce.id("peanut_sauce"));
        Item seed = KaleidoscopeSauceItems.PEANUT_SEED.get();
        // Peanut sauce is sugar plus three peanut seeds in any slots, with gaps allowed.
        assertTrue(peanut.m_5818_(container(item("sugar"), null, seed, seed, seed), level));
        // An extra sugar fails, and so do a missing seed or a swapped ingredient: the count of
        // each ingredient must be exact.
        assertFalse(peanut.m_5818_(container(seed, seed, seed, item("sugar"), item("sugar")), level));
        assertFalse(peanut.m_5818_(container(seed, seed, item("sugar")), level));
        assertFalse(peanut.m_5818_(container(seed, seed, item("sugar"), item("sugar")), level));
    }

    private static SimpleContainer container(Item... items) {
        // Nine slots, like the bowl; a null entry leaves its slot empty.
        SimpleContainer container = new SimpleContainer(9);
        for (int i = 0; i < items.length; i++) {
            container.m_6836_(i, items[i] == null ? ItemStack.f_41583_ : new ItemStack(items[i]));
        }
        return container;
    }
}
