/*
 * A named safe parameter whose value is a settable boolean.
 */
package com.dravera.pas.motion.safetycard.common.model.dis;

public interface SafeBoolean extends SafeParameter {

	boolean isValue();

	void setValue(boolean value);

}
