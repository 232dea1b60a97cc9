// Stand-in for Forge's mod loader (FML), not the real one: it does Forge's part for the mods in this class path.
package net.minecraftforge.fml.loading;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.reflect.Method;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;

import com.github.ysbbbbbb.kaleidoscopecookery.KaleidoscopeCookery;

import mezz.jei.api.IModPlugin;
import mezz.jei.library.JeiRuntime;

import net.bytebuddy.agent.ByteBuddyAgent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.block.model.BlockModel;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.texture.SpriteContents;
import net.minecraft.client.renderer.texture.SpriteLoader;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.model.Material;
import net.minecraft.client.resources.model.ModelBakery;
import net.minecraft.client.resources.model.SimpleBakedModel;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceMetadata;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.BusBuilder;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

import snownee.jade.api.IWailaPlugin;
import snownee.jade.impl.WailaRegistration;

/**
 * Starts the game as a client: finds the mod in the jar or folder that holds META-INF/mods.toml,
 * weaves its mixins, constructs it, fires registration, loads its recipes and client resources,
 * and runs its JEI and Jade plugins.
 */
public class StandInLauncher {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    private static final String JEI_PLUGIN = "Lmezz/jei/api/JeiPlugin;";
    private static final String WAILA_PLUGIN = "Lsnownee/jade/api/WailaPlugin;";

    public static final Map<String, IEventBus> MOD_BUSES = new LinkedHashMap<>();
    public static final RecipeManager RECIPES = new RecipeManager();
    public static final Set<ResourceLocation> EXTRA_MODELS = new LinkedHashSet<>();
    public static final JeiRuntime JEI = new JeiRuntime();
    public static final WailaRegistration JADE = new WailaRegistration();
    public static final Set<String> WOVEN = new TreeSet<>();
    private static volatile IMixinTransformer transformer;
    private static boolean booted;

    public static void main(String[] args) throws Exception {
        boot();
        String modId = MOD_BUSES.keySet().stream().reduce((first, last) -> last).orElseThrow();
        StringBuilder counts = new StringBuilder();
        ForgeRegistries.all().forEach((name, registry) -> counts.append(counts.length() == 0 ? "" : ", ")
                .append(registry.getEntries().keySet().stream().filter(id -> id.m_135827_().equals(modId)).count()).append(' ').append(name.m_135815_()));
        System.out.println("Registered by " + modId + ": " + counts);
        System.out.println("Recipes loaded (" + RECIPES.getRecipes().size() + "): " + RECIPES.getRecipes().keySet());
        System.out.println("Extra models (" + EXTRA_MODELS.size() + "): " + EXTRA_MODELS);
        BlockEntityRenderers.providers().forEach((type, provider) -> System.out.println("Block entity renderer: "
                + ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(type) + " -> " + provider.create(new BlockEntityRendererProvider.Context(Minecraft.m_91087_().getItemRenderer())).getClass().getName()));
        JEI.categories.forEach(category -> System.out.println("JEI category " + category.getRecipeType().getUid() + " \"" + category.getTitle().getString()
                + "\": " + JEI.recipes.getOrDefault(category.getRecipeType(), List.of()).size() + " recipes, catalysts " + JEI.catalysts.get(category.getRecipeType())));
        JADE.dataProviders.forEach((type, provider) -> System.out.println("Jade server data: " + type.getSimpleName() + " -> " + provider.getUid()));
        JADE.componentProviders.forEach((type, provider) -> System.out.println("Jade component: " + type.getSimpleName() + " -> " + provider.getUid()));
        System.out.println("Mixin configs " + MixinEnvironment.getDefaultEnvironment().getMixinConfigs() + " applied to: " + WOVEN);
    }

