/*
 * Checks that booting the mod fills its registries with the expected number of entries, that its
 * sticky effect handler is subscribed, and that the creative tab shows its items in a fixed order.
 * Both tests read state the boot left in the shared registries and client, so they need no setup
 * of their own.
 */
package rensano.kaleidoscope_sauce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;

import rensano.kaleidoscope_sauce.init.CreativeTabs;
import rensano.kaleidoscope_sauce.init.KaleidoscopeSauceEffects;
import rensano.kaleidoscope_sauce.init.KaleidoscopeSauceItems;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class BootTest {
    /**
     * Counts only the registry ids whose m_135827_ equals MOD_ID, so vanilla and other entries in
     * the same registry never change the totals below.
     */
    private static long ours(IForgeRegistry<?> registry) {
        return registry.getEntries().keySet().stream().filter(id -> id.m_135827_().equals(KaleidoscopeSauce.MOD_ID)).count();
    }

    @Test
    void bootRegistersEverythingAndSubscribesTheHandlers() {
        // Adding or removing a block, item, effect, block entity type, serializer or tab must
        // update the matching count here.
        assertEquals(12, ours(ForgeRegistries.BLOCKS));
        assertEquals(14, ours(ForgeRegistries.ITEMS));
        assertEquals(2, ours(ForgeRegistries.BLOCK_ENTITY_TYPES));
        assertEquals(4, ours(ForgeRegistries.MOB_EFFECTS));
        assertEquals(1, ours(ForgeRegistries.RECIPE_SERIALIZERS));
        assertEquals(1, ours(ForgeRegistries.get(Registries.f_279569_)));

        // StickyEventHandler, registered on the FORGE bus, cancels the fall.
        LivingEntity entity = new LivingEntity(Minecraft.m_91087_().f_91073_);
        // 100 is the effect's duration; the effect only needs to be active when causeFallDamage
        // runs, so any positive value works.
        entity.m_7292_(new MobEffectInstance(KaleidoscopeSauceEffects.STICKY.get(), 100));
        // False means the fall was cancelled, which can only happen if the handler was registered
        // on the right bus.
        assertFalse(entity.causeFallDamage(10f));
    }

    @Test
    void creativeTabListsTheItemsInOrderUnderItsTitleAndIcon() {
        CreativeModeTab tab = CreativeTabs.SAUCE_TAB.get();
        assertEquals("Kaleidoscope Sauce", tab.getDisplayName().getString());
        assertEquals(KaleidoscopeSauceItems.CHILI_SAUCE.get(), tab.getIconItem().m_41720_());
        // The order matters: the assertion below compares lists, so a reordered tab fails even
        // when the same 14 items are present.
        List<RegistryObject<?>> expected = List.of(KaleidoscopeSauceItems.CHILI_SAUCE, KaleidoscopeSauceItems.PEANUT_SAUCE,
                KaleidoscopeSauceItems.SESAME_SAUCE, KaleidoscopeSauceItems.SOYBEAN_SAUCE, KaleidoscopeSauceItems.SWEET_AND_SOUR_SAUCE,
                KaleidoscopeSauceItems.SWEET_BEAN_SAUCE, KaleidoscopeSauceItems.TOMATO_SAUCE, KaleidoscopeSauceItems.YOLK_SAUCE,
                KaleidoscopeSauceItems.STIR_STICK, KaleidoscopeSauceItems.MIXING_BOWL_ITEM, KaleidoscopeSauceItems.SESAME_SEED,
                KaleidoscopeSauceItems.PEANUT_SEED, KaleidoscopeSauceItems.SOYBEAN_SEED, KaleidoscopeSauceItems.EDAMAME);
        assertEquals(expected.stream().map(RegistryObject::get).toList(), tab.getDisplayItems().stream().map(ItemStack::m_41720_).toList());
    }
}
