// Stand-in for Minecraft's class, not the real one.
package net.minecraft.client.renderer.block.model;

import java.util.Map;

import net.minecraft.client.resources.model.Material;
import net.minecraft.client.resources.model.UnbakedModel;

/** A JSON model: a parent and texture names. */
public class BlockModel implements UnbakedModel {
    private final BlockModel parent;
    private final Map<String, Material> textures;

    public BlockModel(BlockModel parent, Map<String, Material> textures) {
        this.parent = parent;
        this.textures = textures;
    }

    public BlockModel m_111490_() {
        return parent == null ? this : parent.m_111490_();
    }

    /** Its own texture of that name, else its parent's; null if none has it. */
    public Material getMaterial(String name) {
        Material own = textures.get(name);
        return own != null || parent == null ? own : parent.getMaterial(name);
    }
}
