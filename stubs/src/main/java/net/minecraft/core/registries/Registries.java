// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registries {
    /**
     * Null parent; Minecraft's registry keys name minecraft:root.
     */
    public static final ResourceKey<Registry> f_268580_ =
            ResourceKey.m_135785_(null, ResourceLocation.fromNamespaceAndPath("minecraft", "damage_type"));
}
