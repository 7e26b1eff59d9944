/*
 * Removes drive parameters from a drive capability as an undoable model change, either all of them
 * or all but the comment entries.
 */
package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.model.DriveMotionCapability;
import com.dravera.pas.motion.common.model.DriveParamaterSaveType;
import com.dravera.pas.motion.common.model.DriveParameter;

import java.util.List;
import java.util.ListIterator;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class DriveParameterRemover extends AEMFModifier {
  
  protected DriveMotionCapability _dmc;
  protected boolean _leaveComments=false;
  
  public DriveParameterRemover(DriveMotionCapability dmc, boolean leavecomments){
    _dmc = dmc;
    _leaveComments = leavecomments;
  }

  //---------- Modifications -------------------------------------------
  @Override
  public IStatus modify() throws ExecutionException {
    // When requested, only comment parameters are kept; everything else is removed.
    if (_leaveComments){
      List<DriveParameter> paramList = _dmc.getDriveParameters();
      // Removing through the list iterator keeps the iteration in step with the list as elements
      // are dropped. For example, NORMAL a, COMMENT b, NORMAL c leaves only b.
      for (ListIterator<DriveParameter> litr = paramList.listIterator();
           litr.hasNext();){
        DriveParameter cur = litr.next();
        if (cur.getSaveType()!=DriveParamaterSaveType.COMMENT){
          litr.remove();
        }
      }
    }
    else{
      // Without the option, every parameter, comments included, goes in one call.
      _dmc.getDriveParameters().clear();
    }
    

    return Status.OK_STATUS;
  }


  @Override
  public String getDescriptionForUndoableStack() {
    return Messages.Undoable_Remove_Drive_Parameters;
  }

  @Override
  public EObject getModifiableObject() {
    return _dmc;
  }

}
