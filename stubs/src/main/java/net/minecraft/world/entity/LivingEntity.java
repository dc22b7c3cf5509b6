// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {

    public float health = 20;
    public DamageSource lastDamage;
    public boolean sprinting = false;

    public LivingEntity(String name, Level level, double x, double y, double z, float eyeHeight) {
        super(name, level, x, y, z, eyeHeight);
    }

    public boolean m_21224_() {
        return health <= 0;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        // Takes the full amount with no armor, invulnerability or cooldown, unlike the game.
        health -= amount;
        lastDamage = source;
        return true;
    }

    public void m_6858_(boolean sprinting) {
        this.sprinting = sprinting;
    }
}
