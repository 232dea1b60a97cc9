// Stand-in for Minecraft's class, not the real one.
package net.minecraft.client.resources.metadata.animation;

import com.google.gson.JsonObject;

import net.minecraft.server.packs.metadata.MetadataSectionSerializer;
import net.minecraft.util.GsonHelper;

public class AnimationMetadataSectionSerializer implements MetadataSectionSerializer<AnimationMetadataSection> {
    @Override
    public String getMetadataSectionName() {
        return "animation";
    }

    @Override
    public AnimationMetadataSection fromJson(JsonObject json) {
        // Reads only width and height, not the game's frames, frametime or interpolate.
        return new AnimationMetadataSection(GsonHelper.m_13824_(json, "width", -1), GsonHelper.m_13824_(json, "height", -1));
    }
}
