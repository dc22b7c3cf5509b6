package com.zallenix.rainphysics;

import net.minecraftforge.fml.common.Mod;

@Mod(RainPhysicsMod.MODID)
public class RainPhysicsMod {

    /**
     * Also the namespace for the damage type ids in ModDamageTypes.
     */
    public static final String MODID = "rainphysics";

    public RainPhysicsMod() {
        // Config is static, nothing required here
    }
}
