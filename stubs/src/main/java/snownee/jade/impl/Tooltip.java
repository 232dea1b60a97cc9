// Stand-in for Jade's class, not the real one.
package snownee.jade.impl;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

import snownee.jade.api.ITooltip;
import snownee.jade.api.ui.IElement;
import snownee.jade.api.ui.IElementHelper;

/** Lines of elements: texts and items. */
public class Tooltip implements ITooltip, IElementHelper {
    public final List<List<Object>> lines = new ArrayList<>();

    /** A small item icon. */
    public record ItemElement(net.minecraft.world.item.ItemStack stack) implements IElement {
    }

    @Override
    public void add(Component component) {
        lines.add(new ArrayList<>(List.of(component)));
    }

    @Override
    public void add(IElement element) {
        lines.add(new ArrayList<>(List.of(element)));
    }

    @Override
    public void append(Component component) {
        if (lines.isEmpty()) {
            add(component);
        } else {
            lines.get(lines.size() - 1).add(component);
        }
    }

    @Override
    public IElementHelper getElementHelper() {
        return this;
    }

    @Override
    public IElement smallItem(net.minecraft.world.item.ItemStack stack) {
        // This stub's item element only keeps the stack, whereas Jade's smallItem builds a
        // drawable item element at half scale.
        return new ItemElement(stack);
    }
}
