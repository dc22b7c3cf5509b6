/*
 * Mod entry class. MODID is the id that the other event subscribers register under. The
 * constructor adds registerCommands to the Forge event bus, so RainCommands.register receives the
 * dispatcher at each command registration event.
 */
package com.zallenix.rainphysics;

import com.zallenix.rainphysics.command.RainCommands;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.common.Mod;

@Mod(RainPhysicsMod.MODID)
public class RainPhysicsMod {

    public static final String MODID = "rainphysics";

    public RainPhysicsMod() {
        MinecraftForge.EVENT_BUS.addListener(this::registerCommands);
    }

    private void registerCommands(RegisterCommandsEvent event) {
        RainCommands.register(event.getDispatcher());
    }
}
