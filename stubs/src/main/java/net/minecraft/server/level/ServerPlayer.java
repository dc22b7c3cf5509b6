// Stand-in for Minecraft's ServerPlayer: prints the chat it gets.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {

    public final List<String> chat = new ArrayList<>();

    public ServerPlayer(String name, ServerLevel level, double x, double y, double z) {
        super(name, level, x, y, z);
    }

    @Override
    public void m_213846_(Component message) {
        // Records and prints the text instead of sending it to the client.
        chat.add(message.getString());
        System.out.println("[Chat] " + message.getString());
    }
}
