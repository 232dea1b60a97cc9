// Stand-in for Minecraft's class, not the real one.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/** Records what is drawn, with where. */
public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();
}
