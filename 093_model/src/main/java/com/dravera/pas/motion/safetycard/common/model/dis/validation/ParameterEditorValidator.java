/*
 * Declares boolean checks for an EditorType value and the whole editor object.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

import com.dravera.pas.motion.safetycard.common.model.dis.EditorType;

public interface ParameterEditorValidator {
	boolean validate();

	boolean validateEditorType(EditorType value);
}
