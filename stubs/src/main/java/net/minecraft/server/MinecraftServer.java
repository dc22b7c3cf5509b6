// Stand-in for Minecraft's MinecraftServer: a world folder and its overworld.
package net.minecraft.server;

import java.nio.file.Path;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.LevelResource;

public class MinecraftServer {

    private final Path worldFolder;
    private final ServerLevel overworld = new ServerLevel(this);

    public MinecraftServer(Path worldFolder) {
        this.worldFolder = worldFolder;
    }

    public Path m_129843_(LevelResource resource) {
        return worldFolder.resolve(resource.id());
    }

    public ServerLevel m_129783_() {
        return overworld;
    }
}
