/*
 * A SafeInteger that also records a user-defined unit category.
 */
package com.dravera.pas.motion.safetycard.common.model.dis;

public interface SafeUserDefinableParameter extends SafeInteger {

	UserDefinedUnitCategory getUserDefinedUnitCategory();

	void setUserDefinedUnitCategory(UserDefinedUnitCategory value);

}
