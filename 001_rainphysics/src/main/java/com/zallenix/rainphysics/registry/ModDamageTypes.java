/*
 * Declares two damage type registry keys under this mod's namespace, acid_rain and green_storm.
 * RainWaterInjector looks them up on each hit to build its DamageSource, using acid_rain where the
 * biome has precipitation and green_storm where it does not.
 */
package com.zallenix.rainphysics.registry;

import com.zallenix.rainphysics.RainPhysicsMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class ModDamageTypes {

    public static final ResourceKey<DamageType> ACID_RAIN =
            ResourceKey.m_135785_(
                    Registries.f_268580_,
                    ResourceLocation.fromNamespaceAndPath(RainPhysicsMod.MODID, "acid_rain")
            );

    public static final ResourceKey<DamageType> GREEN_STORM =
            ResourceKey.m_135785_(
                    Registries.f_268580_,
                    ResourceLocation.fromNamespaceAndPath(RainPhysicsMod.MODID, "green_storm")
            );
}
