/*
 * Checks that used tolerances are connected to their ErrorTolerance and reports it as a marker on
 * the safety card's connections container. shouldValidate filters model notifications: any change
 * from the connections container, a connection, the function container or a boolean safety
 * parameter counts, while function information and function IO count only for certain features.
 * Messages are built by binding the marker parameters into a fixed template, and every marker
 * points to the same editor tab.
 */
package com.dravera.pas.motion.safetycard.common.logic.validation;

import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.util.EditorTabNameUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.Connection;
import com.dravera.pas.motion.safetycard.common.model.dis.ConnectionsContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeBoolean;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionInformation;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.osgi.util.NLS;

/**
 * Validates that connection between used tolerances and the according
 * ErrorTolerance exists.
 *
 */
public class RequiredConnectionMissingValidator extends CommonSafetyCardMarkerValidator {

  public RequiredConnectionMissingValidator(final SafetyCard container) {
    super(container);
  }

  @Override
  public String getMarkerTypeAttribute() {
    return "safetycard.requiredconnection.type";
  }

  @Override
  public String buildErrorMessage(final Object[] msgParams) {
    // The msgParams entries fill the placeholders of the connection-required message in order, so
    // their count and order must match that template.
    return NLS.bind(Messages.ErrorTolerance_MarkerText_ConnectionRequired, msgParams);
  }

  @Override
  public Map<String, Object> getContextEntries() {
    Map<String, Object> contextMap = new HashMap<String, Object>();
    // The marker always leads to the safety-function IO connection tab, whichever connection is
    // missing.
    contextMap.put("MARKER_GOTO", EditorTabNameUtil.SAFETYFUNCTIONS_IO_CONNECTION_EDITOR_TAB_NAME);
    return contextMap;
  }

  @Override
  public EObject getObserveredEObject() {
    // The connections container is returned as the observed object, not the whole safety card.
    return _safetyCard.getConnectionsContainer();
  }

  @Override
  protected boolean shouldValidate(final Notification notification) {
    boolean isValidationNeeded = false;
    
    if (notification.getNotifier() instanceof SafetyFunctionInformation) {
      // feature id 0 of SafetyFunctionInformation
      if (notification.getFeatureID(SafetyFunctionInformation.class) == 0) {
        // Only feature 0 of the function information matters; changes to its other features are
        // ignored.
        isValidationNeeded = true;
      }
    } else if (notification.getNotifier() instanceof ConnectionsContainer) {
      // something was added or removed to the connection container - so lets validate
      isValidationNeeded = true;
    } else if (notification.getNotifier() instanceof SafeBoolean) {
      // The notification is from Safety Parameter of Type Boolean
      isValidationNeeded = true;
    } else if (notification.getNotifier() instanceof Connection) {
      isValidationNeeded = true;
    } else if (notification.getNotifier() instanceof FunctionContainer) {
      isValidationNeeded = true;
    } else if (notification.getNotifier() instanceof FunctionIO) {
      // feature ids 10 and 9 of FunctionIO
      isValidationNeeded = notification.getFeatureID(FunctionIO.class) == 10;
      // A FunctionIO change counts when it is feature 10 or feature 9. The feature 9 check runs
      // only when feature 10 did not match.
      if (isValidationNeeded == false) {
        isValidationNeeded = notification.getFeatureID(FunctionIO.class) == 9;
      }
    }

    
    return isValidationNeeded;
  }
  
  /**
   * -1 means the marker belongs to no axis.
   */
  @Override
  public int getRelatedAxisId() {
    // This validator is not related to a axis.
    return -1;
  }

}
