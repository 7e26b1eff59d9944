/*
 * Declares boolean checks for the list of DISOnlineData and the whole device.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

import com.dravera.pas.motion.common.model.DISOnlineData;

import org.eclipse.emf.common.util.EList;

public interface SafetyCardInterfaceDeviceValidator {
	boolean validate();

	boolean validateOnlineData(EList<DISOnlineData> value);
}
