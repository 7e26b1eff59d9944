/*
 * Applies a new value to a named safe parameter of a safety function and keeps the function's IOs
 * consistent with it. modify first resolves the parameter and builds its modifier, so an unknown
 * or invalid parameter fails before anything is changed. It then asks FunctionIOActivationUtils
 * which IOs would switch activation under the new value, strips connections from those that are
 * active, and inverts their flags. Only after that is the parameter written.
 */
package com.dravera.pas.motion.safetycard.common.logic.safetycard;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.model.IEMFModifier;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.model.RemoveIOConnectionModifier;
import com.dravera.pas.motion.safetycard.common.logic.model.SafeParameterModifierFactory;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyFunctionInspector;
import com.dravera.pas.motion.safetycard.common.model.dis.Connection;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * Modifies a {@link SafeParameter} within a {@link SafetyFunction} and does
 * also process any {@link FunctionIO} relations.<br>
 * Set a new value for a {@link SafeParameter}: If the activation state of a
 * {@link FunctionIO} changes with respect to those depend on a changed
 * parameter, the connections related to that functionIO are deleted.
 * 
 */
public class SafeParameterWithIORelationModifier extends AEMFModifier {

  private final SafetyParameterNames _safeParameterName;
  private final SafetyFunction _safetyFunction;
  private final Object _value;

  public SafeParameterWithIORelationModifier(SafetyParameterNames pParameter, SafetyFunction pSafetyFunction, Object pValue) {
    _safeParameterName = pParameter;
    _safetyFunction = pSafetyFunction;
    _value = pValue;
  }

  @Override
  public IStatus modify() throws ExecutionException {
    // Get SafeParameter model instance
    SafeParameter safeParameter = null;

    AEMFModifier parameterModifier = null;
    try {
      // The parameter is looked up by its full name here. getAffectedIO applies
      // stripPrameterFunctionName to the same name before matching it against the IO dependency
      // keys.
      safeParameter = SafetyFunctionInspector.getSafeParameter(_safetyFunction, _safeParameterName.getParamName());

      // Create safetyParameterModifier
      parameterModifier = SafeParameterModifierFactory.createSimpleParameterModifier(safeParameter, _value);
    }
    catch (InvalidSafeParameterException e) {
      throw new ExecutionException(e.getLocalizedMessage());
    }

    // get affected IOs
    List<FunctionIO> affectedIOs = FunctionIOActivationUtils.getAffectedIO(_safetyFunction.getFunctionIOContainer().getFunctionIOs(), _safeParameterName.getParamName(), _value);

    // The affected IOs are computed against the parameter's current value, so this loop must run
    // before parameterModifier.modify. Example: an IO that depends on the parameter being "true"
    // is currently active, and the new value is false. It is listed, loses its connections, and
    // becomes inactive.
    for (FunctionIO affectedIO : affectedIOs) {
      // Connections are removed only from an IO that is active, which here means it is about to be
      // deactivated. An IO that is being activated only has its flag set.
      if (affectedIO.isActive()) {
        List<Connection> affectedIOConnections = SafetyCardInspector.getConnections(affectedIO);
        deleteConnections(affectedIOConnections);
      }
      affectedIO.setActive(!affectedIO.isActive());
    }

    // Alter parameter by call modify
    parameterModifier.modify();

    // generate return status
    IStatus status = Status.OK_STATUS;
    return status;
  }

  protected void deleteConnections(List<Connection> connectionDeleteList) throws ExecutionException {
    // A removal failure propagates and aborts modify before the parameter is written. Flags
    // already flipped for earlier IOs in the loop stay flipped.
    if (connectionDeleteList.size() > 0) {
      final SafetyCard safetyCard = SafetyCardConfigUtil.getSafetyCard(_safetyFunction);
      IEMFModifier deleteIOsConnectionModifier = new RemoveIOConnectionModifier(safetyCard, connectionDeleteList);
      deleteIOsConnectionModifier.modify();
    }
  }

  @Override
  public String getDescriptionForUndoableStack() {
    return Messages.SafeParameterWithIORelationModifier_UndoDescription;
  }

  @Override
  public EObject getModifiableObject() {
    return _safetyFunction;
  }

}
