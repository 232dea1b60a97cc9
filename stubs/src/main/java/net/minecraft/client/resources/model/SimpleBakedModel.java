// Stand-in for Minecraft's class, not the real one.
package net.minecraft.client.resources.model;

import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

/** Unculled quads only (side null), and a particle sprite. */
public class SimpleBakedModel implements BakedModel {
    private final List<BakedQuad> unculledFaces;
    private final TextureAtlasSprite particleIcon;

    public SimpleBakedModel(List<BakedQuad> unculledFaces, TextureAtlasSprite particleIcon) {
        this.unculledFaces = unculledFaces;
        this.particleIcon = particleIcon;
    }

    /**
     * Keeps no culled faces, so each side gives an empty list; the game's model keeps a list per
     * side.
     */
    @Override
    public List<BakedQuad> m_213637_(BlockState state, Direction side, RandomSource random) {
        return side == null ? unculledFaces : List.of();
    }

    /**
     * These flags, transforms and overrides are fixed here; the game's model returns values given
     * when built.
     */
    @Override
    public boolean m_7541_() {
        return true;
    }

    @Override
    public boolean m_7539_() {
        return false;
    }

    @Override
    public boolean m_7547_() {
        return false;
    }

    @Override
    public boolean m_7521_() {
        return false;
    }

    @Override
    public TextureAtlasSprite m_6160_() {
        return particleIcon;
    }

    @Override
    public ItemTransforms m_7442_() {
        return ItemTransforms.NO_TRANSFORMS;
    }

    @Override
    public ItemOverrides m_7343_() {
        return ItemOverrides.EMPTY;
    }
}
