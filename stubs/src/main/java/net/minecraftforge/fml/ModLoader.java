// Stand-in for Forge's mod loading: finds mods.toml, constructs the @Mod class and registers its event subscribers.
package net.minecraftforge.fml;

import java.net.URI;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

public class ModLoader {

    private static boolean loaded = false;

    public static void load() throws Exception {
        if (loaded) return;
        loaded = true;

        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        URI toml = loader.getResource("META-INF/mods.toml").toURI();
        if (toml.getScheme().equals("jar")) FileSystems.newFileSystem(toml, Map.of());
        Path root = Path.of(toml).getParent().getParent();

        List<Path> classes;
        try (Stream<Path> files = Files.walk(root)) {
            classes = files.filter(file -> file.toString().endsWith(".class")).toList();
        }
        for (Path file : classes) {
            String name = root.relativize(file).toString().replace(".class", "").replace(root.getFileSystem().getSeparator(), ".");
            Class<?> type = Class.forName(name, true, loader);
            if (type.isAnnotationPresent(Mod.class)) type.getConstructor().newInstance();
            // Ignores the annotation's bus and value: all go to EVENT_BUS, where Forge routes
            // MOD-bus subscribers to the mod bus and skips other sides.
            if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) MinecraftForge.EVENT_BUS.register(type);
        }
    }
}
