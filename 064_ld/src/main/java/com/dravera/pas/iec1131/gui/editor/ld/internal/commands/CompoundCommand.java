/*
 * Groups ICommands into one command that runs them one after another in the order they were added.
 * It merges what the children report through IAffected, so callers can treat the group as a single
 * affected command.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;

import java.util.ArrayList;
import java.util.List;

/**
 * A command that can execute a set of other commands
 */
public class CompoundCommand implements ICommand, IAffected {
    private List<ICommand> _commands = new ArrayList<>();

    /**
    * Adds a command to the compound command
    * @param command A command to be added
    */
    public void addCommand(ICommand command) {
        this._commands.add(command);
    }

    /**
     * Returns the live list, so commands added through it also run on execute.
     */
    public  List<ICommand> getCommands() {
        return this._commands;
    }

    @Override
    public void execute() {
        for (ICommand cmd : this._commands) {
            cmd.execute();
        }
    }

    public int getSize() {
        return this._commands.size();
    }

    /**
     * Gives the rung of the first IAffected child that reports a non-null one, or null if none do.
     */
    @Override
    public Rung getAffectedRung() {
        Rung rung = null;
        for (ICommand command : this._commands) {
            if (command instanceof IAffected) {
                rung = ((IAffected)command).getAffectedRung();
                if (rung != null) {
                    break;
                }
            }
        }
        return rung;
    }

    /**
     * Children that are not IAffected contribute nothing. The list keeps child order and may hold
     * duplicates.
     */
    @Override
    public List<Object> getAffectedObjects() {
        List<Object> affectedObjects = new ArrayList<>();
        for (ICommand command : this._commands) {
            if (command instanceof IAffected) {
                affectedObjects.addAll(((IAffected) command).getAffectedObjects());
            }
        }
        return affectedObjects;
    }

    /**
     * Builds a fresh list on each call and skips null child results, so the result is never null
     * even when every child returns null.
     */
    @Override
    public List<Object> getNewObjects() {
        List<Object> newObjects = new ArrayList<>();
        for (ICommand command : this._commands) {
            if (command instanceof IAffected) {
                // Commands without new objects may return null
                List<Object> commandNewObjects = ((IAffected) command).getNewObjects();
                if (commandNewObjects != null) {
                    newObjects.addAll(commandNewObjects);
                }
            }
        }
        return newObjects;
    }
}
