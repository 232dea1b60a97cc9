// Stand-in for Minecraft's class, not the real one.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.resources.ResourceLocation;

/** The client: its level, texture atlases, models, item colours and item renderer. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public ClientLevel f_91073_;
    private final Map<ResourceLocation, TextureAtlas> atlases = new HashMap<>();
    private final ModelManager modelManager = new ModelManager();
    private final ItemColors itemColors = new ItemColors();
    private final ItemRenderer itemRenderer = new ItemRenderer();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public TextureAtlas getAtlas(ResourceLocation location) {
        return atlases.computeIfAbsent(location, TextureAtlas::new);
    }

    /**
     * In this stub any atlas name gets an empty atlas made on first use, whose lookups give the
     * missing sprite; in the game only loaded atlases exist, and an unknown one fails.
     */
    public Function<ResourceLocation, TextureAtlasSprite> m_91258_(ResourceLocation atlas) {
        return getAtlas(atlas)::getSprite;
    }

    public ModelManager m_91304_() {
        return modelManager;
    }

    public ItemColors getItemColors() {
        return itemColors;
    }

    public ItemRenderer getItemRenderer() {
        return itemRenderer;
    }
}
