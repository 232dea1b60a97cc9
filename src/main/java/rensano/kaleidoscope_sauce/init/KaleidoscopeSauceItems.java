/*
 * Registers the mod's items with one deferred item register: eight sauce foods, a stir stick, a
 * mixing-bowl block item, three seed items and edamame. Each sauce is a bowl-only food whose
 * builder attaches one status effect at chance 1.0. Each sauce also overrides m_6225_ to call
 * placeSauceBowl with its own SauceType. placeSauceBowl maps that type through getBowlBlock to a
 * bowl block and writes its default state with LEVEL set to 4. The tool, seed and edamame items
 * each add one gray translated tooltip line through an m_7373_ override.
 */
package rensano.kaleidoscope_sauce.init;

import com.github.ysbbbbbb.kaleidoscopecookery.item.BowlFoodOnlyItem;

import java.util.List;

import rensano.kaleidoscope_sauce.block.SauceBowlBlock;
import rensano.kaleidoscope_sauce.block.SauceType;
import rensano.kaleidoscope_sauce.item.StirStickItem;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.Nullable;

/**
 * Holds only static registrations and helpers; the sauce items and the bowl placement helper
 * depend on each other through SauceType.
 */
public class KaleidoscopeSauceItems {
    /**
     * Every supplier passed to register runs only when this register fires, so the .get() calls
     * and effect lookups inside them are not evaluated when the class loads.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "kaleidoscope_sauce");

    // --- 逻辑工具 ---

    private static ItemStack getSauceItem(SauceType type) {
        // The switch expression has no default branch, so a new SauceType constant will not
        // compile until it gets a case here and in getBowlBlock.
        return new ItemStack(switch (type) {
            case CHILI -> CHILI_SAUCE.get();
            case SOYBEAN -> SOYBEAN_SAUCE.get();
            case SWEET_AND_SOUR -> SWEET_AND_SOUR_SAUCE.get();
            case SWEET_BEAN -> SWEET_BEAN_SAUCE.get();
            case TOMATO -> TOMATO_SAUCE.get();
            case YOLK -> YOLK_SAUCE.get();
            case PEANUT -> PEANUT_SAUCE.get();
            case SESAME -> SESAME_SAUCE.get();
        });
    }

    /**
     * Returns the RegistryObject itself rather than the block, so resolving it is left to the
     * caller at use time, after blocks are registered.
     */
    private static RegistryObject<Block> getBowlBlock(SauceType type) {
        return switch (type) {
            case CHILI -> KaleidoscopeSauceBlocks.CHILI_SAUCE_BOWL;
            case SOYBEAN -> KaleidoscopeSauceBlocks.SOYBEAN_SAUCE_BOWL;
            case SWEET_AND_SOUR -> KaleidoscopeSauceBlocks.SWEET_AND_SOUR_SAUCE_BOWL;
            case SWEET_BEAN -> KaleidoscopeSauceBlocks.SWEET_BEAN_SAUCE_BOWL;
            case TOMATO -> KaleidoscopeSauceBlocks.TOMATO_SAUCE_BOWL;
            case YOLK -> KaleidoscopeSauceBlocks.YOLK_SAUCE_BOWL;
            case PEANUT -> KaleidoscopeSauceBlocks.PEANUT_SAUCE_BOWL;
            case SESAME -> KaleidoscopeSauceBlocks.SESAME_SAUCE_BOWL;
        };
    }

