/*
 * Runs the mod end to end against a simulated singleplayer world and checks each feature: the rain
 * commands and their operator check, saving and loading of the settings file, the night cycle of
 * pre-storm, rain and clearing, water placement, damage by biome, particles, mobs taking cover,
 * the welcome message and camera shake. Before each test, defaults resets the shared static
 * Config. Each test then builds a server with start, advances it with tick where time matters, and
 * reads the outcome from the server's fields, the player's chat and Config. Every server in one
 * test uses the same temporary world folder, so a second start sees what the first saved at stop.
 */
package com.zallenix.rainphysics;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.zallenix.rainphysics.util.ExposureUtil;

import net.minecraft.client.server.IntegratedServer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RainPhysicsTest {

    // night begins at tick 13000; the rain after a pre-storm of PRE_STORM_SECONDS
    static final int NIGHT = 13000, RAIN = NIGHT + 15 * 20;

    @TempDir
    Path world;

    /**
     * Config holds static fields shared by every test, so each test starts from these values.
     */
    @BeforeEach
    void defaults() {
        Config.RAIN_DAMAGE = 2.0f;
        Config.DAMAGE_INTERVAL_TICKS = 10;
        Config.RAIN_RADIUS = 100;
        Config.PRE_STORM_SECONDS = 15;
        Config.ENABLE_FLOOD_SPREAD = true;
        Config.ENABLE_RAIN_DAMAGE = true;
        Config.ENABLE_SCREEN_SHAKE = true;
        Config.SHOW_WELCOME_MESSAGE = true;
        Config.PLACE_WATER = false;
    }

    IntegratedServer start() throws Exception {
        return new IntegratedServer(world);
    }

    @Test
    void rainCommandsSetTheConfigForOperatorsOnly() throws Exception {
        IntegratedServer server = start();
        // Each reply lands in the player's chat after the welcome message at index 0, hence
        // subList(1, 8) for the seven replies.
        for (String command : List.of("damage 1.5", "interval 20", "radius 8", "water true",
                "damageenabled false", "welcome false", "screenshake false")) {
            server.runCommand("rain " + command);
        }
        assertEquals(List.of("Rain damage set to 1.5 hearts", "Damage interval set to 20 ticks",
                "Rain radius set to 8 blocks", "Water placement enabled", "Rain damage disabled",
                "Welcome message disabled", "Screen shake disabled"), server.player.chat.subList(1, 8));
        assertEquals(1.5f, Config.RAIN_DAMAGE);
        assertEquals(20, Config.DAMAGE_INTERVAL_TICKS);
        assertEquals(8, Config.RAIN_RADIUS);
        assertTrue(Config.PLACE_WATER);
        assertFalse(Config.ENABLE_RAIN_DAMAGE || Config.SHOW_WELCOME_MESSAGE || Config.ENABLE_SCREEN_SHAKE);

        // The same player at permission level 0, instead of runCommand's 4, must be refused.
        assertThrows(CommandSyntaxException.class,
                () -> server.dispatcher.execute("rain radius 5", new CommandSourceStack(server.player, 0)));
        // A radius of 0 is rejected while parsing, and neither failure may change the radius from
        // 8.
        assertThrows(CommandSyntaxException.class, () -> server.runCommand("rain radius 0"));
        assertEquals(8, Config.RAIN_RADIUS);
    }

    @Test
    void configIsWrittenAtFirstStartSavedAtStopAndLoadedAtStart() throws Exception {
        IntegratedServer server = start();
        // The settings file must exist right after start, before any stop.
        assertTrue(Files.exists(world.resolve("data/rainphysics.dat")));
        server.runCommand("rain damage 1.5");
        server.runCommand("rain radius 8");
        server.runCommand("rain water true");
        server.stop();

        // Resetting to defaults before a second start on the same folder means 1.5, 8 and true can
        // only come from loading the file.
        defaults();
        start();
        assertEquals(1.5f, Config.RAIN_DAMAGE);
        assertEquals(8, Config.RAIN_RADIUS);
        assertTrue(Config.PLACE_WATER);
    }

    @Test
    void nightBringsAPreStormThenRainAndDayClearsIt() throws Exception {
        IntegratedServer server = start();
        server.tick(NIGHT);
        assertTrue(StormSystem.isPreStorm());
        // The pre-storm is on after NIGHT ticks; rain must start on exactly the RAIN'th tick, not
        // one before.
        server.tick(RAIN - NIGHT - 1);
        assertFalse(server.level.m_46471_());
        server.tick(1);
        assertTrue(server.level.m_46471_());
        // By now 24000 ticks have run, a full day, and the rain must have stopped.
        server.tick(24000 - RAIN);
        assertFalse(server.level.m_46471_());
    }

    @Test
    void rainWaterPoolsOnOpenGroundNearThePlayerOnlyWhenEnabled() throws Exception {
        // With flood spread off, only the placement switched by PLACE_WATER can add water.
        Config.ENABLE_FLOOD_SPREAD = false;
        IntegratedServer server = start();
        server.runCommand("rain radius 8");
        // PLACE_WATER is false from defaults, so nothing is placed even 100 ticks into the rain.
        server.tick(RAIN + 100);
        assertEquals(List.of(), water(server));

        server.runCommand("rain water true");
        server.tick(100);
        assertFalse(water(server).isEmpty());
        for (BlockPos pos : water(server)) {
            // Placed water must stay within the radius of 8 on x and z around the player near the
            // origin.
            assertTrue(Math.abs(pos.x()) <= 8 && Math.abs(pos.z()) <= 8, pos.toString());
            // The roof is stone at y 67 over x and z 3..7, and nothing may be placed below it.
            boolean underRoof = pos.x() >= 3 && pos.x() <= 7 && pos.z() >= 3 && pos.z() <= 7 && pos.y() < 67;
            assertFalse(underRoof, pos.toString());
        }
    }

    /**
     * Lists every stored position whose state is that block's default state, compared by identity.
     */
    static List<BlockPos> water(IntegratedServer server) {
        return server.level.blocks.keySet().stream()
                .filter(pos -> server.level.m_8055_(pos) == Blocks.f_49990_.m_49966_())
                .toList();
    }

    @Test
    void stormHurtsTheUncoveredByBiomeButNotTheRoofedOrCreative() throws Exception {
        IntegratedServer server = start();
        server.runCommand("rain damage 1.5");
        // In creative mode the player stays unhurt while the three mobs are hit.
        server.player.creative = true;
        // NIGHT - 1 plus 10 ends 9 ticks after NIGHT, well before RAIN.
        server.tick(NIGHT - 1);
        server.tick(10); // one hit, in the pre-storm
        assertHurt(server.zombie, "rainphysics.acid_rain");
        assertHurt(server.husk, "rainphysics.green_storm");
        assertHurt(server.stray, "rainphysics.snow_storm");
        assertEquals(20, server.player.health);

        server.player.creative = false;
        // x and z 5.5 is the middle of the roof, so the player is covered.
        server.player.moveTo(5.5, 64, 5.5);
        assertTrue(ExposureUtil.isUnderRoof(server.level, server.player));
        assertFalse(ExposureUtil.isUnderRoof(server.level, server.zombie));
        server.tick(10);
        assertEquals(20, server.player.health);

        server.runCommand("rain interval 3");
        server.tick(3); // one hit, though three dimensions tick
        // The zombie stayed uncovered, so 17 fell by 3 to 14 during the ten roofed ticks, and one
        // more hit gives 11; a hit for each of the three dimensions would give 5.
        assertEquals(11, server.zombie.health);

        server.runCommand("rain damageenabled false");
        server.tick(10);
        assertEquals(11, server.zombie.health);
    }

    /**
     * 17 is 20 health less 1.5 hearts at two health per heart.
     */
    static void assertHurt(LivingEntity entity, String damageType) {
        assertEquals(17, entity.health, entity.name);
        assertEquals(damageType, entity.lastDamage.type().msgId());
    }

    @Test
    void greenParticlesAroundAPlayerInADryBiomeWhileRaining() throws Exception {
        IntegratedServer server = start();
        // x -20.5 lies past the husk at -15.5, in the dry biome; the last tick before RAIN must
        // emit nothing.
        server.player.moveTo(-20.5, 64, 0.5);
        server.tick(RAIN - 1);
        assertEquals(0, server.level.particles);
        server.tick(1);
        int particles = server.level.particles;
        assertTrue(particles > 0);

        // Back near the origin no new particles come, so the count must not grow.
        server.player.moveTo(0.5, 64, 0.5);
        server.tick(10);
        assertEquals(particles, server.level.particles);
    }

    @Test
    void aMobInTheRainRunsUnderTheRoofAndStopsSprinting() throws Exception {
        // With damage off the zombie survives; it starts at z 10.5, just outside the roof's z
        // 3..7.
        Config.ENABLE_RAIN_DAMAGE = false;
        IntegratedServer server = start();
        server.zombie.moveTo(5.5, 64, 10.5);
        server.tick(RAIN);
        // Caught in the rain it sprints, and one tick later it must stand under the roof and have
        // stopped sprinting.
        assertTrue(server.zombie.sprinting);
        server.tick(1);
        assertTrue(ExposureUtil.isUnderRoof(server.level, server.zombie));
        assertFalse(server.zombie.sprinting);
    }

    @Test
    void welcomeMessageAtLoginUntilTurnedOff() throws Exception {
        IntegratedServer server = start();
        assertTrue(server.player.chat.get(0).contains("Rainworld rain"));
        server.runCommand("rain welcome false");
        server.stop();
        // The false setting is saved at stop, so the next server's player gets no chat at all.
        assertEquals(List.of(), start().player.chat);
    }

    @Test
    void cameraShakesInTheStormLessUnderTheRoofAndNotWhenOff() throws Exception {
        IntegratedServer server = start();
        server.tick(NIGHT - 1);
        assertEquals(0, server.pitch);
        server.tick(1);
        // Shaking starts with the pre-storm at NIGHT, before any rain.
        assertTrue(server.pitch != 0 && server.yaw != 0);

        server.tick(RAIN - NIGHT);
        // Each maxPitch call runs 400 more ticks, and both calls end well before the day ends at
        // 24000.
        float open = maxPitch(server);
        server.player.moveTo(5.5, 64, 5.5);
        float roofed = maxPitch(server);
        // one stone block overhead takes a tenth off
        float roofedLimit = 0.9f * Config.SHAKE_STRENGTH;
        // Open-sky peaks must exceed that limit, and roofed ones must stay above zero and at or
        // below it, with 1e-6 allowed for float rounding.
        assertTrue(open > roofedLimit && roofed > 0 && roofed <= roofedLimit + 1e-6f, open + " then " + roofed);

        server.runCommand("rain screenshake false");
        // One tick after shaking is turned off, both angles must read zero.
        server.tick(1);
        assertTrue(server.pitch == 0 && server.yaw == 0);
    }

    // long enough for the shake's phase to pass a peak
    static float maxPitch(IntegratedServer server) {
        // Records the largest absolute pitch over 400 single ticks and advances the world as it
        // goes.
        float max = 0;
        for (int i = 0; i < 400; i++) {
            server.tick(1);
            max = Math.max(max, Math.abs(server.pitch));
        }
        return max;
    }
}
