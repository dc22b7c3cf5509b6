/*
 * Turns the storm state into world effects at the end of each level tick. StormSystem first
 * adjusts the weather, and its intensity then drives random water placement around players. Living
 * entities that are exposed and uncovered take damage on every tenth step of a shared counter.
 * While the level rain check m_46471_ holds, players in dry biomes get green dust around them.
 * Water placed here is never removed here.
 */
package com.zallenix.rainphysics;

import com.zallenix.rainphysics.registry.ModDamageTypes;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Vector3f;

@Mod.EventBusSubscriber(modid = RainPhysicsMod.MODID)
public class RainWaterInjector {

    private static final Random RANDOM = new Random();
    /**
     * One counter for all levels, advanced by each level's tick, so several ticking levels move it
     * several steps per game tick; damage runs only when it is a multiple of
     * DAMAGE_INTERVAL_TICKS.
     */
    private static int damageTick = 0;

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {

        if (event.level.m_5776_()) return;
        if (event.phase != TickEvent.Phase.END) return;

        ServerLevel level = (ServerLevel) event.level;

        // Runs before getIntensity so the intensity read below reflects this tick's pre-storm
        // countdown.
        StormSystem.forceNightRain(level);

        float intensity = StormSystem.getIntensity(level);

        if (intensity > 0) {
            applyRain(level, intensity);
        }

        damageEntities(level);

        if (level.m_46471_()) {
            spawnDryBiomeStormParticles(level);
        }

        damageTick++;
    }


    private static void applyRain(ServerLevel level, float intensity) {

        // Each player's drop attempt succeeds with probability 1/chance. With base 12, intensity
        // 0.4 gives 12-8=4 and pre-storm 0.5 gives 2, while 0.6 or 1.0 fall below 2 and are raised
        // to it; the floor also keeps nextInt's bound positive.
        int chance = (int) Math.max(2,
                Config.BASE_RAIN_CHANCE - (intensity * 20));

        for (ServerPlayer player : level.m_6907_()) {

            if (RANDOM.nextInt(chance) != 0) continue;

            BlockPos center = player.m_20183_();

            // With radius 100 the offsets run from -100 to 99, a square around the player.
            int dx = RANDOM.nextInt(Config.RAIN_RADIUS * 2) - Config.RAIN_RADIUS;
            int dz = RANDOM.nextInt(Config.RAIN_RADIUS * 2) - Config.RAIN_RADIUS;

            BlockPos pos = level.m_5452_(
                    Heightmap.Types.MOTION_BLOCKING,
                    center.m_7918_(dx, 0, dz));

            if (!isStormExposure(level, pos)) continue;

            if (!level.m_8055_(pos).m_60795_()) continue;

            level.m_46597_(pos, Blocks.f_49990_.m_49966_());

            // Of the intensities getIntensity returns, only 1.0 (thunder, or rain plus the night
            // bonus) exceeds 0.75; then a quarter of placed blocks also spread.
            if (Config.ENABLE_FLOOD_SPREAD &&
                    intensity > Config.FLOOD_THRESHOLD &&
                    RANDOM.nextFloat() < Config.FLOOD_SPREAD_CHANCE) {

                spreadWater(level, pos);
            }
        }
    }

    /**
     * Not recursive, so one drop adds at most five water blocks: its own and four neighbors.
     */
    private static void spreadWater(ServerLevel level, BlockPos pos) {

        BlockPos[] neighbors = new BlockPos[]{
                pos.m_122012_(),
                pos.m_122019_(),
                pos.m_122029_(),
                pos.m_122024_()
        };

        for (BlockPos n : neighbors) {
            if (level.m_8055_(n).m_60795_()) {
                level.m_46597_(n, Blocks.f_49990_.m_49966_());
            }
        }
    }

