/*
 * Exercises the client side of the mod against the booted client: extra cookware models and the
 * bowl renderer, the tinted sauce overlay quad, item colours, wrapping of baked item models, and
 * the fading overlay mask made for item sprites. Most tests read the models and atlases that boot
 * prepared through Minecraft.m_91087_(), so they share that state and do not rebuild it. The
 * renderer test builds its own level and bowl and reads what a recording ItemRenderer collected.
 */
package rensano.kaleidoscope_sauce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import rensano.kaleidoscope_sauce.blockentity.MixingBowlBlockEntity;
import rensano.kaleidoscope_sauce.client.model.SauceProcessedBakedModel;
import rensano.kaleidoscope_sauce.client.render.block.MixingBowlRenderer;
import rensano.kaleidoscope_sauce.init.KaleidoscopeSauceBlockEntities;
import rensano.kaleidoscope_sauce.init.KaleidoscopeSauceItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BlockModel;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.SpriteLoader;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.Material;
import net.minecraft.client.resources.model.ModelBakery;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceMetadata;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class ClientTest {
    /**
     * One entry per sauce; each builds the id "item/<sauce>_sauce_in_cookware" used by the model
     * lookups below.
     */
    private static final String[] SAUCES = {"chili", "peanut", "sesame", "soybean", "sweet_and_sour", "sweet_bean", "tomato", "yolk"};
    private final Minecraft minecraft = Minecraft.m_91087_();
    private final RandomSource random = RandomSource.create();

    /**
     * Fetches the baked model registered under that id, so it only returns the sauce wrapper if
     * client registration added that id as an extra model.
     */
    private static BakedModel cookware(String sauce) {
        return Minecraft.m_91087_().m_91304_().getModel(KaleidoscopeSauce.id("item/" + sauce + "_sauce_in_cookware"));
    }

    @Test
    void clientRegistrationAddsTheCookwareModelsAndTheBowlRenderer() {
        for (String sauce : SAUCES) {
            assertTrue(StandInLauncher.EXTRA_MODELS.contains(KaleidoscopeSauce.id("item/" + sauce + "_sauce_in_cookware")));
            assertTrue(cookware(sauce) instanceof SauceProcessedBakedModel);
        }
        // Exactly eight extra models, one per entry in SAUCES, so any further extra model
        // registration shows up here.
        assertEquals(8, StandInLauncher.EXTRA_MODELS.size());
        BlockEntityRendererProvider<?> provider = BlockEntityRenderers.providers().get(KaleidoscopeSauceBlockEntities.MIXING_BOWL.get());
        // Builds the provider with a fresh ItemRenderer only to check that the registered factory
        // yields a MixingBowlRenderer.
        assertTrue(provider.create(new BlockEntityRendererProvider.Context(new ItemRenderer())) instanceof MixingBowlRenderer);
    }

    @Test
    void theRendererDrawsIngredientsAtTheirSpotsOrOnlyTheResult() {
        Level level = new Level(false, StandInLauncher.RECIPES);
        BlockPos pos = new BlockPos(0, 0, 0);
        MixingBowlBlockEntity bowl = MixingBowlTest.placeBowl(level, pos);
        bowl.addIngredient(new ItemStack(MixingBowlTest.item("egg")));
        bowl.addIngredient(new ItemStack(MixingBowlTest.item("sugar")));
        ItemRenderer items = new ItemRenderer();
        MixingBowlRenderer renderer = new MixingBowlRenderer(new BlockEntityRendererProvider.Context(items));
        PoseStack pose = new PoseStack();
        // Only the bowl, the pose and the partial tick matter here; the buffer source is null and
        // both light values are 0.
        renderer.m_6922_(bowl, 0f, pose, null, 0, 0);
        // PoseStack.clear() is true only when one entry is left, so this fails if the renderer
        // pushes a pose without popping it.
        assertTrue(pose.clear());
        assertEquals(2, items.rendered.size());
        // Spots 0 and 1, the bowl turned to face north; each item sits 0.025 above the one before.
        assertEquals(0f, items.rendered.get(0).pose().getTranslation(new Vector3f()).distance(0.5f, 0.15f, 0.5f), 1e-5f);
        // Adding the second ingredient raises the height by 0.025, from 0.15 to 0.175, and moves
        // it from z 0.5 to z 0.6.
        assertEquals(0f, items.rendered.get(1).pose().getTranslation(new Vector3f()).distance(0.5f, 0.175f, 0.6f), 1e-5f);
        // The egg has no item model in this setup, so the renderer draws the missing model for it.
        assertEquals(minecraft.m_91304_().getMissingModel(), items.rendered.get(0).model());

        CompoundTag tag = new CompoundTag();
        // Loading a tag with a "Result" stack switches the renderer to drawing only that result,
        // with the yolk cookware model, and no ingredients.
        tag.m_128365_("Result", new ItemStack(KaleidoscopeSauceItems.YOLK_SAUCE.get()).m_41739_(new CompoundTag()));
        bowl.m_142466_(tag);
        items.rendered.clear();
        renderer.m_6922_(bowl, 0f, pose, null, 0, 0);
        assertTrue(pose.clear());
        assertEquals(1, items.rendered.size());
        assertEquals(cookware("yolk"), items.rendered.get(0).model());
    }

    @Test
    void theSauceModelAddsATintedOverlayOnlyForAKnownSauce() {
        BakedModel model = cookware("chili");
        // getRenderPasses is called first because the quads returned by m_213637_ below depend on
        // the stack it was last given.
        model.getRenderPasses(new ItemStack(KaleidoscopeSauceItems.EDAMAME.get()), true);
        BakedQuad original = model.m_213637_(null, null, random).get(0);
        assertEquals(1, model.m_213637_(null, null, random).size());
        // "ketchup" is not a known sauce, so the model still returns only its single base quad.
        model.getRenderPasses(SauceTest.sauced(KaleidoscopeSauceItems.EDAMAME.get(), "ketchup"), true);
        assertEquals(1, model.m_213637_(null, null, random).size());

        model.getRenderPasses(SauceTest.sauced(KaleidoscopeSauceItems.EDAMAME.get(), "tomato"), true);
        List<BakedQuad> quads = model.m_213637_(null, null, random);
        assertEquals(original, quads.get(0));
        TextureAtlasSprite overlay = quads.get(1).m_173410_();
        // The overlay sprite name is the cookware texture name plus the suffix "_sauce_overlay",
        // the same naming the mask test checks.
        assertEquals("kaleidoscope_sauce:item/chili_sauce_in_cookware_sauce_overlay", overlay.m_245424_().m_246162_().toString());
        int[] vertices = quads.get(1).m_111303_();
        // These are the bytes of the tint 0xB72621 in reverse order, with alpha forced to 0xFF.
        assertEquals(0xFF2126B7, vertices[3]);
        assertEquals(overlay.m_118409_(), Float.intBitsToFloat(vertices[4]));
        assertEquals(overlay.m_118411_(), Float.intBitsToFloat(vertices[5]));
        // Each vertex holds 8 ints with the texture coordinates at ints 4 and 5, so 2 * 8 + 4
        // reads the third vertex.
        assertEquals(overlay.m_118410_(), Float.intBitsToFloat(vertices[2 * 8 + 4]));
        assertEquals(overlay.m_118412_(), Float.intBitsToFloat(vertices[2 * 8 + 5]));
        // Only the unsided quad list (null direction) carries the overlay; the UP face stays
        // empty.
        assertTrue(model.m_213637_(null, Direction.UP, random).isEmpty());
    }

    @Test
    void itemColorsTintLayerOneOfSaucedStacks() {
        // Only tint index 1 of a sauced stack is coloured; index 0, and any index on an unsauced
        // stack, give -1.
        assertEquals(0xAAB72621, minecraft.getItemColors().getColor(SauceTest.sauced(KaleidoscopeSauceItems.EDAMAME.get(), "tomato"), 1));
        assertEquals(-1, minecraft.getItemColors().getColor(SauceTest.sauced(KaleidoscopeSauceItems.EDAMAME.get(), "tomato"), 0));
        assertEquals(-1, minecraft.getItemColors().getColor(new ItemStack(KaleidoscopeSauceItems.EDAMAME.get()), 1));
    }

    @Test
    void bakingWrapsGeneratedItemModelsOnly() {
        Material layer0 = new Material(TextureAtlas.f_118259_, new ResourceLocation("item/bowl"));
        ResourceLocation generated = new ResourceLocation("test", "item/generated");
        ResourceLocation block = new ResourceLocation("test", "block/plain");
        // The generated model has ModelBakery.f_119232_ as its parent and the plain one has none;
        // only the first should be wrapped when baked.
        ModelBakery bakery = new ModelBakery(Map.of(generated, new BlockModel(ModelBakery.f_119232_, Map.of("layer0", layer0)),
                block, new BlockModel(null, Map.of("layer0", layer0))));
        // Each material resolves to its sprite in the client atlas, so baking needs no textures of
        // its own.
        bakery.bakeModels((id, material) -> minecraft.getAtlas(material.atlasLocation()).getSprite(material.texture()));
        assertTrue(bakery.getBakedTopLevelModels().get(generated) instanceof SauceProcessedBakedModel);
        assertFalse(bakery.getBakedTopLevelModels().get(block) instanceof SauceProcessedBakedModel);
    }

    @Test
    void itemSpritesGetAFadingMaskThatOnlyTheBlockAtlasStitches() throws IOException {
        // Only column 0 is painted, opaque in every row, so the mask can be checked down that
        // column and against the blank column 1.
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 16; y++) {
            image.setRGB(0, y, 0xFF336699);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        Resource resource = new Resource(() -> new ByteArrayInputStream(png.toByteArray()), () -> ResourceMetadata.EMPTY);
        // Loading both sprites lets the test show that the overlay mask is made only for the item/
        // path and not the block/ one.
        SpriteLoader.loadSprite(new ResourceLocation("test", "item/cup"), resource);
        SpriteLoader.loadSprite(new ResourceLocation("test", "block/cup"), resource);

        Map<ResourceLocation, TextureAtlasSprite> blocks = new SpriteLoader(TextureAtlas.f_118259_).stitch(List.of(), 0, Runnable::run).regions();
        NativeImage mask = blocks.get(new ResourceLocation("test", "item/cup_sauce_overlay")).m_245424_().getOriginalImage();
        // The mask alpha fades down column 0: 254 in row 0, 127 in row 8 and 0 in row 15.
        assertEquals(List.of(254, 127, 0), List.of(mask.m_84985_(0, 0) >>> 24, mask.m_84985_(0, 8) >>> 24, mask.m_84985_(0, 15) >>> 24));
        assertEquals(0xFFFFFF, mask.m_84985_(0, 0) & 0xFFFFFF);
        // Pixels that are transparent in the source stay fully transparent in the mask.
        assertEquals(0, mask.m_84985_(1, 0));
        assertFalse(blocks.containsKey(new ResourceLocation("test", "block/cup_sauce_overlay")));
        // A second stitch of the block atlas no longer finds the overlay, so the mask is stitched
        // only once after its sprite is loaded.
        assertFalse(new SpriteLoader(TextureAtlas.f_118259_).stitch(List.of(), 0, Runnable::run).regions()
                .containsKey(new ResourceLocation("test", "item/cup_sauce_overlay")));
        // The items atlas stitches nothing but the missing sprite, so the overlay lands only in
        // the block atlas.
        assertEquals(List.of(SpriteLoader.MISSING), List.copyOf(new SpriteLoader(new ResourceLocation("textures/atlas/items.png"))
                .stitch(List.of(), 0, Runnable::run).regions().keySet()));
    }
}
