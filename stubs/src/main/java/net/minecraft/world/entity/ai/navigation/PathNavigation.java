// Stand-in for Minecraft's PathNavigation: the mob reaches its target plainly, on its next tick.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {

    private final Entity mob;
    private Vec3 target;

    public PathNavigation(Entity mob) {
        this.mob = mob;
    }

    public boolean m_26519_(double x, double y, double z, double speed) {
        target = new Vec3(x, y, z);
        return true;
    }

    public boolean m_26571_() {
        return target == null;
    }

    public void tick() {
        if (target == null) return;
        mob.moveTo(target.f_82479_, target.f_82480_, target.f_82481_);
        target = null;
    }
}
