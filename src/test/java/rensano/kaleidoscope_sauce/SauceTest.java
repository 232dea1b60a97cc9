/*
 * Exercises the sauce mod's items, bowl blocks and effects against a Level and Player held in
 * fields; JUnit makes a new test instance for each test method, so each test starts from a fresh
 * level and player. Helpers place a bowl block with a given SauceBowlBlock.LEVEL, use an item on
 * the top face of a block, right-click a bowl with a held stack, and build a stack whose tag holds
 * a "Sauces" list of strings. Each test then reads back block states, LEVEL values, stack counts,
 * effect durations, and the sounds and dropped items that the level records in order.
 */
package rensano.kaleidoscope_sauce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.ysbbbbbb.kaleidoscopecookery.KaleidoscopeCookery;

import java.util.List;

import rensano.kaleidoscope_sauce.block.SauceBowlBlock;
import rensano.kaleidoscope_sauce.blockentity.SauceBowlBlockEntity;
import rensano.kaleidoscope_sauce.init.KaleidoscopeSauceBlocks;
import rensano.kaleidoscope_sauce.init.KaleidoscopeSauceEffects;
import rensano.kaleidoscope_sauce.init.KaleidoscopeSauceItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class SauceTest {
    /**
     * This level is built with false, while the client check builds one with true; every helper
     * uses this level unless a test passes in another Level.
     */
    private final Level level = new Level(false, StandInLauncher.RECIPES);
    private final Player player = new Player(level);
    /**
     * This harmful effect is created inline and not looked up from a registry; it exists only so
     * the GREASY test has a HARMFUL-category effect to strip and to refuse.
     */
    private final MobEffect harmful = new MobEffect(MobEffectCategory.HARMFUL, 0) {
    };

    /**
     * Uses the stack's item in the main hand on the UP face of pos. The user may be null, as the
     * first test passes, to check placement with no player.
     */
    private InteractionResult useOn(ItemStack stack, Player user, BlockPos pos) {
        return stack.m_41720_().m_6225_(new UseOnContext(level, user, InteractionHand.MAIN_HAND, stack, pos, Direction.UP));
    }

    /**
     * Sets the block at (x, 0, 0) with LEVEL set to servings. Tests space bowls two apart on x, so
     * no two bowls share a position.
     */
    private BlockPos bowl(RegistryObject<Block> block, int x, int servings) {
        BlockPos pos = new BlockPos(x, 0, 0);
        level.m_7731_(pos, block.get().m_49966_().m_61124_(SauceBowlBlock.LEVEL, servings), 3);
        return pos;
    }

    /**
     * Puts held in the player's main hand before calling the block's use method, so the block
     * reads the stack through the player, not from an argument. The hit result is passed as null.
     * The Level is a parameter so the client-side check can reuse this helper.
     */
    private InteractionResult sauce(BlockPos pos, Level in, ItemStack held) {
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        BlockState state = in.m_8055_(pos);
        return state.m_60734_().m_6227_(state, in, pos, player, InteractionHand.MAIN_HAND, null);
    }

    /**
     * Builds a one-item stack whose tag holds a "Sauces" ListTag of StringTags in argument order.
     * This is the same shape the saucing test reads back from slot 0.
     */
    static ItemStack sauced(Item item, String... sauces) {
        ItemStack stack = new ItemStack(item);
        ListTag list = new ListTag();
        for (String sauce : sauces) {
            list.add(StringTag.m_129297_(sauce));
        }
        stack.m_41784_().m_128365_("Sauces", list);
        return stack;
    }

    @Test
    void aSauceUsedOnABlockFacePlacesItsFullBowl() {
        ItemStack sauce = new ItemStack(KaleidoscopeSauceItems.CHILI_SAUCE.get(), 3);
        // Using a stack of 3 on the top of (0,0,0) places the bowl one block up at (0,1,0) with
        // LEVEL 4 and a SauceBowlBlockEntity, and takes one item, so 3 becomes 2.
        assertEquals(InteractionResult.SUCCESS, useOn(sauce, player, new BlockPos(0, 0, 0)));
        BlockState placed = level.m_8055_(new BlockPos(0, 1, 0));
        assertTrue(placed.m_60713_(KaleidoscopeSauceBlocks.CHILI_SAUCE_BOWL.get()));
        assertEquals(4, placed.m_61143_(SauceBowlBlock.LEVEL));
        assertTrue(level.m_7702_(new BlockPos(0, 1, 0)) instanceof SauceBowlBlockEntity);
        assertEquals(2, sauce.getCount());

        // A second use on the same face finds (0,1,0) taken, so it passes, leaves the placed state
        // as it was and spends nothing.
        assertEquals(InteractionResult.PASS, useOn(sauce, player, new BlockPos(0, 0, 0)));
        assertEquals(placed, level.m_8055_(new BlockPos(0, 1, 0)));
        assertEquals(2, sauce.getCount());

        // Neither the use with a null user nor the use after f_35937_ is set true on
        // player.m_150110_() lowers the count below 2, yet the second use still places a bowl at
        // (9,1,0).
        useOn(sauce, null, new BlockPos(5, 0, 0));
        player.m_150110_().f_35937_ = true;
        useOn(sauce, player, new BlockPos(9, 0, 0));
        assertEquals(2, sauce.getCount());
        assertTrue(level.m_8055_(new BlockPos(9, 1, 0)).m_60713_(KaleidoscopeSauceBlocks.CHILI_SAUCE_BOWL.get()));
    }

    @Test
    void eatingASauceGivesItsEffect() {
        // Finishing eating chili sauce gives HOT_SPICY for 1200 ticks, and soybean sauce gives the
        // cookery mod's SATIATED_SHIELD for 600.
        player.completeUsingItem(new ItemStack(KaleidoscopeSauceItems.CHILI_SAUCE.get()));
        assertEquals(1200, player.getEffect(KaleidoscopeSauceEffects.HOT_SPICY.get()).getDuration());
        player.completeUsingItem(new ItemStack(KaleidoscopeSauceItems.SOYBEAN_SAUCE.get()));
        assertEquals(600, player.getEffect(KaleidoscopeCookery.SATIATED_SHIELD.get()).getDuration());
    }

    @Test
    void saucingFoodAddsEachSauceOnceAndSpendsAServing() {
        // Two full bowls with LEVEL 4, at x=0 and x=2.
        BlockPos chili = bowl(KaleidoscopeSauceBlocks.CHILI_SAUCE_BOWL, 0, 4);
        BlockPos tomato = bowl(KaleidoscopeSauceBlocks.TOMATO_SAUCE_BOWL, 2, 4);
        ItemStack edamame = new ItemStack(KaleidoscopeSauceItems.EDAMAME.get(), 3);
        // One saucing takes one edamame from the held 3, leaving 2. It lowers the chili bowl from
        // 4 to 3, and sound f_12392_ is the first sound the level records.
        assertEquals(InteractionResult.SUCCESS, sauce(chili, level, edamame));
        assertEquals(2, edamame.getCount());
        assertEquals(3, level.m_8055_(chili).m_61143_(SauceBowlBlock.LEVEL));
        assertEquals(SoundEvents.f_12392_, level.sounds.get(0).sound());

        // Each sauced copy goes to the first free slot: slot 1 beside the edamame, then slot 0 once
        // the held stack is used up.
        sauce(tomato, level, player.m_150109_().items.get(1));
        // Saucing again from chili a stack whose list already holds chili does not add chili a
        // second time, but it still spends a serving: the chili bowl goes from 3 to 2. The list
        // read back stays chili then tomato, in the order the sauces were applied.
        sauce(chili, level, player.m_150109_().items.get(0));
        ListTag sauces = player.m_150109_().items.get(0).m_41783_().m_128437_("Sauces", 8);
        assertEquals(List.of("chili", "tomato"), sauces.stream().map(t -> ((StringTag) t).value()).toList());
        assertEquals(2, level.m_8055_(chili).m_61143_(SauceBowlBlock.LEVEL));
    }

    @Test
    void theLastServingRemovesTheBowlAndAnEmptyOrInedibleHandPasses() {
        // A bowl with one serving left, so the next successful saucing on this level is its last.
        BlockPos pos = bowl(KaleidoscopeSauceBlocks.YOLK_SAUCE_BOWL, 0, 1);
        // An empty hand passes, and so does the stack named dirt, which keeps its count of 1.
        assertEquals(InteractionResult.PASS, sauce(pos, level, ItemStack.f_41583_));
        ItemStack dirt = new ItemStack(Items.f_42329_);
        assertEquals(InteractionResult.PASS, sauce(pos, level, dirt));
        assertEquals(1, dirt.getCount());
        // The same bowl state is copied onto a level built with true. Saucing there returns
        // SUCCESS but LEVEL stays 1, so on that level the serving is not spent.
        Level client = new Level(true, StandInLauncher.RECIPES);
        client.m_7731_(pos, level.m_8055_(pos), 3);
        assertEquals(InteractionResult.SUCCESS, sauce(pos, client, new ItemStack(KaleidoscopeSauceItems.EDAMAME.get())));
        assertEquals(1, client.m_8055_(pos).m_61143_(SauceBowlBlock.LEVEL));

        // On the false-flag level the last serving leaves a state for which m_60795_() is true,
        // and the first dropped item is Items.f_42399_.
        assertEquals(InteractionResult.SUCCESS, sauce(pos, level, new ItemStack(KaleidoscopeSauceItems.EDAMAME.get())));
        assertTrue(level.m_8055_(pos).m_60795_());
        assertEquals(Items.f_42399_, level.droppedItems.get(0).getItem().m_41720_());
    }

    @Test
    void breakingDropsTheSauceFromAFullBowlAndABowlFromAUsedOne() {
        // Three bowls are broken: a full one, one at LEVEL 3, and a full one after f_35937_ is set
        // true. Only two drops are expected, in order: TOMATO_SAUCE from the full bowl, then
        // Items.f_42399_ from the used one. The third break adds no drop, yet its position still
        // tests true for m_60795_().
        player.destroyBlock(bowl(KaleidoscopeSauceBlocks.TOMATO_SAUCE_BOWL, 0, 4));
        player.destroyBlock(bowl(KaleidoscopeSauceBlocks.TOMATO_SAUCE_BOWL, 2, 3));
        player.m_150110_().f_35937_ = true;
        player.destroyBlock(bowl(KaleidoscopeSauceBlocks.TOMATO_SAUCE_BOWL, 4, 4));
        assertEquals(List.of(KaleidoscopeSauceItems.TOMATO_SAUCE.get(), Items.f_42399_),
                level.droppedItems.stream().map(e -> e.getItem().m_41720_()).toList());
        assertTrue(level.m_8055_(new BlockPos(4, 0, 0)).m_60795_());
    }

    @Test
    void eatingSaucedFoodGivesEachKnownSaucesEffect() {
        // Three sauce names yield exactly two effects, HOT_SPICY then GREASY, so one of the names
        // gives no effect.
        player.completeUsingItem(sauced(KaleidoscopeSauceItems.EDAMAME.get(), "chili", "ketchup", "yolk"));
        assertEquals(List.of(KaleidoscopeSauceEffects.HOT_SPICY.get(), KaleidoscopeSauceEffects.GREASY.get()),
                player.m_21220_().stream().map(MobEffectInstance::m_19544_).toList());
    }

    @Test
    void stickyHalvesMovementSpeedUntilRemoved() {
        // A 2-tick STICKY effect takes Attributes.f_22279_ from its base of 0.1 down to 0.05.
        // After two ticks the effect has ended and the value is back at 0.1, so the change goes
        // away with the effect.
        player.m_7292_(new MobEffectInstance(KaleidoscopeSauceEffects.STICKY.get(), 2));
        assertEquals(0.05, player.getAttribute(Attributes.f_22279_).getValue(), 1e-9);
        player.tick();
        player.tick();
        assertFalse(player.m_21023_(KaleidoscopeSauceEffects.STICKY.get()));
        assertEquals(0.1, player.getAttribute(Attributes.f_22279_).getValue(), 1e-9);
    }

    @Test
    void aHotSpicyAttackerSetsItsTargetOnFire() {
        // The target is hit once by the player without HOT_SPICY and gets no fire. After the
        // player gains HOT_SPICY, a second hit gives 300 fire ticks. The level records one sound
        // at the target's position (3,4,5), with 1.5f and 1f as its last two values.
        LivingEntity target = new LivingEntity(level);
        target.setPos(3, 4, 5);
        target.hurt(new DamageSource(player), 1f);
        assertEquals(0, target.getRemainingFireTicks());
        player.m_7292_(new MobEffectInstance(KaleidoscopeSauceEffects.HOT_SPICY.get(), 100));
        target.hurt(new DamageSource(player), 1f);
        assertEquals(300, target.getRemainingFireTicks());
        assertEquals(new Level.Sound(3, 4, 5, SoundEvents.f_11913_, net.minecraft.sounds.SoundSource.PLAYERS, 1.5f, 1f), level.sounds.get(0));
    }

    @Test
    void greasyGivesNauseaStripsAndDeniesHarmfulEffects() {
        // After one tick with GREASY, the harmful effect is gone and MobEffects.f_19604_ is
        // running with 220 ticks.
        player.m_7292_(new MobEffectInstance(harmful, 1000));
        player.m_7292_(new MobEffectInstance(KaleidoscopeSauceEffects.GREASY.get(), 1000));
        player.tick();
        assertFalse(player.m_21023_(harmful));
        assertEquals(220, player.getEffect(MobEffects.f_19604_).getDuration());

        // While GREASY lasts, adding a harmful effect returns false. Adding f_19604_, a longer
        // GREASY or f_19605_ returns true.
        assertFalse(player.m_7292_(new MobEffectInstance(harmful, 1000)));
        assertTrue(player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 500)));
        assertTrue(player.m_7292_(new MobEffectInstance(KaleidoscopeSauceEffects.GREASY.get(), 2000)));
        assertTrue(player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100)));
    }
}
