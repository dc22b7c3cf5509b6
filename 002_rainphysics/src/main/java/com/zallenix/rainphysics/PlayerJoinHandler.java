/*
 * Sends each player who logs in a fixed chat text whose § codes set its colours. The text points
 * to the /rain commands for water placement and for this message. Nothing is sent when
 * SHOW_WELCOME_MESSAGE is false, a value that load may have restored from the file.
 */
package com.zallenix.rainphysics;

import net.minecraft.network.chat.Component;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = RainPhysicsMod.MODID)
public class PlayerJoinHandler {

    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {

        if (!Config.SHOW_WELCOME_MESSAGE) return;

        event.getEntity().m_213846_(
                Component.m_237113_(
                        "§2Rainworld rain §7loaded successfully.\n" +
                                "§7Random water source creation is off by default\n" +
                                "§7Enable it through §a/rain water true\n" +
                                "§7Disable this message with §a/rain welcome false"
                )
        );
    }
}
