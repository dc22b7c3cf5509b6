// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {

    public final String name;
    private final Level level;
    private final float eyeHeight;
    private double x, y, z;

    public Entity(String name, Level level, double x, double y, double z, float eyeHeight) {
        this.name = name;
        this.level = level;
        this.eyeHeight = eyeHeight;
        moveTo(x, y, z);
    }

    public void moveTo(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274561_(x, y, z);
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public Vec3 m_146892_() {
        return new Vec3(x, m_20188_(), z);
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20188_() {
        return y + eyeHeight;
    }

    public double m_20189_() {
        return z;
    }

    public boolean m_5833_() {
        return false;
    }

    /**
     * Always true; the game's base Entity returns false, and living entities return true while not
     * removed.
     */
    public boolean m_6087_() {
        return true;
    }

    public Level m_9236_() {
        return level;
    }

    public void m_213846_(Component message) {
    }
}
