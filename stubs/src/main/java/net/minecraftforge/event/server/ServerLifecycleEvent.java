// Stand-in for Forge's ServerLifecycleEvent.
package net.minecraftforge.event.server;

import net.minecraft.server.MinecraftServer;

/**
 * Forge's class extends Event; this one extends nothing.
 */
public class ServerLifecycleEvent {

    private final MinecraftServer server;

    public ServerLifecycleEvent(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }
}
