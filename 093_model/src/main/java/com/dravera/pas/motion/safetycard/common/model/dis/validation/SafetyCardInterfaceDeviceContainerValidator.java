/*
 * Declares a whole-container validate() and a check over the EList of SafetyCardInterfaceDevice
 * entries.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardInterfaceDevice;

import org.eclipse.emf.common.util.EList;

public interface SafetyCardInterfaceDeviceContainerValidator {
	boolean validate();

	boolean validateSafetyCardInterfaceDevices(EList<SafetyCardInterfaceDevice> value);
}
