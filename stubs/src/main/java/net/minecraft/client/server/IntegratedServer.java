// Stand-in for Minecraft's IntegratedServer: the singleplayer world that loads the mod and runs its ticks and commands.
package net.minecraft.client.server;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.fml.ModLoader;

/**
 * Unlike Minecraft's IntegratedServer, nothing here runs on its own: the constructor builds a
 * fixed test world and posts the start-up events, and time passes only through tick.
 */
public class IntegratedServer extends MinecraftServer {

    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    public final ServerLevel level = m_129783_();
    // the overworld, the nether and the end; the last two read the overworld's time
    public final List<ServerLevel> levels = List.of(level, new ServerLevel(this), new ServerLevel(this));
    public final ServerPlayer player = new ServerPlayer("Dev", level, 0.5, 64, 0.5);
    public final PathfinderMob zombie = new PathfinderMob("Zombie", level, -2.5, 64, 0.5);
    public final PathfinderMob husk = new PathfinderMob("Husk", level, -15.5, 64, 0.5);
    public final PathfinderMob stray = new PathfinderMob("Stray", level, 15.5, 64, 0.5);
    public float pitch, yaw;

    public IntegratedServer(Path worldFolder) throws Exception {
        super(worldFolder);
        Files.createDirectories(worldFolder.resolve("data"));
        ModLoader.load();

        // a stone roof over x, z 3..7
        for (int x = 3; x <= 7; x++) {
            for (int z = 3; z <= 7; z++) {
                level.m_46597_(new BlockPos(x, 67, z), Blocks.STONE.m_49966_());
            }
        }
        level.entities.addAll(List.of(player, zombie, husk, stray));

        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(this));
        for (Entity entity : level.entities) {
            MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity));
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));

        Minecraft mc = Minecraft.m_91087_();
        mc.f_91073_ = new ClientLevel(level);
        mc.f_91074_ = new LocalPlayer(player.name, mc.f_91073_, 0.5, 64, 0.5);
    }

    public void tick(int ticks) {
        Minecraft mc = Minecraft.m_91087_();
        for (int i = 0; i < ticks; i++) {
            level.dayTime++;
            // Each level gets its START and END events back to back, with none of the game's own
            // level simulation between them.
            for (ServerLevel each : levels) {
                each.dayTime = level.dayTime;
                MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, each));
                MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, each));
            }
            // Only the three mobs' goal selectors and navigation are ticked, with no movement
            // physics of the game's own.
            for (PathfinderMob mob : List.of(zombie, husk, stray)) {
                if (mob.m_21224_()) continue;
                mob.f_21345_.tick();
                mob.m_21573_().tick();
            }

            mc.f_91074_.moveTo(player.m_20185_(), player.m_20186_(), player.m_20189_());
            // The camera event starts from zero angles each tick, unlike the game, which passes
            // the camera's real pitch and yaw, so pitch and yaw hold only what handlers add.
            ViewportEvent.ComputeCameraAngles camera = new ViewportEvent.ComputeCameraAngles(0, 0);
            MinecraftForge.EVENT_BUS.post(camera);
            pitch = camera.getPitch();
            yaw = camera.getYaw();
        }
    }

    public String status() {
        long water = level.blocks.values().stream().filter(state -> state == Blocks.f_49990_.m_49966_()).count();
        StringBuilder status = new StringBuilder(String.format("time %d, raining %b, thundering %b, water blocks %d, particles %d%n",
                level.m_46468_(), level.m_46471_(), level.m_46470_(), water, level.particles));
        for (Entity entity : level.entities) {
            LivingEntity living = (LivingEntity) entity;
            status.append(String.format("  %s at %.1f %.1f %.1f, health %.1f, last damage %s, sprinting %b%n",
                    entity.name, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), living.health,
                    living.lastDamage == null ? "none" : living.lastDamage.type().msgId(), living.sprinting));
        }
        return status.append(String.format("  camera pitch %+.3f, yaw %+.3f", pitch, yaw)).toString();
    }

    public int runCommand(String command) throws CommandSyntaxException {
        return dispatcher.execute(command, new CommandSourceStack(player, 4));
    }

    public void stop() {
        MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent(this));
    }
}
