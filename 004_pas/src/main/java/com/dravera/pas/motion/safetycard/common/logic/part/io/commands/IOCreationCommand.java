/*
 * Base for commands that put an IO of a given type onto a safety card diagram. canExecute requires
 * full-access permission on the card, and execute only calls the subclass's updateIOLocation,
 * which chooses the IO and stores it in _io. Callers read the placed IO through getIO after
 * execute.
 */
package com.dravera.pas.motion.safetycard.common.logic.part.io.commands;

import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPermissions;
import com.dravera.pas.motion.safetycard.common.model.diagram.Location;
import com.dravera.pas.motion.safetycard.common.model.dis.IO;
import com.dravera.pas.motion.safetycard.common.model.dis.IOType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import org.eclipse.core.commands.operations.IUndoContext;

public abstract class IOCreationCommand extends ASafetyFunctionEditorCommand {
  protected final SafetyCard _safetyCard;
  /**
   * Stays null until a subclass's updateIOLocation assigns it, so getIO before execute returns
   * null.
   */
  protected IO _io;
  protected IOType _type;
  protected final IUndoContext _undoContext;

  public IOCreationCommand(SafetyCard safetyCard, Location location,
      IOType type, IUndoContext undoContext) {
    _safetyCard = safetyCard;
    _type = type;
    _undoContext = undoContext;
  }

  @Override
  public boolean canExecute() {
    return SafetyCardPermissions.FullAccess.hasPermission(_safetyCard);
  }

  @Override
  public void execute() {
    updateIOLocation();
  }

  /**
   * move the io to its new location
   */
  protected abstract void updateIOLocation();

  @Override
  public void redo() {
  }

  @Override
  public void undo() {
  }

  public IO getIO() {
    return _io;
  }
}