    private static void damageEntities(ServerLevel level) {

        if (!Config.ENABLE_RAIN_DAMAGE) return;
        if (damageTick % Config.DAMAGE_INTERVAL_TICKS != 0) return;
        if (!level.m_46471_()) return;

        // Spans ±30,000,000 horizontally and y -64 to 320, so every living entity of this level in
        // that height band is checked, not only those near players.
        AABB box = new AABB(-30000000,-64,-30000000,
                30000000,320,30000000);

        for (LivingEntity entity : level.m_45976_(LivingEntity.class, box)) {

            if (entity.m_21224_()) continue;

            if (entity instanceof Player player &&
                    (player.m_7500_() || player.m_5833_()))
                continue;

            BlockPos pos = entity.m_20183_();
            if (!isStormExposure(level, pos)) continue;

            if (hasCover(level, entity)) continue;

            DamageSource stormDamage;

            // Rain biomes get the acid_rain damage type and dry biomes green_storm; either way the
            // hit is RAIN_DAMAGE doubled, 4.0 with the current config.
            if (biomeAllowsRain(level, pos)) {
                stormDamage = new DamageSource(
                        level.m_9598_()
                                .m_175515_(Registries.f_268580_)
                                .m_246971_(ModDamageTypes.ACID_RAIN)
                );

            } else {
                stormDamage = new DamageSource(
                        level.m_9598_()
                                .m_175515_(Registries.f_268580_)
                                .m_246971_(ModDamageTypes.GREEN_STORM)
                );
            }

            entity.m_6469_(stormDamage, Config.RAIN_DAMAGE * 2);
        }
    }

    /**
     * Steps a point up from 0.1 above the entity by 0.5 until the level's maximum height. The
     * first block failing the m_60795_ check counts as cover, as does another matching entity in a
     * 1x1x1 box around the point. From y 64 to a maximum of 320 that is up to 512 steps.
     */
    private static boolean hasCover(ServerLevel level, LivingEntity entity) {

        Vec3 start = entity.m_20182_().m_82520_(0, 0.1, 0);

        double x = start.f_82479_;
        double y = start.f_82480_;
        double z = start.f_82481_;

        double maxY = level.m_151558_();

        while (y < maxY) {

            BlockPos blockPos = BlockPos.m_274561_(x, y, z);

            if (!level.m_8055_(blockPos).m_60795_()) {
                return true;
            }

            AABB checkBox = new AABB(
                    x - 0.5, y - 0.5, z - 0.5,
                    x + 0.5, y + 0.5, z + 0.5
            );

            List<Entity> entities = level.m_6249_(
                    entity,
                    checkBox,
                    e -> !e.m_5833_() && e.m_6087_()
            );

            if (!entities.isEmpty()) {
                return true;
            }

            y += 0.5;
        }

        return false;
    }

    /**
     * True when the level's per-position check passes, or when the level rain check holds and the
     * biome has no precipitation, so dry biomes are exposed during storms too.
     */
    private static boolean isStormExposure(ServerLevel level, BlockPos pos) {

        if (level.m_46758_(pos)) return true;

        return level.m_46471_() && !biomeAllowsRain(level, pos);
    }

    private static boolean biomeAllowsRain(ServerLevel level, BlockPos pos) {
        // hasPrecipitation() answers: “Does this biome allow rain?”
        return level.m_204166_(pos).m_203334_().m_264473_();
    }

    private static void spawnDryBiomeStormParticles(ServerLevel level) {

        for (ServerPlayer player : level.m_6907_()) {

            BlockPos playerPos = player.m_20183_();

            if (biomeAllowsRain(level, playerPos)) continue;

            // Forty random points per player within ±10 blocks horizontally and 0 to 12 above;
            // points failing the m_45527_ check are skipped, and each remaining point sends one
            // green dust particle of scale 1.5.
            for (int i = 0; i < 40; i++) {

                double x = player.m_20185_() + (RANDOM.nextDouble() - 0.5) * 20;
                double y = player.m_20186_() + RANDOM.nextDouble() * 12;
                double z = player.m_20189_() + (RANDOM.nextDouble() - 0.5) * 20;

                BlockPos checkPos = BlockPos.m_274561_(x, y, z);

                if (!level.m_45527_(checkPos)) continue;

                level.m_8767_(
                        new DustParticleOptions(
                                new Vector3f(0f, 1f, 0f),
                                1.5f
                        ),
                        x, y, z,
                        1, 0.1, 0.1, 0.1, 0
                );
            }
        }
    }
}
