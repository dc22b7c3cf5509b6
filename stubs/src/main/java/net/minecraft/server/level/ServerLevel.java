// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {

    private final MinecraftServer server;
    public int particles = 0;

    public ServerLevel(MinecraftServer server) {
        super(new HashMap<>());
        this.server = server;
    }

    public List<ServerPlayer> m_6907_() {
        return entities.stream()
                .filter(ServerPlayer.class::isInstance)
                .map(ServerPlayer.class::cast)
                .toList();
    }

    public MinecraftServer m_7654_() {
        return server;
    }

    public RegistryAccess m_9598_() {
        return new RegistryAccess();
    }

    public void m_8606_(int clearTime, int weatherTime, boolean raining, boolean thundering) {
        // Durations are ignored; the game counts them down.
        this.raining = raining;
        this.thundering = thundering;
    }

    public int m_8767_(ParticleOptions options, double x, double y, double z, int count,
                       double dx, double dy, double dz, double speed) {
        // Returns count; the game returns the number of players reached.
        particles += count;
        return count;
    }
}
