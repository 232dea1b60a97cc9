// Stand-in for Minecraft's class, not the real one.
package net.minecraft.util;

public interface StringRepresentable {
    String m_7912_();
}
