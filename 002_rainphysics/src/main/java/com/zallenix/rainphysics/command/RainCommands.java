/*
 * Registers a "rain" command tree whose source must pass m_6761_(2). Each of its seven branches
 * reads one argument and writes it directly into a static Config field. It then sends a feedback
 * line through m_288197_ with false as its second argument and returns 1 as the success count. The
 * argument types enforce the only bounds: floats of at least 0 and integers of at least 1, while
 * booleans take true or false.
 */
package com.zallenix.rainphysics.command;

import com.zallenix.rainphysics.Config;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

public class RainCommands {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {

        // Only the argument nodes carry executes, so a branch typed without its value cannot run.
        dispatcher.register(

            Commands.m_82127_("rain")
            .requires(src -> src.m_6761_(2))

            .then(Commands.m_82127_("damage")
                .then(Commands.m_82129_("hearts", FloatArgumentType.floatArg(0.0F))
                    .executes(ctx -> {
                        // floatArg(0.0F) rejects negative values at parse time, so v is 0 or more,
                        // and 0 itself is accepted.
                        float v = FloatArgumentType.getFloat(ctx,"hearts");
                        Config.RAIN_DAMAGE=v;
                        // v is effectively final, so the message supplier can capture it.
                        ctx.getSource().m_288197_(()->Component.m_237113_("Rain damage set to "+v+" hearts"),false);
                        return 1;
                        })
                    )
                )

            .then(Commands.m_82127_("interval")
                .then(Commands.m_82129_("ticks", IntegerArgumentType.integer(1))
                    .executes(ctx -> {
                        // integer(1) means 0 and negative tick counts never reach this line.
                        int v = IntegerArgumentType.getInteger(ctx,"ticks");
                        Config.DAMAGE_INTERVAL_TICKS=v;
                        ctx.getSource().m_288197_(()->Component.m_237113_("Damage interval set to "+v+" ticks"),false);
                        return 1;
                        })
                    )
                )

            .then(Commands.m_82127_("radius")
                .then(Commands.m_82129_("blocks", IntegerArgumentType.integer(1))
                    .executes(ctx -> {
                        int v = IntegerArgumentType.getInteger(ctx,"blocks");
                        // Same lower bound of 1 as the interval branch.
                        Config.RAIN_RADIUS=v;
                        ctx.getSource().m_288197_(()->Component.m_237113_("Rain radius set to "+v+" blocks"),false);
                        return 1;
                        })
                    )
                )

            .then(Commands.m_82127_("water")
                .then(Commands.m_82129_("enabled", BoolArgumentType.bool())
                    .executes(ctx -> {
                        boolean v = BoolArgumentType.getBool(ctx,"enabled");
                        // The boolean branches share one shape and differ only in the Config field
                        // they write and the message they send.
                        Config.PLACE_WATER=v;
                        ctx.getSource().m_288197_(()->Component.m_237113_("Water placement "+(v?"enabled":"disabled")),false);
                        return 1;
                        })
                    )
                )

            .then(Commands.m_82127_("damageenabled")
                .then(Commands.m_82129_("enabled", BoolArgumentType.bool())
                    .executes(ctx -> {
                        boolean v = BoolArgumentType.getBool(ctx,"enabled");
                        Config.ENABLE_RAIN_DAMAGE=v;
                        ctx.getSource().m_288197_(()->Component.m_237113_("Rain damage "+(v?"enabled":"disabled")),false);
                        return 1;
                        })
                    )
                )

            .then(Commands.m_82127_("welcome")
                .then(Commands.m_82129_("enabled", BoolArgumentType.bool())
                    .executes(ctx -> {
                        boolean v = BoolArgumentType.getBool(ctx,"enabled");
                        Config.SHOW_WELCOME_MESSAGE=v;
                        ctx.getSource().m_288197_(()->Component.m_237113_("Welcome message "+(v?"enabled":"disabled")),false);
                        return 1;
                        })
                    )
                )

            .then(Commands.m_82127_("screenshake")
                .then(Commands.m_82129_("enabled", BoolArgumentType.bool())
                    .executes(ctx -> {
                        boolean v = BoolArgumentType.getBool(ctx,"enabled");
                        // RainShakeHandler reads this field at the top of each camera event and
                        // returns early when it is false.
                        Config.ENABLE_SCREEN_SHAKE=v;
                        ctx.getSource().m_288197_(()->Component.m_237113_("Screen shake "+(v?"enabled":"disabled")),false);
                        return 1;
                        })
                    )
                )
        );
    }
}
