/*
 * Holds up to nine single-item ingredients, runs a stir-counting crafting process over them, and
 * keeps the rotation and per-slot tilt values a renderer reads back through the getters.
 * Ingredients enter through addIngredient. Each stir call looks up a matching mixing-bowl recipe,
 * and the first stir locks the bowl and sets eight required stirs. When the count is reached, a
 * result stack replaces the ingredients, and takeOutProduct hands it over, consuming one held
 * container item when the recipe names one, then resets everything. Every state change goes
 * through setChangedAndSync, so the full saved tag is sent to clients and loaded there by the same
 * read method.
 */
package rensano.kaleidoscope_sauce.blockentity;

import java.util.Optional;
import java.util.Random;

import rensano.kaleidoscope_sauce.crafting.recipe.MixingBowlRecipe;
import rensano.kaleidoscope_sauce.init.KaleidoscopeSauceBlockEntities;
import rensano.kaleidoscope_sauce.init.KaleidoscopeSauceRecipes;
import rensano.kaleidoscope_sauce.item.StirStickItem;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Containers;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class MixingBowlBlockEntity extends BlockEntity {

    /**
     * Fixed size of the ingredient list and of every per-slot angle array; the tag loader ignores
     * saved angle arrays whose length differs from this.
     */
    public static final int SLOT_COUNT = 9;

    /**
     * Shortest stir animation in ticks; stir stretches each animation to between 10 and 19 ticks.
     */
    public static final int BASE_ANIMATION_DURATION = 10;

    /**
     * Cached lookup of the mixing-bowl recipe type, reused on every stir so repeated checks
     * against the same ingredients can hit the cache.
     */
    private final RecipeManager.CachedCheck<SimpleContainer, MixingBowlRecipe> quickCheck =
            RecipeManager.m_220267_(KaleidoscopeSauceRecipes.MIXING_BOWL_RECIPE);

    /**
     * One single-item stack per slot, since addIngredient only ever places a one-item split here.
     */
    private final NonNullList<ItemStack> items = NonNullList.m_122780_(SLOT_COUNT, ItemStack.f_41583_);

    private int stirCount = 0;
    /**
     * -1 means no stirring has started yet; stir tests for it to decide between starting a batch
     * and continuing one.
     */
    private int requiredStirs = -1;
    private ItemStack result = ItemStack.f_41583_;
    /**
     * Item the player must hold to take the result out; empty means no container is required.
     */
    private ItemStack container = ItemStack.f_41583_;
    private int particleColor = 0xFFFFFF;
    /**
     * Set from the first stir until the result is made; while set, ingredients can't be added or
     * taken back, and breaking the bowl discards them.
     */
    private boolean isLocked = false;

    /**
     * Total bowl rotation from finished stirs, in degrees, grown by tick or by the partial credit
     * in stir.
     */
    private float accumulatedRotation = 0;
    private float targetRotationIncrement = 360.0f;
    private long lastStirTime = 0;
    private boolean isAnimating = false;
    private int animationDuration = BASE_ANIMATION_DURATION;

    /**
     * Per-slot random tilt in degrees, with -1 as the "not yet rolled" marker that addIngredient
     * tests and clearAndReset restores.
     */
    private final float[] individualYaw = new float[SLOT_COUNT];
    private final float[] individualPitch = new float[SLOT_COUNT];
    private final float[] individualRoll = new float[SLOT_COUNT];
    /**
     * Per-slot random angles in radians, rolled once by initAngles and never cleared by either
     * reset method.
     */
    private final float[] offsetAngles = new float[SLOT_COUNT];
    private boolean anglesInitialized = false;

    public MixingBowlBlockEntity(BlockPos pos, BlockState state) {
        super(KaleidoscopeSauceBlockEntities.MIXING_BOWL.get(), pos, state);
        // Mark every slot's tilt as unrolled, so the first ingredient placed in a slot gets fresh
        // random values.
        for (int i = 0; i < SLOT_COUNT; i++) {
            individualYaw[i] = -1;
            individualPitch[i] = -1;
            individualRoll[i] = -1;
        }
    }

    /**
     * Rolls the offset angles in [0, 2π) only once per bowl; the anglesInitialized flag is saved,
     * so a reloaded bowl keeps its angles.
     */
    private void initAngles() {
        if (anglesInitialized) {
            return;
        }
        Random rand = new Random();
        for (int i = 0; i < SLOT_COUNT; i++) {
            offsetAngles[i] = rand.nextFloat() * 2 * (float) Math.PI;
        }
        anglesInitialized = true;
    }

    public float getOffsetAngle(int index) {
        // The modulo wraps large indices, so index 10 reads slot 1.
        return offsetAngles[index % SLOT_COUNT];
    }

    public float getIndividualYaw(int index) {
        return individualYaw[index % SLOT_COUNT];
    }

    public float getIndividualPitch(int index) {
        return individualPitch[index % SLOT_COUNT];
    }

    public float getIndividualRoll(int index) {
        return individualRoll[index % SLOT_COUNT];
    }

    public float getTargetRotationIncrement() {
        return targetRotationIncrement;
    }

    public int getAnimationDuration() {
        return animationDuration;
    }

    /**
     * Server-side only: once the current animation has run its full duration, adds the whole
     * increment to the accumulated rotation and stops animating.
     */
    public void tick() {
        if (f_58857_ == null || f_58857_.f_46443_) {
            return;
        }

        // lastStirTime of 0 means no stir since the last reset, so nothing is credited.
        if (isAnimating && lastStirTime != 0) {
            long currentTime = f_58857_.m_46467_();
            if (currentTime - lastStirTime >= animationDuration) {
                accumulatedRotation += targetRotationIncrement;
                isAnimating = false;
                setChangedAndSync();
            }
        }
    }

    /**
     * Places one item from the given stack into the first empty slot, shrinking the caller's stack
     * by one; returns false when locked, given an empty stack or a stir stick, or when all nine
     * slots are full.
     */
    public boolean addIngredient(ItemStack stack) {
        if (isLocked) {
            return false;
        }
        if (stack.m_41619_()) {
            return false;
        }
        if (stack.m_41720_() instanceof StirStickItem) {
            return false;
        }

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).m_41619_()) {
                items.set(i, stack.m_41620_(1));

                Random rand = new Random();
                // Only unrolled slots get new tilt; yaw falls in [0, 360) and pitch and roll in
                // [-30, 30).
                if (individualYaw[i] == -1) {
                    individualYaw[i] = rand.nextFloat() * 360f;
                }
                if (individualPitch[i] == -1) {
                    individualPitch[i] = (rand.nextFloat() - 0.5f) * 60f;
                }
                if (individualRoll[i] == -1) {
                    individualRoll[i] = (rand.nextFloat() - 0.5f) * 60f;
                }

                // Any new ingredient drops the stir progress and rotation, but keeps the items
                // already in the bowl and their tilts.
                resetState();
                setChangedAndSync();
                return true;
            }
        }
        return false;
    }

    /**
     * Returns every ingredient to the player, one item per slot, dropping into the world whatever
     * the inventory can't hold; refused while the bowl is locked mid-stir.
     */
    public boolean takeOutAll(Player player) {
        if (isLocked) {
            return false;
        }

        boolean tookAny = false;
        for (int i = 0; i < items.size(); i++) {
            ItemStack stack = items.get(i);
            if (!stack.m_41619_()) {
                ItemStack give = stack.m_41620_(1);
                if (!player.m_150109_().m_36054_(give)) {
                    player.m_36176_(give, false);
                }
                // Each slot holds one item, so the split above always empties it.
                if (stack.m_41619_()) {
                    items.set(i, ItemStack.f_41583_);
                }
                tookAny = true;
            }
        }
        if (tookAny) {
            // Clears the items and per-slot tilts as well, so refilled slots roll new angles.
            clearAndReset();
            setChangedAndSync();
            f_58857_.m_5594_(null, f_58858_, SoundEvents.f_12019_, SoundSource.BLOCKS, 0.5f, 1.0f);
        }
        return tookAny;
    }

    /**
     * Counts one stir. Any ingredient set that matches no recipe still runs the same eight-stir
     * process and ends in a fixed vanilla item with a brown particle colour. A matching recipe
     * supplies the container and colour, and its result is copied. Sends an action-bar message to
     * the player either way.
     */
    public boolean stir(Player player) {
        if (isEmpty()) {
            player.m_5661_(Component.m_237113_("§c搅拌碗是空的"), true);
            return false;
        }

        if (!result.m_41619_()) {
            player.m_5661_(Component.m_237113_("§e已经做好了，请用容器取出"), true);
            return false;
        }

        // Restirring mid-animation credits only the part already shown, e.g. 5 of 10 ticks of a
        // 360° turn adds 180°. Resetting lastStirTime below stops tick adding the full turn as
        // well.
        if (isAnimating && lastStirTime > 0 && f_58857_ != null) {
            long elapsed = f_58857_.m_46467_() - lastStirTime;
            if (elapsed > 0) {
                float progress = Math.min((float) elapsed / animationDuration, 1.0f);
                accumulatedRotation += progress * targetRotationIncrement;
            }
        }

        initAngles();

        // Copies the slot contents into a temporary container, the input type the recipe check
        // takes.
        SimpleContainer container = new SimpleContainer(items.size());
        for (int i = 0; i < items.size(); i++) {
            container.m_6836_(i, items.get(i));
        }

        Optional<MixingBowlRecipe> recipeOpt = quickCheck.m_213657_(container, f_58857_);

        // Picks a turn in [180, 540) degrees and scales the duration with it, e.g. a random 0.5
        // gives 360° over (int)(10 + 0.5 × 10) = 15 ticks.
        float newIncrement = 180f + f_58857_.f_46441_.m_188501_() * 360f;

        float ratio = (newIncrement - 180f) / 360f;
        int newDuration = (int) (BASE_ANIMATION_DURATION + ratio * 10);

        if (recipeOpt.isEmpty()) {
            // First stir with no matching recipe: starts the fallback batch with no container
            // needed.
            if (requiredStirs == -1) {
                requiredStirs = 8;
                this.container = ItemStack.f_41583_;
                particleColor = 0x8B5A2B;
                isLocked = true;
                stirCount = 1;

                targetRotationIncrement = newIncrement;
                animationDuration = newDuration;
                lastStirTime = f_58857_.m_46467_();
                isAnimating = true;

                setChangedAndSync();
                f_58857_.m_5594_(null, f_58858_, SoundEvents.f_12635_, SoundSource.BLOCKS, 0.8f, 1.0f);
                player.m_5661_(Component.m_237113_("§6[搅拌碗] 泥土配方，需要搅拌 §e8§6 次"), true);
                return true;
            }

            stirCount++;

            targetRotationIncrement = newIncrement;
            animationDuration = newDuration;
            lastStirTime = f_58857_.m_46467_();
            isAnimating = true;

            setChangedAndSync();
            f_58857_.m_5594_(null, f_58858_, SoundEvents.f_12635_, SoundSource.BLOCKS, 0.8f,
                    1.2f + f_58857_.f_46441_.m_188501_() * 0.3f);

            // On the eighth stir the ingredients are replaced by the result and the bowl unlocks,
            // so takeOutProduct can run.
            if (stirCount >= requiredStirs) {
                result = new ItemStack(Items.f_42329_, 1);
                isLocked = false;
                f_58857_.m_5594_(null, f_58858_, SoundEvents.f_12028_,
                        SoundSource.BLOCKS, 0.8f, 1.8f);
                items.clear();
                isAnimating = false;
                setChangedAndSync();
                player.m_5661_(Component.m_237113_("§a[搅拌碗] 泥土完成！"), true);
            } else {
                player.m_5661_(Component.m_237113_("§7[搅拌碗] 泥土 §e" + stirCount + "/" + requiredStirs), true);
            }
            return true;
        }

        MixingBowlRecipe recipe = recipeOpt.get();

        // First stir of a matching recipe: the container and particle colour are taken from the
        // recipe here and kept for the whole batch.
        if (requiredStirs == -1) {
            requiredStirs = 8;
            this.container = recipe.getContainer();
            particleColor = recipe.getParticleColor();
            isLocked = true;
            stirCount = 1;

            targetRotationIncrement = newIncrement;
            animationDuration = newDuration;
            lastStirTime = f_58857_.m_46467_();
            isAnimating = true;

            setChangedAndSync();
            f_58857_.m_5594_(null, f_58858_, SoundEvents.f_12635_, SoundSource.BLOCKS, 0.8f, 1.0f);
            player.m_5661_(Component.m_237113_("§6[搅拌碗] 开始搅拌，需要 §e8§6 次"), true);
            return true;
        }

        stirCount++;

        targetRotationIncrement = newIncrement;
        animationDuration = newDuration;
        lastStirTime = f_58857_.m_46467_();
        isAnimating = true;

        setChangedAndSync();
        f_58857_.m_5594_(null, f_58858_, SoundEvents.f_12635_, SoundSource.BLOCKS, 0.8f,
                1.2f + f_58857_.f_46441_.m_188501_() * 0.3f);

        if (stirCount >= requiredStirs) {
            // A copy, so later changes to the stored result can't reach the recipe's own output
            // stack.
            result = recipe.m_8043_(f_58857_.m_9598_()).m_41777_();
            isLocked = false;
            f_58857_.m_5594_(null, f_58858_, SoundEvents.f_12028_,
                    SoundSource.BLOCKS, 0.8f, 1.8f);
            items.clear();
            isAnimating = false;
            setChangedAndSync();
            player.m_5661_(Component.m_237113_("§a[搅拌碗] 搅拌完成！"), true);
        } else {
            player.m_5661_(Component.m_237113_("§7[搅拌碗] §e" + stirCount + "/" + requiredStirs), true);
        }
        return true;
    }

    /**
     * Hands the finished result to the player; if a container is set, the held item must be the
     * same item and one of it is consumed. Refused with a translated message on a mismatch.
     * Everything is reset afterwards.
     */
    public boolean takeOutProduct(Player player, ItemStack held) {
        if (result.m_41619_()) {
            return false;
        }

        if (!container.m_41619_() && !container.m_41720_().equals(held.m_41720_())) {
            player.m_5661_(Component.m_237110_("message.kaleidoscope_sauce.mixing_bowl.wrong_container", container.m_41786_()), true);
            return false;
        }

        if (!container.m_41619_()) {
            held.m_41774_(1);
        }

        // Gives a copy, since result is cleared right after.
        ItemStack output = result.m_41777_();
        if (!player.m_150109_().m_36054_(output)) {
            player.m_36176_(output, false);
        }

        items.clear();
        result = ItemStack.f_41583_;
        container = ItemStack.f_41583_;
        clearAndReset();
        setChangedAndSync();

        f_58857_.m_5594_(null, f_58858_, SoundEvents.f_12019_, SoundSource.BLOCKS, 0.8f, 1.5f);
        return true;
    }

    /**
     * Drops the bowl contents at the given position. A locked bowl without a result has its
     * ingredients cleared rather than dropped, so a batch in progress is lost.
     */
    public void dropAllItems(Level level, BlockPos pos) {
        if (isLocked && result.m_41619_()) {
            items.clear();
            return;
        }

        for (ItemStack stack : items) {
            if (!stack.m_41619_()) {
                Containers.m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), stack);
            }
        }

        if (!result.m_41619_()) {
            Containers.m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), result);
        }
        items.clear();
        result = ItemStack.f_41583_;
    }

    private boolean isEmpty() {
        for (ItemStack stack : items) {
            if (!stack.m_41619_()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Resets the batch and rotation but keeps the items and per-slot tilts; used when an
     * ingredient is added.
     */
    private void resetState() {
        stirCount = 0;
        requiredStirs = -1;
        result = ItemStack.f_41583_;
        container = ItemStack.f_41583_;
        particleColor = 0xFFFFFF;
        isLocked = false;
        accumulatedRotation = 0;
        targetRotationIncrement = 360.0f;
        animationDuration = BASE_ANIMATION_DURATION;
        lastStirTime = 0;
        isAnimating = false;
        m_6596_();
    }

    /**
     * Full reset: also empties the items and marks every slot's tilt as unrolled.
     */
    private void clearAndReset() {
        items.clear();
        stirCount = 0;
        requiredStirs = -1;
        result = ItemStack.f_41583_;
        container = ItemStack.f_41583_;
        particleColor = 0xFFFFFF;
        isLocked = false;
        accumulatedRotation = 0;
        targetRotationIncrement = 360.0f;
        animationDuration = BASE_ANIMATION_DURATION;
        lastStirTime = 0;
        isAnimating = false;
        for (int i = 0; i < SLOT_COUNT; i++) {
            individualYaw[i] = -1;
            individualPitch[i] = -1;
            individualRoll[i] = -1;
        }
        m_6596_();
    }

    /**
     * Saves the change and, on the server, sends a block update with flags 3 (notify neighbours
     * and clients), which makes clients receive the update tag.
     */
    private void setChangedAndSync() {
        m_6596_();
        if (f_58857_ != null && !f_58857_.f_46443_) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // The final true writes the item list even when every slot is empty, so loading can clear
        // a client's items.
        ContainerHelper.m_18976_(tag, items, true);
        tag.m_128405_("StirCount", stirCount);
        tag.m_128405_("RequiredStirs", requiredStirs);
        tag.m_128365_("Result", result.m_41739_(new CompoundTag()));
        tag.m_128365_("Container", container.m_41739_(new CompoundTag()));
        tag.m_128405_("ParticleColor", particleColor);
        tag.m_128379_("Locked", isLocked);
        tag.m_128350_("AccumulatedRotation", accumulatedRotation);
        tag.m_128350_("TargetRotationIncrement", targetRotationIncrement);
        tag.m_128405_("AnimationDuration", animationDuration);
        tag.m_128356_("LastStirTime", lastStirTime);
        tag.m_128379_("IsAnimating", isAnimating);
        tag.m_128379_("AnglesInitialized", anglesInitialized);
        // Angles are stored as fixed-point ints (value * 1000)
        int[] yaw = new int[SLOT_COUNT];
        int[] pitch = new int[SLOT_COUNT];
        int[] roll = new int[SLOT_COUNT];
        for (int i = 0; i < SLOT_COUNT; i++) {
            yaw[i] = (int) (individualYaw[i] * 1000);
            pitch[i] = (int) (individualPitch[i] * 1000);
            roll[i] = (int) (individualRoll[i] * 1000);
        }
        tag.m_128385_("IndividualYaw", yaw);
        tag.m_128385_("IndividualPitch", pitch);
        tag.m_128385_("IndividualRoll", roll);
        int[] offset = new int[SLOT_COUNT];
        for (int i = 0; i < SLOT_COUNT; i++) {
            offset[i] = (int) (offsetAngles[i] * 1000);
        }
        tag.m_128385_("OffsetAngles", offset);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Cleared first so slots missing from the saved list come back empty rather than keeping
        // old stacks.
        items.clear();
        // 9 is the tag type of a list, matching the list the save writes under "Items".
        if (tag.m_128425_("Items", 9)) {
            ContainerHelper.m_18980_(tag, items);
        }
        stirCount = tag.m_128451_("StirCount");
        requiredStirs = tag.m_128451_("RequiredStirs");
        // Result and container keep their current values when their keys are absent.
        if (tag.m_128441_("Result")) {
            result = ItemStack.m_41712_(tag.m_128469_("Result"));
        }
        if (tag.m_128441_("Container")) {
            container = ItemStack.m_41712_(tag.m_128469_("Container"));
        }
        particleColor = tag.m_128451_("ParticleColor");
        isLocked = tag.m_128471_("Locked");
        accumulatedRotation = tag.m_128457_("AccumulatedRotation");
        targetRotationIncrement = tag.m_128457_("TargetRotationIncrement");
        animationDuration = tag.m_128451_("AnimationDuration");
        // A missing key reads as 0, which would make tick end an animation at once; it falls back
        // to the base duration instead.
        if (animationDuration < 1) {
            animationDuration = BASE_ANIMATION_DURATION;
        }
        lastStirTime = tag.m_128454_("LastStirTime");
        isAnimating = tag.m_128471_("IsAnimating");
        anglesInitialized = tag.m_128471_("AnglesInitialized");
        if (tag.m_128441_("IndividualYaw")) {
            int[] yaw = tag.m_128465_("IndividualYaw");
            // Arrays of the wrong length are skipped whole, leaving the current angles.
            if (yaw.length == SLOT_COUNT) {
                for (int i = 0; i < SLOT_COUNT; i++) {
                    individualYaw[i] = yaw[i] / 1000f;
                }
            }
        }
        if (tag.m_128441_("IndividualPitch")) {
            int[] pitch = tag.m_128465_("IndividualPitch");
            if (pitch.length == SLOT_COUNT) {
                for (int i = 0; i < SLOT_COUNT; i++) {
                    individualPitch[i] = pitch[i] / 1000f;
                }
            }
        }
        if (tag.m_128441_("IndividualRoll")) {
            int[] roll = tag.m_128465_("IndividualRoll");
            if (roll.length == SLOT_COUNT) {
                for (int i = 0; i < SLOT_COUNT; i++) {
                    individualRoll[i] = roll[i] / 1000f;
                }
            }
        }
        if (tag.m_128441_("OffsetAngles")) {
            int[] offset = tag.m_128465_("OffsetAngles");
            if (offset.length == SLOT_COUNT) {
                for (int i = 0; i < SLOT_COUNT; i++) {
                    offsetAngles[i] = offset[i] / 1000f;
                }
            }
        }
    }

    @Override
    public CompoundTag m_5995_() {
        // Sends the full saved state, including items and angles, as the initial chunk data for
        // clients.
        CompoundTag tag = super.m_5995_();
        m_183515_(tag);
        return tag;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag) {
        super.handleUpdateTag(tag);
        // Reads the received tag with the same loader used for saved data, so client and server
        // fields match.
        m_142466_(tag);
    }

    @Override
    @Nullable
    public Packet<ClientGamePacketListener> m_58483_() {
        // The packet is built from this block entity, carrying its update tag to clients when
        // setChangedAndSync sends a block update.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    /**
     * Returns the live list, so changes made by callers act on the bowl directly.
     */
    public NonNullList<ItemStack> getItems() {
        return items;
    }

    public int getStirCount() {
        return stirCount;
    }

    public int getRequiredStirs() {
        return requiredStirs;
    }

    public ItemStack getResult() {
        return result;
    }

    public ItemStack getContainer() {
        return container;
    }

    public int getParticleColor() {
        return particleColor;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public boolean hasResult() {
        return !result.m_41619_();
    }

    public float getAccumulatedRotation() {
        return accumulatedRotation;
    }

    public long getLastStirTime() {
        return lastStirTime;
    }

    public boolean isAnimating() {
        return isAnimating;
    }
}
