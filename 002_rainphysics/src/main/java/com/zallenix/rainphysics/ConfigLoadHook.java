/*
 * Ties the settings file to the server's lifetime: load runs once the server has started and save
 * runs as it stops, so changes made during play are written on shutdown.
 */
package com.zallenix.rainphysics;

import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = RainPhysicsMod.MODID)
public class ConfigLoadHook {

    @SubscribeEvent
    public static void onServerStart(ServerStartedEvent event) {
        Config.load(event.getServer().m_129783_());
    }

    @SubscribeEvent
    public static void onServerStop(ServerStoppingEvent event) {
        Config.save(event.getServer().m_129783_());
    }
}
