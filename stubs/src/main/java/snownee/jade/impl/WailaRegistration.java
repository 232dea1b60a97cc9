// Stand-in for Jade's class, not the real one.
package snownee.jade.impl;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;

/** Records the providers plugins register, by the class they serve. */
public class WailaRegistration implements IWailaCommonRegistration, IWailaClientRegistration {
    /**
     * In both maps a second provider for the same class replaces the first in this stub, unlike
     * Jade, which keeps every registered provider.
     */
    public final Map<Class<?>, IServerDataProvider<BlockAccessor>> dataProviders = new LinkedHashMap<>();
    public final Map<Class<?>, IBlockComponentProvider> componentProviders = new LinkedHashMap<>();

    @Override
    public void registerBlockDataProvider(IServerDataProvider<BlockAccessor> provider, Class<? extends BlockEntity> blockEntityClass) {
        dataProviders.put(blockEntityClass, provider);
    }

    @Override
    public void registerBlockComponent(IBlockComponentProvider provider, Class<? extends Block> blockClass) {
        componentProviders.put(blockClass, provider);
    }
}
