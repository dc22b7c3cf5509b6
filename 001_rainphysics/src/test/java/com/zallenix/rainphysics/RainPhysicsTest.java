/*
 * Runs the mod through a stormy night in a simulated world, relying on Config's starting values
 * because nothing in this file resets them. Before the rain nothing may happen. One damage
 * interval into the rain, each mob must take its biome's damage type, the stray stays unhurt,
 * particles appear around the player in the desert, and 100 ticks later water has pooled. The
 * second test expects the camera at zero before night and shaking from the first night tick into
 * the rain.
 */
package com.zallenix.rainphysics;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import net.minecraft.client.server.IntegratedServer;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RainPhysicsTest {

    // night begins at tick 13000; the rain after a pre-storm of PRE_STORM_SECONDS
    static final int NIGHT = 13000, RAIN = NIGHT + Config.PRE_STORM_SECONDS * 20;

    @TempDir
    Path world;

    @Test
    void aStormyNightPoolsWaterHurtsTheUncoveredAndSendsParticlesInTheDesert() throws Exception {
        IntegratedServer server = new IntegratedServer(world);
        server.player.moveTo(-20.5, 64, 0.5);
        server.tick(RAIN - 1);
        assertEquals(20, server.zombie.health);
        assertEquals(0, server.level.particles);

        server.tick(10); // one hit, in the rain
        // RAIN_DAMAGE counts hearts at two health each.
        assertEquals(20 - Config.RAIN_DAMAGE * 2, server.zombie.health);
        assertEquals("rainphysics.acid_rain", server.zombie.lastDamage.type().msgId());
        assertEquals(20 - Config.RAIN_DAMAGE * 2, server.husk.health);
        assertEquals("rainphysics.green_storm", server.husk.lastDamage.type().msgId());
        assertEquals(20, server.stray.health);
        assertTrue(server.level.particles > 0);

        server.tick(100);
        assertTrue(server.level.blocks.containsValue(Blocks.f_49990_.m_49966_()));
    }

    @Test
    void cameraShakesFromThePreStormOn() throws Exception {
        IntegratedServer server = new IntegratedServer(world);
        server.tick(NIGHT - 1);
        assertTrue(server.pitch == 0 && server.yaw == 0);
        server.tick(1);
        assertTrue(server.pitch != 0 && server.yaw != 0);
        server.tick(RAIN - NIGHT);
        assertTrue(server.pitch != 0 && server.yaw != 0);
    }
}
