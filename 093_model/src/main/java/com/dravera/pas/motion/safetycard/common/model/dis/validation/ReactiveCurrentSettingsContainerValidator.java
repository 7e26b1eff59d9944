/*
 * Declares a whole-container validate() and a check over the EList of ReactiveCurrentSettings it
 * holds.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

import com.dravera.pas.motion.safetycard.common.model.dis.ReactiveCurrentSettings;

import org.eclipse.emf.common.util.EList;

public interface ReactiveCurrentSettingsContainerValidator {
	boolean validate();

	boolean validateReactiveCurrentSettings(EList<ReactiveCurrentSettings> value);
}
