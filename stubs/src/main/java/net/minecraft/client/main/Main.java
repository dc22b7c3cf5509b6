// Stand-in for Minecraft's client main: starts a singleplayer world and reads the console.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.server.IntegratedServer;

public class Main {

    public static void main(String[] args) throws Exception {
        // The world folder is the first argument, or run by default; the game itself takes named
        // options such as --gameDir.
        IntegratedServer server = new IntegratedServer(Path.of(args.length > 0 ? args[0] : "run"));
        System.out.println("Type 'tick N' to run N ticks, a command such as 'rain water true', or 'stop'.");

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            line = line.trim();
            try {
                if (line.startsWith("tick ")) {
                    server.tick(Integer.parseInt(line.substring(5).trim()));
                    System.out.println(server.status());
                } else {
                    server.runCommand(line.startsWith("/") ? line.substring(1) : line);
                }
            } catch (CommandSyntaxException | NumberFormatException e) {
                System.out.println(e.getMessage());
            }
        }
        server.stop();
    }
}
