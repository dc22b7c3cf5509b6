// Stand-in for Minecraft's ClientLevel: sees the blocks and weather of the server's level.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {

    private final Level server;

    public ClientLevel(Level server) {
        super(server.blocks);
        this.server = server;
    }

    @Override
    public boolean m_5776_() {
        return true;
    }

    @Override
    public boolean m_46471_() {
        return server.m_46471_();
    }
}
