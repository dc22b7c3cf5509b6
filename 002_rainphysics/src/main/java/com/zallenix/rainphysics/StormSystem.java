/*
 * Drives a nightly storm cycle, with its state kept in static fields shared by all levels. Outside
 * the night, forceNightRain resets the cycle and sets one weather state. At the first night tick
 * it starts a countdown of PRE_STORM_SECONDS × 20 ticks, and once that countdown ends it sets rain
 * on every night tick. getIntensity turns the weather and time of day into a value, which is fixed
 * at 0.5 during the countdown.
 */
package com.zallenix.rainphysics;

import net.minecraft.server.level.ServerLevel;

public class StormSystem {

    private static int preStormTicks = 0;
    private static boolean stormStartedTonight = false;

    public static float getIntensity(ServerLevel level) {

        if (isPreStorm()) {
            return 0.5f; // starts gently
        }

        float intensity = 0f;

        if (level.m_46471_()) {
            intensity = level.m_46470_()
                    ? Config.THUNDER_INTENSITY
                    : Config.NORMAL_RAIN_INTENSITY;
        }

        // The night bonus applies even without rain: a clear night gives 0 + 0.4 = 0.4, rain gives
        // 0.6 + 0.4 = 1.0, and thunder's 1.4 is capped to 1.0.
        if (isNight(level)) {
            intensity = Math.min(1.0f,
                    intensity + Config.NIGHT_INTENSITY_BONUS
            );
        }

        return intensity;
    }

    public static boolean isNight(ServerLevel level) {
        // Time of day within the 24000-tick cycle. Night runs from 13000 to 23000 inclusive.
        long time = level.m_46468_() % 24000;
        return time >= 13000 && time <= 23000;
    }

    public static void forceNightRain(ServerLevel level) {

        if (!Config.FORCE_NIGHT_RAIN) return;

        if (!isNight(level)) {
            stormStartedTonight = false;
            preStormTicks = 0;

            level.m_8606_(
                    6000,
                    0,
                    false,
                    false
            );
            return;
        }

        // Runs once per night, setting the countdown at the first night tick: 15 seconds × 20
        // gives 300 ticks.
        if (!stormStartedTonight) {
            stormStartedTonight = true;
            preStormTicks = Config.PRE_STORM_SECONDS * 20;
        }

        if (preStormTicks > 0) {
            // every dimension ticks, but the overworld alone counts down
            if (level == level.m_7654_().m_129783_()) preStormTicks--;
            return;
        }

        // Reached on every night tick after the countdown ends, so the rain is reapplied each
        // tick.
        level.m_8606_(
                0,
                999999,
                true,
                false
        );
    }

    public static boolean isPreStorm() {
        return preStormTicks > 0;
    }

    public static float getPreStormProgress() {
        // Fraction of the countdown elapsed. With 150 of 300 ticks left this gives 0.5, and it
        // reaches 1.0 once the countdown finishes.
        return 1.0f - (preStormTicks /
                (float)(Config.PRE_STORM_SECONDS * 20));
    }
}