    public static synchronized void boot() throws Exception {
        if (booted) {
            return;
        }
        booted = true;
        // Forge weaves mixins inside its mod launcher's class loader. Here a Java agent
        // transformer sees each class loaded from this point on, and weave leaves the class
        // unchanged (returns null) until startWeaving has created a transformer.
        ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                return weave(name, bytes);
            }
        });
        // The game's own content registers at bootstrap, before any mod.
        Stream.of(Blocks.class, Items.class, MobEffects.class).forEach(StandInLauncher::initialize);

        Path root = modRoot();
        Map<String, List<Class<?>>> found = scan(root);
        IEventBus cookeryBus = BusBuilder.build();
        MOD_BUSES.put(KaleidoscopeCookery.MOD_ID, cookeryBus);
        new KaleidoscopeCookery(cookeryBus);
        for (Class<?> modClass : found.get(MOD)) {
            IEventBus bus = BusBuilder.build();
            MOD_BUSES.put(modClass.getAnnotation(Mod.class).value(), bus);
            FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(bus));
            modClass.getConstructor().newInstance();
            FMLJavaModLoadingContext.set(null);
        }
        startWeaving();
        for (Class<?> subscriber : found.get(SUBSCRIBER)) {
            Mod.EventBusSubscriber at = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            if (Arrays.asList(at.value()).contains(Dist.CLIENT)) {
                // A subscriber with an empty or unknown modid is put on the last mod bus here.
                // Forge instead uses the mod whose file holds the class.
                IEventBus bus = at.bus() == Mod.EventBusSubscriber.Bus.FORGE ? MinecraftForge.EVENT_BUS
                        : MOD_BUSES.getOrDefault(at.modid(), MOD_BUSES.values().stream().reduce((first, last) -> last).orElseThrow());
                bus.register(subscriber);
            }
        }
        // Blocks first, then items, then the rest: the registries' own order.
        for (IForgeRegistry<?> registry : ForgeRegistries.all().values()) {
            MOD_BUSES.values().forEach(bus -> bus.post(new RegisterEvent(registry)));
        }
        Set<String> namespaces = new TreeSet<>();
        ForgeRegistries.all().values().forEach(registry -> registry.getEntries().keySet().forEach(id -> namespaces.add(id.m_135827_())));
        namespaces.forEach(Language::load);

        Map<ResourceLocation, JsonObject> recipeFiles = new LinkedHashMap<>();
        try (Stream<Path> files = Files.walk(root.resolve("data"))) {
            // Only JSON files directly inside a recipes folder of the mod's own data are read, so
            // recipe ids never carry a subfolder. The game also reads nested folders and every
            // other data pack.
            for (Path file : files.filter(f -> f.getNameCount() > 0 && f.getParent().endsWith("recipes") && f.toString().endsWith(".json")).sorted().toList()) {
                String namespace = root.resolve("data").relativize(file).getName(0).toString();
                String name = file.getFileName().toString();
                recipeFiles.put(new ResourceLocation(namespace, name.substring(0, name.length() - 5)), json(Files.newInputStream(file)));
            }
        }
        RECIPES.apply(recipeFiles);
        Minecraft.m_91087_().f_91073_ = new ClientLevel(RECIPES);

        MOD_BUSES.values().forEach(bus -> bus.post(new ModelEvent.RegisterAdditional(EXTRA_MODELS)));
        reloadClientResources();
        MOD_BUSES.values().forEach(bus -> bus.post(new EntityRenderersEvent.RegisterRenderers()));

        for (Class<?> plugin : found.get(JEI_PLUGIN)) {
            JEI.run((IModPlugin) plugin.getConstructor().newInstance());
        }
        for (Class<?> plugin : found.get(WAILA_PLUGIN)) {
            IWailaPlugin jade = (IWailaPlugin) plugin.getConstructor().newInstance();
            jade.register(JADE);
            jade.registerClient(JADE);
        }
    }

    private static void initialize(Class<?> type) {
        try {
            Class.forName(type.getName(), true, type.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Mixin configs added by the mods belong to the DEFAULT phase: go there, then weave each class as it loads. */
    private static void startWeaving() throws Exception {
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        transformer = StandInMixinService.transformerFactory.createTransformer();
    }

    private static byte[] weave(String name, byte[] bytes) {
        IMixinTransformer active = transformer;
        if (active == null || name == null || Stream.of("java/", "jdk/", "sun/", "com/sun/", "javax/", "org/spongepowered/", "org/objectweb/asm/",
                "com/google/", "net/bytebuddy/", "net/minecraftforge/fml/loading/", "org/junit/", "org/opentest4j/", "org/apiguardian/", "org/apache/maven/")
                .anyMatch(name::startsWith)) {
            return null;
        }
        try {
            String className = name.replace('/', '.');
            byte[] woven = active.transformClassBytes(className, className, bytes);
            if (woven != bytes && !Arrays.equals(woven, bytes)) {
                WOVEN.add(className);
                return woven;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }

    /** The folder or jar holding META-INF/mods.toml. */
    private static Path modRoot() throws Exception {
        URI uri = StandInLauncher.class.getClassLoader().getResource("META-INF/mods.toml").toURI();
        if (uri.getScheme().equals("jar")) {
            try {
                FileSystems.newFileSystem(uri, Map.of());
            } catch (FileSystemAlreadyExistsException ignored) {
                // opened before
            }
        }
        return Paths.get(uri).getParent().getParent();
    }

    /** The classes under root with each of the annotations looked for, read without loading the others. */
    private static Map<String, List<Class<?>>> scan(Path root) throws IOException, ClassNotFoundException {
        Map<String, List<Class<?>>> found = new LinkedHashMap<>();
        for (String annotation : List.of(MOD, SUBSCRIBER, JEI_PLUGIN, WAILA_PLUGIN)) {
            found.put(annotation, new ArrayList<>());
        }
        List<Path> classes;
        try (Stream<Path> files = Files.walk(root)) {
            classes = files.filter(f -> f.toString().endsWith(".class")).sorted().toList();
        }
        for (Path file : classes) {
            List<String> annotations = new ArrayList<>();
            String[] name = new String[1];
            new ClassReader(Files.readAllBytes(file)).accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public void visit(int version, int access, String className, String signature, String superName, String[] interfaces) {
                    name[0] = className.replace('/', '.');
                }

                @Override
                public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                    annotations.add(descriptor);
                    return null;
                }
            }, ClassReader.SKIP_CODE);
            for (String annotation : annotations) {
                if (found.containsKey(annotation)) {
                    found.get(annotation).add(Class.forName(name[0], false, StandInLauncher.class.getClassLoader()));
                }
            }
        }
        return found;
    }

    private static JsonObject json(InputStream in) throws IOException {
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    /** assets/NAMESPACE/PATH on the class path, with its .mcmeta where there is one. */
    private static Resource resource(ResourceLocation id, String folder, String extension) {
        // Assets come only from the class path here, not from resource packs as in the game.
        String path = "assets/" + id.m_135827_() + "/" + folder + "/" + id.m_135815_() + extension;
        ClassLoader loader = StandInLauncher.class.getClassLoader();
        return new Resource(() -> {
            InputStream in = loader.getResourceAsStream(path);
            if (in == null) {
                throw new IOException("Missing resource " + path);
            }
            return in;
        }, () -> {
            InputStream meta = loader.getResourceAsStream(path + ".mcmeta");
            return meta == null ? ResourceMetadata.EMPTY : new ResourceMetadata(json(meta));
        });
    }

    /** A JSON model and its parents; builtin/generated is the generated item marker. */
    private static BlockModel loadModel(ResourceLocation id) throws IOException {
        if (id.equals(new ResourceLocation("builtin/generated"))) {
            return ModelBakery.f_119232_;
        }
        // Only parent and textures are read. Elements, display and the other fields the game's
        // model loader reads are ignored here.
        JsonObject json = json(resource(id, "models", ".json").open());
        Map<String, Material> textures = new LinkedHashMap<>();
        if (json.has("textures")) {
            json.getAsJsonObject("textures").entrySet().forEach(e -> textures.put(e.getKey(),
                    new Material(TextureAtlas.f_118259_, new ResourceLocation(e.getValue().getAsString()))));
        }
        return new BlockModel(json.has("parent") ? loadModel(new ResourceLocation(json.get("parent").getAsString())) : null, textures);
    }

    /** Loads the extra models and their textures, stitches the block atlas and bakes the models. */
    private static void reloadClientResources() throws IOException {
        Map<ResourceLocation, BlockModel> models = new LinkedHashMap<>();
        Set<ResourceLocation> textures = new LinkedHashSet<>();
        // Only the extra models are loaded and only their layer0 texture is stitched. The game
        // stitches every texture its atlas sources name.
        for (ResourceLocation id : EXTRA_MODELS) {
            BlockModel model = loadModel(id);
            models.put(id, model);
            Material layer0 = model.getMaterial("layer0");
            if (layer0 != null) {
                textures.add(layer0.texture());
            }
        }
        Minecraft minecraft = Minecraft.m_91087_();
        TextureAtlas blocks = minecraft.getAtlas(TextureAtlas.f_118259_);
        List<SpriteContents> sprites = new ArrayList<>();
        for (ResourceLocation texture : textures) {
            SpriteContents sprite = SpriteLoader.loadSprite(texture, resource(texture, "textures", ".png"));
            if (sprite != null) {
                sprites.add(sprite);
            }
        }
        blocks.upload(new SpriteLoader(TextureAtlas.f_118259_).stitch(sprites, 0, Runnable::run));
        ModelBakery bakery = new ModelBakery(models);
        bakery.bakeModels((id, material) -> minecraft.getAtlas(material.atlasLocation()).getSprite(material.texture()));
        minecraft.m_91304_().setModels(bakery.getBakedTopLevelModels(), new SimpleBakedModel(List.of(), blocks.getSprite(SpriteLoader.MISSING)));
    }
}
