/*
 * Gives every PathfinderMob that joins a level a new ShelterGoal, passed with 0 to m_25352_ on its
 * f_21345_. Entities of other types are left untouched.
 */
package com.zallenix.rainphysics;

import com.zallenix.rainphysics.ai.ShelterGoal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = RainPhysicsMod.MODID)
public class MobShelterSystem {

    @SubscribeEvent
    public static void onEntitySpawn(EntityJoinLevelEvent event) {

        if (!(event.getEntity() instanceof PathfinderMob mob)) return;

        mob.f_21345_.m_25352_(0, new ShelterGoal(mob));
    }
}
