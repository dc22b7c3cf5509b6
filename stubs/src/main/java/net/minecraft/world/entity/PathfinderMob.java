// Stand-in for Minecraft's PathfinderMob.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public class PathfinderMob extends LivingEntity {

    public final GoalSelector f_21345_ = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation(this);

    public PathfinderMob(String name, Level level, double x, double y, double z) {
        // Fixed eye height; the game derives it from each mob type's size and pose.
        super(name, level, x, y, z, 1.74f);
    }

    public PathNavigation m_21573_() {
        return navigation;
    }
}
