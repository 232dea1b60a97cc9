// Stand-in for Jade's class, not the real one.
package snownee.jade.api;

import net.minecraft.network.chat.Component;

import snownee.jade.api.ui.IElement;
import snownee.jade.api.ui.IElementHelper;

public interface ITooltip {
    void add(Component component);

    void add(IElement element);

    /** To the end of the last line. */
    void append(Component component);

    IElementHelper getElementHelper();
}
