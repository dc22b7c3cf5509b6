/*
 * Holds compile-time constants that tune storm timing, water placement and flooding, rain damage
 * and client screen shake. The storm, injector and shake classes read them directly, so a change
 * needs a rebuild.
 */
package com.zallenix.rainphysics;

public class Config {

    public static final int BASE_RAIN_CHANCE = 12;
    public static final int RAIN_RADIUS = 100;

    public static final boolean ENABLE_FLOOD_SPREAD = true;
    public static final float FLOOD_SPREAD_CHANCE = 0.25f;

    public static final boolean FORCE_NIGHT_RAIN = true;
    public static final float NIGHT_INTENSITY_BONUS = 0.4f;

    public static final boolean ENABLE_RAIN_DAMAGE = true;
    public static final int DAMAGE_INTERVAL_TICKS = 10;
    public static final float RAIN_DAMAGE = 2.0f;

    public static final float NORMAL_RAIN_INTENSITY = 0.6f;
    public static final float THUNDER_INTENSITY = 1.0f;

    public static final float FLOOD_THRESHOLD = 0.75f;

    public static final boolean ENABLE_SCREEN_SHAKE = true;
    public static final float SHAKE_STRENGTH = 0.25f;

    /**
     * Converted to ticks by multiplying by 20, so 15 seconds gives a countdown of 300 ticks.
     */
    public static final int PRE_STORM_SECONDS = 15; // increase to make it longer
    public static final float SHAKE_MULTIPLIER = 0.35f;
}
