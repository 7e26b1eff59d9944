package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;

/**
 * The common base class for paste commands of the Ladder editor
 *
 */
public abstract class CommonPasteCommand implements ICommand, IAffected {

/**
 * Indicates if the command can be executed or not.
 * Also implements pre-checks if the command can be executed in context of the current model node
 * 
 * @return true if the command can be executed; false if not
 */
public abstract boolean canExecute();

}
