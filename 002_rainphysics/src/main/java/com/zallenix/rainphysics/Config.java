/*
 * Holds the mod's settings as public static fields that other classes read directly. It stores
 * them as one NBT compound at data/rainphysics.dat, under a directory taken from the level's
 * server. load replaces each field with the value stored under its own name. When the file is
 * absent, load writes the current values instead, so the file exists afterwards. save and load use
 * the same eighteen keys, so a field added to one method must be added to the other.
 */
package com.zallenix.rainphysics;

import java.io.IOException;
import java.nio.file.Path;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.LevelResource;

public class Config {

    /**
     * Bound for the 1-in-N roll that RainWaterInjector.applyRain makes per player each tick. The
     * bound is lowered by intensity × 20 and floored at 2: with intensity 0.4, 12 − 8 gives a
     * 1-in-4 roll.
     */
    public static int BASE_RAIN_CHANCE = 12;

    /**
     * Half-width of the square around each player where rain may land. 100 gives offsets from −100
     * to 99, and the value must be at least 1 because it bounds nextInt.
     */
    public static int RAIN_RADIUS = 100;

    public static boolean ENABLE_FLOOD_SPREAD = true;

    /**
     * Chance, per placed water block, that its neighbours are filled as well.
     */
    public static float FLOOD_SPREAD_CHANCE = 0.25f;

    public static boolean FORCE_NIGHT_RAIN = true;

    /**
     * Added to the intensity at night; StormSystem.getIntensity caps the sum at 1.0.
     */
    public static float NIGHT_INTENSITY_BONUS = 0.4f;

    public static boolean ENABLE_RAIN_DAMAGE = true;
    /**
     * Used as the modulus of the shared damage counter, so it must be nonzero. With 10, damage
     * runs on every tenth counted tick.
     */
    public static int DAMAGE_INTERVAL_TICKS = 10;

    /**
     * Doubled when applied, so the default of 2.0 deals 4.0 per hit.
     */
    public static float RAIN_DAMAGE = 2.0f;

    public static float NORMAL_RAIN_INTENSITY = 0.60f;
    public static float THUNDER_INTENSITY = 1.0f;

    /**
     * Intensity must be strictly above this for flood spread. Daytime rain at 0.6 falls short,
     * while thunder at 1.0 passes.
     */
    public static float FLOOD_THRESHOLD = 0.75f;

    public static boolean ENABLE_SCREEN_SHAKE = true;
    public static float SHAKE_STRENGTH = 0.25f;
    public static int PRE_STORM_SECONDS = 15;
    public static float SHAKE_MULTIPLIER = 0.35f;
    public static boolean SHOW_WELCOME_MESSAGE = true;

    /**
     * When false, applyRain places no water and ends its pass at the first air spot it finds.
     */
    public static boolean PLACE_WATER = false;

    /**
     * Resolves data/rainphysics.dat beneath the directory that the server returns for
     * LevelResource.f_78182_.
     */
    private static Path getFile(ServerLevel level) {
        MinecraftServer server = level.m_7654_();
        return server.m_129843_(LevelResource.f_78182_)
                .resolve("data")
                .resolve("rainphysics.dat");
    }

    public static void save(ServerLevel level) {
        CompoundTag tag = new CompoundTag();

        tag.m_128405_("BASE_RAIN_CHANCE", BASE_RAIN_CHANCE);
        tag.m_128405_("RAIN_RADIUS", RAIN_RADIUS);

        tag.m_128379_("ENABLE_FLOOD_SPREAD", ENABLE_FLOOD_SPREAD);
        tag.m_128350_("FLOOD_SPREAD_CHANCE", FLOOD_SPREAD_CHANCE);

        tag.m_128379_("FORCE_NIGHT_RAIN", FORCE_NIGHT_RAIN);
        tag.m_128350_("NIGHT_INTENSITY_BONUS", NIGHT_INTENSITY_BONUS);

        tag.m_128379_("ENABLE_RAIN_DAMAGE", ENABLE_RAIN_DAMAGE);
        tag.m_128405_("DAMAGE_INTERVAL_TICKS", DAMAGE_INTERVAL_TICKS);
        tag.m_128350_("RAIN_DAMAGE", RAIN_DAMAGE);

        tag.m_128350_("NORMAL_RAIN_INTENSITY", NORMAL_RAIN_INTENSITY);
        tag.m_128350_("THUNDER_INTENSITY", THUNDER_INTENSITY);
        tag.m_128350_("FLOOD_THRESHOLD", FLOOD_THRESHOLD);

        tag.m_128379_("ENABLE_SCREEN_SHAKE", ENABLE_SCREEN_SHAKE);
        tag.m_128350_("SHAKE_STRENGTH", SHAKE_STRENGTH);
        tag.m_128405_("PRE_STORM_SECONDS", PRE_STORM_SECONDS);
        tag.m_128350_("SHAKE_MULTIPLIER", SHAKE_MULTIPLIER);
        tag.m_128379_("SHOW_WELCOME_MESSAGE", SHOW_WELCOME_MESSAGE);
        tag.m_128379_("PLACE_WATER", PLACE_WATER);

        try {
            // A failed write is only printed, so the values in memory stay in force until the next
            // save.
            NbtIo.m_128944_(tag, getFile(level).toFile());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void load(ServerLevel level) {
        Path file = getFile(level);

        // On first run this writes the current defaults to create the file and leaves every field
        // unchanged.
        if (!file.toFile().exists()) {
            save(level);
            return;
        }

        try {
            CompoundTag tag = NbtIo.m_128937_(file.toFile());

            BASE_RAIN_CHANCE = tag.m_128451_("BASE_RAIN_CHANCE");
            RAIN_RADIUS = tag.m_128451_("RAIN_RADIUS");

            ENABLE_FLOOD_SPREAD = tag.m_128471_("ENABLE_FLOOD_SPREAD");
            FLOOD_SPREAD_CHANCE = tag.m_128457_("FLOOD_SPREAD_CHANCE");

            FORCE_NIGHT_RAIN = tag.m_128471_("FORCE_NIGHT_RAIN");
            NIGHT_INTENSITY_BONUS = tag.m_128457_("NIGHT_INTENSITY_BONUS");

            ENABLE_RAIN_DAMAGE = tag.m_128471_("ENABLE_RAIN_DAMAGE");
            DAMAGE_INTERVAL_TICKS = tag.m_128451_("DAMAGE_INTERVAL_TICKS");
            RAIN_DAMAGE = tag.m_128457_("RAIN_DAMAGE");

            NORMAL_RAIN_INTENSITY = tag.m_128457_("NORMAL_RAIN_INTENSITY");
            THUNDER_INTENSITY = tag.m_128457_("THUNDER_INTENSITY");
            FLOOD_THRESHOLD = tag.m_128457_("FLOOD_THRESHOLD");

            ENABLE_SCREEN_SHAKE = tag.m_128471_("ENABLE_SCREEN_SHAKE");
            SHAKE_STRENGTH = tag.m_128457_("SHAKE_STRENGTH");
            PRE_STORM_SECONDS = tag.m_128451_("PRE_STORM_SECONDS");
            SHAKE_MULTIPLIER = tag.m_128457_("SHAKE_MULTIPLIER");
            SHOW_WELCOME_MESSAGE = tag.m_128471_("SHOW_WELCOME_MESSAGE");
            PLACE_WATER = tag.m_128471_("PLACE_WATER");

        } catch (IOException e) {
            // The read is the first statement in the try block, so when it throws, no field has
            // been assigned yet and all fields keep their earlier values.
            e.printStackTrace();
        }
    }
}
