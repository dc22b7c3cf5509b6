package com.zallenix.rainphysics.util;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class ExposureUtil {

    /**
     * Tests only the entity's own block position; nearby cover doesn't count.
     */
    public static boolean isUnderRoof(ServerLevel level, Entity entity) {

        BlockPos pos = entity.m_20183_();

        // If the sky isn't visible above, something covers the entity
        return !level.m_45527_(pos);
    }
}
