package com.dravera.pas.iec1131.gui.editor.ld.model.commands;

/**
 * Interface representing the command to be executed (a command from
 * the command pattern)
 */
public interface ICommand {
    /**
     * Runs the command; nothing here defines undo or a return value.
     */
    void execute();
}
