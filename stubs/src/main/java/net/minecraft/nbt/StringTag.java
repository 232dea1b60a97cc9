// Stand-in for Minecraft's class, not the real one.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

/**
 * Its text form is the record's, not the game's quoted SNBT.
 */
public record StringTag(String value) implements Tag {
    public static StringTag m_129297_(String value) {
        return new StringTag(value);
    }

    @Override
    public byte getId() {
        return TAG_STRING;
    }

    @Override
    public Tag copy() {
        return this;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeUTF(value);
    }
}
