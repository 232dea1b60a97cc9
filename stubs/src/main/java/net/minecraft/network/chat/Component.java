// Stand-in for Minecraft's class, not the real one.
package net.minecraft.network.chat;

public interface Component {
    /** The text as shown: translations resolved, arguments filled in, siblings appended. */
    String getString();

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(null, text, new Object[0]);
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, null, new Object[0]);
    }

    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(key, null, args);
    }
}
