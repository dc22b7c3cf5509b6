/*
 * Adds a small oscillating pitch and yaw offset to the client camera during the pre-storm
 * countdown and during rain. The strength comes from StormSystem's static countdown, or from
 * SHAKE_STRENGTH when the client level is raining. It is then scaled down by how much roof lies
 * above the player.
 */
package com.zallenix.rainphysics.client;

import com.zallenix.rainphysics.Config;
import com.zallenix.rainphysics.RainPhysicsMod;
import com.zallenix.rainphysics.StormSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = RainPhysicsMod.MODID, value = Dist.CLIENT)
public class RainShakeHandler {

    /**
     * Advanced by 0.15 on every camera-angle event, so the oscillation rate follows how often that
     * event fires.
     */
    private static float time = 0f;

    @SubscribeEvent
    public static void onCameraSetup(ViewportEvent.ComputeCameraAngles event) {

        if (!Config.ENABLE_SCREEN_SHAKE) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        time += 0.15f;

        float shake = 0f;

        // Pre-storm shake (strong)
        if (StormSystem.isPreStorm()) {
            float progress = StormSystem.getPreStormProgress();
            // Grows from 0.5 at the countdown's start toward 3.0 as progress nears 1.
            shake = 0.5f + (progress * 2.5f); // increases dramatically
        }
        // Normal rain shake
        else if (mc.f_91073_.m_46471_()) {
            shake = Config.SHAKE_STRENGTH;
        }

        if (shake <= 0f) return;

        shake *= getExposureMultiplier(mc.f_91073_, mc.f_91074_.m_20183_());

        // Different rates for pitch (7) and yaw (6) keep the two offsets out of step.
        float pitchShake = Mth.m_14031_(time * 7f) * shake;
        float yawShake = Mth.m_14089_(time * 6f) * shake;

        event.setPitch(event.getPitch() + pitchShake);
        event.setYaw(event.getYaw() + yawShake);
    }

    /**
     * Scans the player's column from their block up to the level's maximum height. Blocks passing
     * the m_60838_ check add 1, and other blocks failing the m_60795_ check add 0.33, stopping at
     * 10. Each point removes 10%, floored at 5%; three such solid blocks give 0.7.
     */
    private static float getExposureMultiplier(Level level, BlockPos start) {
        float roofStrength = 0f;

        for (int y = start.m_123342_(); y < level.m_151558_(); y++) {
            BlockPos check = new BlockPos(start.m_123341_(), y, start.m_123343_());
            BlockState state = level.m_8055_(check);

            if (state.m_60795_()) continue;

            if (state.m_60838_(level, check)) {
                roofStrength += 1.0f;
            } else {
                roofStrength += 0.33f;
            }

            if (roofStrength >= 10f) {
                break;
            }
        }

        if (roofStrength <= 0f) {
            return 1f;
        }

        float reduction = roofStrength * 0.10f;
        return Math.max(0.05f, 1f - reduction);
    }
}
