// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {

    public boolean creative = false;

    public Player(String name, Level level, double x, double y, double z) {
        super(name, level, x, y, z, 1.62f);
    }

    public boolean m_7500_() {
        return creative;
    }
}
