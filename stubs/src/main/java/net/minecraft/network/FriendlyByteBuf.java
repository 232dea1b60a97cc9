// Stand-in for Minecraft's class, not the real one.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

/** A byte buffer: what is written is read back in the same order. */
public class FriendlyByteBuf {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(written);
    private DataInputStream in;

    private DataInputStream in() {
        // Bytes are snapshotted at the first read, so later writes can't be read back, unlike the
        // real buffer.
        if (in == null) {
            in = new DataInputStream(new ByteArrayInputStream(written.toByteArray()));
        }
        return in;
    }

    public FriendlyByteBuf m_130130_(int value) {
        try {
            while ((value & ~0x7F) != 0) {
                out.writeByte((value & 0x7F) | 0x80);
                value >>>= 7;
            }
            out.writeByte(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public int m_130242_() {
        try {
            int value = 0;
            // No cap here; the real read throws past five bytes.
            for (int shift = 0; ; shift += 7) {
                byte b = in().readByte();
                value |= (b & 0x7F) << shift;
                if ((b & 0x80) == 0) return value;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Empty as a false flag; else the flag, then the stack saved as NBT. */
    public FriendlyByteBuf m_130055_(ItemStack stack) {
        try {
            out.writeBoolean(!stack.m_41619_());
            if (!stack.m_41619_()) {
                stack.m_41739_(new CompoundTag()).write(out);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public ItemStack m_130267_() {
        try {
            return in().readBoolean() ? ItemStack.m_41712_((CompoundTag) Tag.read(Tag.TAG_COMPOUND, in())) : ItemStack.f_41583_;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
