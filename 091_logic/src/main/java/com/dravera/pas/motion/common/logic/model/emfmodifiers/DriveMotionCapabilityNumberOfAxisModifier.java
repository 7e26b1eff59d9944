/*
 * Sets the number of axes on a drive motion capability as an undoable model change and reports the
 * capability as the modified object.
 */
package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.model.DriveMotionCapability;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class DriveMotionCapabilityNumberOfAxisModifier extends AEMFModifier {
  DriveMotionCapability _driveMotionCapability;
  int _numberOfAxes;
  public DriveMotionCapabilityNumberOfAxisModifier(DriveMotionCapability drMC, int numOfAxes){
    _driveMotionCapability=drMC;
    _numberOfAxes = numOfAxes;
  }
  
  //---------- Modifications -------------------------------------------
  @Override
  public IStatus modify() throws ExecutionException {
      // The count is stored as given, so a value such as 0 reaches the model unchanged, and OK is
      // always returned.
      _driveMotionCapability.setNumberOfAxis(_numberOfAxes);
      return Status.OK_STATUS;
  }
  

  
  @Override
  public String getDescriptionForUndoableStack() {
    return Messages.DriveMotionCapabilityNumberOfAxisModifier_UndoDescription;
  }

  @Override
  public EObject getModifiableObject() {
    return this._driveMotionCapability;
  }
}
