/*
 * Wraps setting a function IO's active flag as an EMF modifier, so the change goes through the
 * modifier framework. modify writes the stored value and returns OK status.
 */
package com.dravera.pas.motion.safetycard.common.logic.safetycard;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

class ActivationModifier extends AEMFModifier {

  private FunctionIO _io;
  private boolean    _value;

  public ActivationModifier(FunctionIO pIo, boolean pValue) {
    _io = pIo;
    _value = pValue;
  }

  @Override
  public IStatus modify() {
    _io.setActive(_value);
    return Status.OK_STATUS;
  }

  @Override
  public String getDescriptionForUndoableStack() {
    // The description only names the class, and setActivation in the utilities runs this modifier
    // without undo support.
    return ActivationModifier.class.getName() + ": Should not be undone"; //$NON-NLS-1$
  }

  @Override
  public EObject getModifiableObject() {
    return this._io;
  }

}
