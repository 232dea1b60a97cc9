// Stand-in for Minecraft's number and int-array tags, not the real ones.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

record ValueTag(byte id, Object value) implements Tag {
    @Override
    public byte getId() {
        return id;
    }

    @Override
    public Tag copy() {
        return value instanceof int[] array ? new ValueTag(id, array.clone()) : this;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        switch (id) {
            case TAG_BYTE -> out.writeByte((Byte) value);
            case TAG_INT -> out.writeInt((Integer) value);
            case TAG_LONG -> out.writeLong((Long) value);
            case TAG_FLOAT -> out.writeFloat((Float) value);
            default -> {
                int[] array = (int[]) value;
                out.writeInt(array.length);
                for (int v : array) out.writeInt(v);
            }
        }
    }

    static ValueTag read(byte id, DataInput in) throws IOException {
        return new ValueTag(id, switch (id) {
            case TAG_BYTE -> in.readByte();
            case TAG_INT -> in.readInt();
            case TAG_LONG -> in.readLong();
            case TAG_FLOAT -> in.readFloat();
            case TAG_INT_ARRAY -> {
                // No size limit is checked here; the real tag reads the length through an NBT
                // accounter that fails on too large a payload.
                int[] array = new int[in.readInt()];
                for (int i = 0; i < array.length; i++) array[i] = in.readInt();
                yield array;
            }
            default -> throw new IOException("Unknown tag type " + id);
        });
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ValueTag other && id == other.id && Arrays.deepEquals(new Object[] {value}, new Object[] {other.value});
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[] {value});
    }
}
