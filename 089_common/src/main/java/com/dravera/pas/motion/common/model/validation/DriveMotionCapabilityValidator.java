/*
 * Declares boolean checks for a drive motion capability: validate() for the whole object and one
 * method per feature, each receiving that feature's value. List features arrive as EList and
 * key/value features as EMap<String, String>. Wizard data is typed only as a plain EObject, so its
 * check sees no specific model type without a cast. The axis count is a plain int.
 */
package com.dravera.pas.motion.common.model.validation;

import com.dravera.pas.motion.common.model.DISOnlineData;
import com.dravera.pas.motion.common.model.DriveParameter;
import com.dravera.pas.motion.common.model.ErrorLog;
import com.dravera.pas.motion.common.model.MotionTask;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

/**
 * A validator interface for {@link com.dravera.pas.motion.common.model.DriveMotionCapability}.
 */
public interface DriveMotionCapabilityValidator {
  boolean validate();

  boolean validateDriveParameters(EList<DriveParameter> value);
  boolean validateErrorLog(ErrorLog value);
  boolean validateMotionTasks(EList<MotionTask> value);
  boolean validateSafetyCardOnlineData(DISOnlineData value);
  boolean validateWizardData(EObject value);
  boolean validateMonitoredAsciiParameters(EMap<String, String> value);
  boolean validateMotorParamsSnapShot(String value);
  boolean validateMotorTypeKey(String value);
  boolean validateDriveCapabilities(EMap<String, String> value);
  boolean validateNumberOfAxis(int value);
}
