/*
 * Applies a boolean safe parameter change together with its effect on a caller-supplied list of
 * function IOs. First the connections attached to those IOs are removed, then each IO's active
 * flag is inverted, and finally the parameter is set through a SafeBooleanModifier. The class does
 * not work out which IOs change; it trusts the list it is given. The safety card is resolved from
 * the parameter map holder each time it is needed.
 */
package com.dravera.pas.motion.safetycard.common.logic.safetycard;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.model.IEMFModifier;
import com.dravera.pas.motion.safetycard.common.logic.model.RemoveIOConnectionModifier;
import com.dravera.pas.motion.safetycard.common.logic.model.SafeBooleanModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.Connection;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.ParameterMapHolder;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeBoolean;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

class SafeParameterAndActivationModifier extends AEMFModifier {

  private ParameterMapHolder _funtion;
  private List<FunctionIO>   _ios;
  private SafeBoolean        _parameter;
  private boolean            _value;

  public SafeParameterAndActivationModifier(SafeBoolean pParameter, boolean pValue, ParameterMapHolder pFuntion, List<FunctionIO> pIos) {
    _funtion = pFuntion;
    _ios = pIos;
    _parameter = pParameter;
    _value = pValue;
  }

  @Override
  public IStatus modify() throws ExecutionException {
    // Connections are gathered and removed before any flag is flipped. A failed removal is only
    // logged, so the flip and the parameter write still run.
    deleteConnections(getConnectionToDelete());
    flipActivation(_ios);
    SafeBooleanModifier modifier = new SafeBooleanModifier(_parameter, _value);
    modifier.modify();

    return Status.OK_STATUS;
  }

  protected void deleteConnections(List<Connection> connectionDeleteList) {
    SafetyCard safetyCard = SafetyCardConfigUtil.getSafetyCard(_funtion);
    // An empty list skips creating the removal modifier altogether.
    if (connectionDeleteList.size() > 0) {
      IEMFModifier deleteIOsConnectionModifier = new RemoveIOConnectionModifier(safetyCard, connectionDeleteList);
      try {
        deleteIOsConnectionModifier.modify();
      }
      catch (ExecutionException e) {
        MotionLogger.logInfo("Could not Delete Connections From Block", "com.dravera.pas.motion.common.logic");
      }
    }
  }

  protected List<Connection> getConnectionToDelete() {
    List<Connection> connectionDeleteList = new ArrayList<Connection>();
    final SafetyCard safetyCard = SafetyCardConfigUtil.getSafetyCard(_funtion);
    final EList<Connection> connections = safetyCard.getConnectionsContainer().getConnections();
    for (FunctionIO entry : _ios) {
      for (Connection connection : connections) {
        // An IO with several connections adds each of them, and a connection that touches two
        // listed IOs is added twice.
        if (SafetyCardConfigUtil.isConnectedTo(entry, connection)) {
          connectionDeleteList.add(connection);
        }
      }
    }

    return connectionDeleteList;
  }

  protected void flipActivation(List<FunctionIO> pIos) {
    for (FunctionIO entry : pIos) {
      // Inverting rather than assigning relies on every listed IO truly changing state. An IO that
      // appears twice in the list would flip back to its old value.
      entry.setActive(!entry.isActive());
    }
  }

  @Override
  public String getDescriptionForUndoableStack() {
    return "Set SafeParameter and Activation. Deletes connections";
  }

  @Override
  public EObject getModifiableObject() {
    return SafetyCardConfigUtil.getSafetyCard(_funtion);
  }

}
