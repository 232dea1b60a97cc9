// Stand-in for Minecraft's class, not the real one.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
    byte TAG_BYTE = 1, TAG_INT = 3, TAG_LONG = 4, TAG_FLOAT = 5, TAG_STRING = 8, TAG_LIST = 9, TAG_COMPOUND = 10, TAG_INT_ARRAY = 11;

    byte getId();

    Tag copy();

    /** Binary form, as sent over the network: the payload only, the id is written by the holder. */
    void write(DataOutput out) throws IOException;

    static Tag read(byte id, DataInput in) throws IOException {
        switch (id) {
            case TAG_STRING: return StringTag.m_129297_(in.readUTF());
            case TAG_COMPOUND: return CompoundTag.read(in);
            case TAG_LIST: return ListTag.read(in);
            default: return ValueTag.read(id, in);
        }
    }
}
