// Stand-in for Brigadier's ArgumentBuilder: a node of the command tree.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

@SuppressWarnings("unchecked")
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {

    protected final String name;
    private final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
    private Predicate<S> requirement = source -> true;
    private Command<S> command;

    protected ArgumentBuilder(String name) {
        this.name = name;
    }

    public T then(ArgumentBuilder<S, ?> argument) {
        arguments.add(argument);
        return (T) this;
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return (T) this;
    }

    public T executes(Command<S> command) {
        this.command = command;
        return (T) this;
    }

    public Command<S> getCommand() {
        return command;
    }

    // The value of word for this node, or null when it is another literal
    protected abstract Object parse(String word) throws CommandSyntaxException;

    /**
     * Children are tried in the order then() added them, so an argument added before a literal can
     * take that literal's word; Brigadier prefers a matching literal.
     */
    public ArgumentBuilder<S, ?> find(String word, S source, Map<String, Object> values) throws CommandSyntaxException {
        for (ArgumentBuilder<S, ?> argument : arguments) {
            if (!argument.requirement.test(source)) continue;
            Object value = argument.parse(word);
            if (value != null) {
                values.put(argument.name, value);
                return argument;
            }
        }
        throw new CommandSyntaxException("Unknown or incomplete command, at '" + word + "'");
    }
}
