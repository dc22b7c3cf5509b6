// Stand-in for Minecraft's Registry: finds an entry in its data file, as the game loads data packs.
package net.minecraft.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class Registry {

    private static final Pattern MESSAGE_ID = Pattern.compile("\"message_id\"\\s*:\\s*\"([^\"]*)\"");

    private final ResourceKey<Registry> key;

    public Registry(ResourceKey<Registry> key) {
        this.key = key;
    }

    public Holder<DamageType> m_246971_(ResourceKey<DamageType> entry) {
        ResourceLocation location = entry.location();
        // Reads the entry's JSON from the classpath on each call and keeps only message_id, where
        // the game returns the holder from its loaded registry.
        String file = "data/" + location.namespace() + "/" + key.location().path() + "/" + location.path() + ".json";
        InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(file);
        if (in == null) throw new IllegalStateException("Missing key in " + key.location() + ": " + location);
        try (in) {
            Matcher matcher = MESSAGE_ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (!matcher.find()) throw new IllegalStateException("No message_id in " + file);
            return new Holder<>(new DamageType(matcher.group(1)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
