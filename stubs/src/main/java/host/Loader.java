// Stand-in for NeoForge's mod loader: a Java agent that applies the mods' mixin configs with Mixin.
package host;

import java.io.InputStream;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.ProtectionDomain;
import java.util.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import net.neoforged.api.distmarker.Dist;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Loader {
    private static final String[] SKIP = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "host/",
            "org/spongepowered/", "org/objectweb/", "com/google/"};

    public static void premain(String args, Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT); // single player runs both sides
        for (URL url : Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))) {
            try (InputStream in = url.openStream()) {
                boolean mixins = false;
                for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                    line = line.trim();
                    mixins = line.startsWith("[") ? line.startsWith("[[mixins]]") : mixins;
                    // Only a line of the form config = "name" under [[mixins]] is read. NeoForge
                    // parses the whole TOML, so other layouts, such as inline tables, are missed
                    // here.
                    if (mixins && line.matches("config\\s*=\\s*\"[^\"]+\".*")) {
                        Mixins.addConfiguration(line.split("\"")[1]);
                    }
                }
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = MixinService.createTransformer();
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> old, ProtectionDomain pd, byte[] bytes) {
                if (loader == null || name == null || Arrays.stream(SKIP).anyMatch(name::startsWith)) {
                    return null;
                }
                try {
                    byte[] out = transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                    return out == bytes ? null : out;
                } catch (Throwable t) {
                    t.printStackTrace(); // the JVM would drop it and load the class without its mixins
                    return null;
                }
            }
        });
    }

    // Constructs each @Mod class found beside a mods.toml (a class folder), as the loader does at start.
    public static void startMods(Dist dist) throws Exception {
        for (URL url : Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))) {
            for (Path file : (Iterable<Path>) Files.walk(Path.of(url.toURI()).getParent().getParent())::iterator) {
                if (!file.toString().endsWith(".class")) continue;
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                if (node.visibleAnnotations != null && node.visibleAnnotations.stream().anyMatch(a -> a.desc.equals("Lnet/neoforged/fml/common/Mod;"))) {
                    // Only a public constructor taking exactly a Dist is looked up. NeoForge also
                    // accepts constructors taking the mod's event bus and container, in any
                    // combination.
                    Class.forName(node.name.replace('/', '.')).getConstructor(Dist.class).newInstance(dist);
                }
            }
        }
    }
}
