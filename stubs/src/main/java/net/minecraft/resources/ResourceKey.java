// Stand-in for Minecraft's ResourceKey.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceKey<?> registry, ResourceLocation location) {

    public static <T> ResourceKey<T> m_135785_(ResourceKey<?> registry, ResourceLocation location) {
        return new ResourceKey<>(registry, location);
    }
}
