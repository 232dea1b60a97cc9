// Stand-in for Minecraft's class, not the real one.
package net.minecraft.client.resources.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** The baked models of the last reload; the missing model for any other name. */
public class ModelManager {
    private Map<ResourceLocation, BakedModel> models = new HashMap<>();
    private BakedModel missingModel;

    public void setModels(Map<ResourceLocation, BakedModel> models, BakedModel missingModel) {
        this.models = models;
        this.missingModel = missingModel;
    }

    public BakedModel getModel(ResourceLocation id) {
        return models.getOrDefault(id, missingModel);
    }

    public BakedModel getMissingModel() {
        return missingModel;
    }
}
