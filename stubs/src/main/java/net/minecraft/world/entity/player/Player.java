// Stand-in for Minecraft's class, not the real one.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    private ItemStack offhand = ItemStack.f_41583_;
    private Component lastMessage;

    public Player(Level level) {
        super(level);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : offhand;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            inventory.items.set(inventory.selected, stack);
        } else {
            offhand = stack;
        }
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    /** Throws the stack into the world at the player. */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) {
            return null;
        }
        // The item appears at the player's feet with no motion or pickup delay here, while the
        // game drops it from just below eye height, thrown forward, with a pickup delay.
        ItemEntity entity = new ItemEntity(m_9236_(), m_20185_(), m_20186_(), m_20189_(), stack);
        m_9236_().addFreshEntity(entity);
        return entity;
    }

    public void m_5661_(Component message, boolean actionBar) {
        // Only the last message is kept and actionBar is ignored, while the game's server player
        // sends the message to the client.
        lastMessage = message;
    }

    public Component getLastMessage() {
        return lastMessage;
    }

    /** Breaking a block: the block hears of it first (m_5707_), then it is removed. */
    public void destroyBlock(BlockPos pos) {
        BlockState state = m_9236_().m_8055_(pos);
        state.m_60734_().m_5707_(m_9236_(), pos, state, this);
        m_9236_().m_7471_(pos, false);
    }

    /** PlayerTickEvent START, the living entity's tick, then END, on the FORGE bus. */
    @Override
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