    // Places a full sauce bowl block against the clicked face and consumes one item unless the player can instabuild
    private static InteractionResult placeSauceBowl(UseOnContext context, SauceType type) {
        // Level, player and stack all come from the same use context; the player may be null.
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
        Player player = context.m_43723_();
        ItemStack stack = context.m_43722_();

        // An occupied target fails the m_60795_ check and returns PASS, so nothing is placed or
        // consumed and other handlers may still act.
        if (!level.m_8055_(pos).m_60795_()) return InteractionResult.PASS;

        // LEVEL is forced to 4 whatever the item stack holds, so every freshly placed bowl starts
        // at the same fill level.
        BlockState state = getBowlBlock(type).get().m_49966_().m_61124_(SauceBowlBlock.LEVEL, 4);
        level.m_7731_(pos, state, 3);

        // With a null player nothing is shrunk, so the stack is left unchanged; otherwise the
        // f_35937_ flag read from m_150110_ decides whether one item is removed.
        if (player != null && !player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
        // There is no client/server check, so this runs in whichever level the context carries and
        // reports SUCCESS on both.
        return InteractionResult.SUCCESS;
    }

    // --- 酱料食物定义 ---

    public static final RegistryObject<Item> CHILI_SAUCE = ITEMS.register("chili_sauce", () ->
            new BowlFoodOnlyItem(new FoodProperties.Builder().m_38760_(4).m_38758_(0.4f)
                    .effect(() -> new MobEffectInstance(KaleidoscopeSauceEffects.HOT_SPICY.get(), 1200, 0), 1.0f)
                    .m_38765_().m_38767_()) {
                // The effect supplier gives HOT_SPICY for 1200 ticks, which is 60 s at 20 ticks
                // per second, at amplifier 0. This override replaces normal use-on behaviour so
                // the stack places a bowl.
                @Override public InteractionResult m_6225_(UseOnContext context) { return placeSauceBowl(context, SauceType.CHILI); }
            });

    public static final RegistryObject<Item> PEANUT_SAUCE = ITEMS.register("peanut_sauce", () ->
            new BowlFoodOnlyItem(new FoodProperties.Builder().m_38760_(6).m_38758_(0.6f)
                    .effect(() -> new MobEffectInstance(KaleidoscopeSauceEffects.STICKY.get(), 2000, 0), 1.0f)
                    .m_38765_().m_38767_()) {
                // STICKY lasts 2000 ticks, or 100 s. Peanut uses the larger builder values 6 and
                // 0.6f, matched only by yolk sauce.
                @Override public InteractionResult m_6225_(UseOnContext context) { return placeSauceBowl(context, SauceType.PEANUT); }
            });

    public static final RegistryObject<Item> SESAME_SAUCE = ITEMS.register("sesame_sauce", () ->
            new BowlFoodOnlyItem(new FoodProperties.Builder().m_38760_(4).m_38758_(0.4f)
                    .effect(() -> new MobEffectInstance(KaleidoscopeSauceEffects.STICKY.get(), 2000, 0), 1.0f)
                    .m_38765_().m_38767_()) {
                // Same STICKY effect and 2000-tick duration as peanut sauce, but with the smaller
                // builder values 4 and 0.4f.
                @Override public InteractionResult m_6225_(UseOnContext context) { return placeSauceBowl(context, SauceType.SESAME); }
            });

    public static final RegistryObject<Item> SOYBEAN_SAUCE = ITEMS.register("soybean_sauce", () ->
            new BowlFoodOnlyItem(new FoodProperties.Builder().m_38760_(5).m_38758_(0.5f)
                    .effect(() -> {
                        // The effect is looked up by id in the other mod's namespace each time the
                        // supplier runs, and getValue yields null when no such effect is
                        // registered.
                        MobEffect satiate = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("kaleidoscope_cookery", "satiated_shield"));
                        // When found, the effect lasts 600 ticks, or 30 s. Otherwise the fallback
                        // f_19618_ lasts only 20 ticks, or 1 s.
                        return (satiate != null) ? new MobEffectInstance(satiate, 600, 0) : new MobEffectInstance(MobEffects.f_19618_, 20, 0);
                    }, 1.0f)
                    .m_38765_().m_38767_()) {
                // Shares the builder values 5 and 0.5f with sweet bean sauce.
                @Override public InteractionResult m_6225_(UseOnContext context) { return placeSauceBowl(context, SauceType.SOYBEAN); }
            });

    public static final RegistryObject<Item> SWEET_AND_SOUR_SAUCE = ITEMS.register("sweet_and_sour_sauce", () ->
            new BowlFoodOnlyItem(new FoodProperties.Builder().m_38760_(4).m_38758_(0.4f)
                    .effect(() -> new MobEffectInstance(KaleidoscopeSauceEffects.SWEET_SOUR.get(), 1200, 0), 1.0f)
                    .m_38765_().m_38767_()) {
                // SWEET_SOUR for 1200 ticks; tomato sauce uses the identical builder values and
                // effect.
                @Override public InteractionResult m_6225_(UseOnContext context) { return placeSauceBowl(context, SauceType.SWEET_AND_SOUR); }
            });

