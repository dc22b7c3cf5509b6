// Stand-in for Minecraft's GoalSelector: starts, ticks and stops its goals.
package net.minecraft.world.entity.ai.goal;

import java.util.LinkedHashMap;
import java.util.Map;

public class GoalSelector {

    // each goal, and whether it is running
    private final Map<Goal, Boolean> goals = new LinkedHashMap<>();

    public void m_25352_(int priority, Goal goal) {
        goals.put(goal, false);
    }

    public void tick() {
        goals.replaceAll((goal, running) -> {
            if (running) {
                if (goal.m_8045_()) {
                    goal.m_8037_();
                    return true;
                }
                goal.m_8041_();
                return false;
            }
            if (!goal.m_8036_()) return false;
            goal.m_8056_();
            return true;
        });
    }
}
