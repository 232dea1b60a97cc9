// Stand-in for Minecraft's class, not the real one.
package net.minecraft.server.packs.resources;

import com.google.gson.JsonObject;

import java.util.Optional;

import net.minecraft.server.packs.metadata.MetadataSectionSerializer;

/** A resource's .mcmeta file: one JSON object per section. */
public class ResourceMetadata {
    public static final ResourceMetadata EMPTY = new ResourceMetadata(new JsonObject());

    private final JsonObject json;

    public ResourceMetadata(JsonObject json) {
        this.json = json;
    }

    public <T> Optional<T> m_214059_(MetadataSectionSerializer<T> serializer) {
        String name = serializer.getMetadataSectionName();
        return json.has(name) ? Optional.of(serializer.fromJson(json.getAsJsonObject(name))) : Optional.empty();
    }
}
