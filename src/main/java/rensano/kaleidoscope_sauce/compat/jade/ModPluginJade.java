/*
 * Lets Jade show tooltips for the mixing bowl and the sauce bowl. The mixing bowl provider is
 * registered twice: on the common side as a data provider keyed to the bowl's block entity class,
 * and on the client as a tooltip component keyed to the block class. The sauce bowl gets only a
 * client component, because its tooltip reads block state and needs no server data.
 */
package rensano.kaleidoscope_sauce.compat.jade;

import rensano.kaleidoscope_sauce.block.MixingBowlBlock;
import rensano.kaleidoscope_sauce.block.SauceBowlBlock;
import rensano.kaleidoscope_sauce.blockentity.MixingBowlBlockEntity;
import rensano.kaleidoscope_sauce.compat.jade.block.MixingBowlComponentProvider;
import rensano.kaleidoscope_sauce.compat.jade.block.SauceBowlComponentProvider;

import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

@WailaPlugin
public class ModPluginJade implements IWailaPlugin {

    @Override
    public void register(IWailaCommonRegistration registration) {
        // Keying on the block entity class limits server data collection to mixing bowl entities.
        registration.registerBlockDataProvider(MixingBowlComponentProvider.INSTANCE, MixingBowlBlockEntity.class);
    }

    @Override
    public void registerClient(IWailaClientRegistration registration) {
        registration.registerBlockComponent(MixingBowlComponentProvider.INSTANCE, MixingBowlBlock.class);
        registration.registerBlockComponent(SauceBowlComponentProvider.INSTANCE, SauceBowlBlock.class);
    }
}
