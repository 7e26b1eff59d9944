/*
 * Places the next unplaced safety card IO of a given IO system and type at a fixed diagram
 * location. canExecute adds a second condition to the base permission check: the factory must
 * report an available card IO for that system and type. execute then takes the first entry from
 * the card's unlocated IOs and moves it to the stored location.
 */
package com.dravera.pas.motion.safetycard.common.logic.part.io.commands;

import com.dravera.pas.motion.safetycard.common.logic.model.Util;
import com.dravera.pas.motion.safetycard.common.logic.part.io.SafetyCardIOFactory;
import com.dravera.pas.motion.safetycard.common.logic.util.LocationUtil;
import com.dravera.pas.motion.safetycard.common.model.diagram.Location;
import com.dravera.pas.motion.safetycard.common.model.dis.IOSystem;
import com.dravera.pas.motion.safetycard.common.model.dis.IOType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.operations.IUndoContext;

public class SafetyCardIOCreationCommand extends IOCreationCommand {

  private Location _location;
  private IOSystem _ioSystem;

  public SafetyCardIOCreationCommand(SafetyCard safetyCard, Location location,
      IOType type, IOSystem ioSystem, IUndoContext undoContext) {
    super(safetyCard, location, type, undoContext);
    _location = location;
    _ioSystem = ioSystem;
  }

  @Override
  public boolean canExecute() {
    if(super.canExecute()) {
      SafetyCardIO io = SafetyCardIOFactory.getNextAvailableCardIO(_safetyCard,
          _ioSystem, _type);
      return io == null ? false : true;
    }
    return false;
  }

  @Override
  protected void updateIOLocation() {
    List<SafetyCardIO> allIOs = Util.getAllUnlocatedIOs(_safetyCard, _ioSystem,
        _type);

    Iterator<SafetyCardIO> it = allIOs.iterator();
    // If no unlocated IO exists, nothing is placed and _io keeps its previous value, which is null
    // on a fresh command.
    if(it.hasNext()) {
      SafetyCardIO io = it.next();
      _io = io;
      LocationUtil.updateBlockWithNewLocation(_location, _io);
    }
  }
}
