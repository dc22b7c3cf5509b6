/*
 * Moves a PathfinderMob toward the nearest nearby block position where level.m_46758_ is false,
 * but only while m_46471_ holds and m_46758_ is true at the mob's own position. m_8036_ runs the
 * box scan in findShelter and stores the result in shelterPos. m_8056_ and m_8037_ then pass that
 * result to the navigator through moveToShelter, so the scan must run before either of them. While
 * the goal runs it keeps m_6858_(true) on the mob, and m_8041_ sets it back to false.
 */
package com.zallenix.rainphysics.ai;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ShelterGoal extends Goal {

    private final PathfinderMob mob;
    /**
     * Null when the last scan found nothing, in which case moveToShelter does nothing.
     */
    private BlockPos shelterPos;

    public ShelterGoal(PathfinderMob mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        Level level = mob.m_9236_();

        if (!level.m_46471_()) return false;
        if (!level.m_46758_(mob.m_20183_())) return false;

        // Scans 49 × 13 × 49 = 31,213 positions each time both checks above pass.
        shelterPos = findShelter();
        return shelterPos != null;
    }

    @Override
    public void m_8056_() {
        mob.m_6858_(true);
        moveToShelter();
    }

    @Override
    public void m_8037_() {
        mob.m_6858_(true);

        if (!mob.m_9236_().m_46758_(mob.m_20183_())) return;

        // Re-issues the path to the same stored target rather than scanning again.
        if (mob.m_21573_().m_26571_()) {
            moveToShelter();
        }
    }

    @Override
    public void m_8041_() {
        mob.m_6858_(false);
    }

    @Override
    public boolean m_8045_() {
        return mob.m_9236_().m_46471_()
                && mob.m_9236_().m_46758_(mob.m_20183_());
    }

    private void moveToShelter() {
        if (shelterPos == null) return;

        // Adding 0.5 to x and z aims at the middle of the block column, while y is used unchanged.
        mob.m_21573_().m_26519_(
                shelterPos.m_123341_() + 0.5,
                shelterPos.m_123342_(),
                shelterPos.m_123343_() + 0.5,
                1.6
        );
    }

    private BlockPos findShelter() {
        Level level = mob.m_9236_();
        BlockPos origin = mob.m_20183_();

        int radius = 24;
        BlockPos best = null;
        double bestDistance = Double.MAX_VALUE;

        for (int x = -radius; x <= radius; x++) {
            for (int y = -6; y <= 6; y++) {
                for (int z = -radius; z <= radius; z++) {

                    BlockPos feet = origin.m_7918_(x, y, z);
                    BlockPos below = feet.m_7495_();

                    if (level.m_46758_(feet)) continue;

                    BlockState feetState = level.m_8055_(feet);
                    BlockState headState = level.m_8055_(feet.m_7494_());
                    BlockState belowState = level.m_8055_(below);

                    if (!feetState.m_60795_()) continue;
                    if (!headState.m_60795_()) continue;
                    if (!belowState.m_280296_()) continue;

                    double dist = feet.m_123331_(origin);
                    // Strict less-than keeps the first position found among equal distances, which
                    // is the lowest x, then y, then z in loop order.
                    if (dist < bestDistance) {
                        bestDistance = dist;
                        best = feet;
                    }
                }
            }
        }

        return best;
    }
}