    public static final RegistryObject<Item> SWEET_BEAN_SAUCE = ITEMS.register("sweet_bean_sauce", () ->
            new BowlFoodOnlyItem(new FoodProperties.Builder().m_38760_(5).m_38758_(0.5f)
                    .effect(() -> {
                        // Same lookup as soybean sauce. When the effect is missing, the fallback
                        // is f_19605_ for 100 ticks, or 5 s, instead of 20.
                        MobEffect satiate = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("kaleidoscope_cookery", "satiated_shield"));
                        return (satiate != null) ? new MobEffectInstance(satiate, 600, 0) : new MobEffectInstance(MobEffects.f_19605_, 100, 0);
                    }, 1.0f)
                    .m_38765_().m_38767_()) {
                // Sweet bean and soybean sauce differ only in their fallback effect and duration.
                @Override public InteractionResult m_6225_(UseOnContext context) { return placeSauceBowl(context, SauceType.SWEET_BEAN); }
            });

    public static final RegistryObject<Item> TOMATO_SAUCE = ITEMS.register("tomato_sauce", () ->
            new BowlFoodOnlyItem(new FoodProperties.Builder().m_38760_(4).m_38758_(0.4f)
                    .effect(() -> new MobEffectInstance(KaleidoscopeSauceEffects.SWEET_SOUR.get(), 1200, 0), 1.0f)
                    .m_38765_().m_38767_()) {
                // Duplicates the sweet-and-sour food profile; only the SauceType passed on
                // differs.
                @Override public InteractionResult m_6225_(UseOnContext context) { return placeSauceBowl(context, SauceType.TOMATO); }
            });

    public static final RegistryObject<Item> YOLK_SAUCE = ITEMS.register("yolk_sauce", () ->
            new BowlFoodOnlyItem(new FoodProperties.Builder().m_38760_(6).m_38758_(0.6f)
                    .effect(() -> new MobEffectInstance(KaleidoscopeSauceEffects.GREASY.get(), 1200, 0), 1.0f)
                    .m_38765_().m_38767_()) {
                // GREASY for 1200 ticks, with the builder values 6 and 0.6f.
                @Override public InteractionResult m_6225_(UseOnContext context) { return placeSauceBowl(context, SauceType.YOLK); }
            });

    // --- 工具与种子 ---

    public static final RegistryObject<Item> STIR_STICK = ITEMS.register("stir_stick", StirStickItem::new);
    /**
     * A plain BlockItem for the MIXING_BOWL block. The supplier calls .get() on that block, so
     * blocks must be registered before items resolve.
     */
    public static final RegistryObject<Item> MIXING_BOWL_ITEM = ITEMS.register("mixing_bowl", () ->
            new BlockItem(KaleidoscopeSauceBlocks.MIXING_BOWL.get(), new Item.Properties()) {
                // Appends one gray translated line; the s, l and f arguments are ignored.
                @Override public void m_7373_(ItemStack s, @Nullable Level l, List<Component> c, TooltipFlag f) { c.add(Component.m_237115_("tooltip.kaleidoscope_sauce.mixing_bowl").m_130940_(ChatFormatting.GRAY)); }
            });

    /**
     * An ItemNameBlockItem that places the SESAME_CROP block. All three seeds share the
     * seed_from_grass tooltip key.
     */
    public static final RegistryObject<Item> SESAME_SEED = ITEMS.register("sesame_seed", () -> new ItemNameBlockItem(KaleidoscopeSauceBlocks.SESAME_CROP.get(), new Item.Properties()) {
        @Override public void m_7373_(ItemStack s, @Nullable Level l, List<Component> c, TooltipFlag f) { c.add(Component.m_237115_("tooltip.kaleidoscope_sauce.seed_from_grass").m_130940_(ChatFormatting.GRAY)); }
    });
    /**
     * The same pattern as sesame seed, bound to PEANUT_CROP.
     */
    public static final RegistryObject<Item> PEANUT_SEED = ITEMS.register("peanut_seed", () -> new ItemNameBlockItem(KaleidoscopeSauceBlocks.PEANUT_CROP.get(), new Item.Properties()) {
        @Override public void m_7373_(ItemStack s, @Nullable Level l, List<Component> c, TooltipFlag f) { c.add(Component.m_237115_("tooltip.kaleidoscope_sauce.seed_from_grass").m_130940_(ChatFormatting.GRAY)); }
    });
    /**
     * The same pattern again, bound to SOYBEAN_CROP.
     */
    public static final RegistryObject<Item> SOYBEAN_SEED = ITEMS.register("soybean_seed", () -> new ItemNameBlockItem(KaleidoscopeSauceBlocks.SOYBEAN_CROP.get(), new Item.Properties()) {
        @Override public void m_7373_(ItemStack s, @Nullable Level l, List<Component> c, TooltipFlag f) { c.add(Component.m_237115_("tooltip.kaleidoscope_sauce.seed_from_grass").m_130940_(ChatFormatting.GRAY)); }
    });

    /**
     * A plain food item with builder values 2 and 0.3f. It does not override m_6225_, so it has no
     * bowl placement.
     */
    public static final RegistryObject<Item> EDAMAME = ITEMS.register("edamame", () -> new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.3f).m_38765_().m_38767_())) {
        @Override public void m_7373_(ItemStack s, @Nullable Level l, List<Component> c, TooltipFlag f) { c.add(Component.m_237115_("tooltip.kaleidoscope_sauce.edamame").m_130940_(ChatFormatting.GRAY)); }
    });
}
