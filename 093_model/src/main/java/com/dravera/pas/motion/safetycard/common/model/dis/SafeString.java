/*
 * A named safe parameter whose value is a settable string.
 */
package com.dravera.pas.motion.safetycard.common.model.dis;

public interface SafeString extends SafeParameter {

	String getValue();

	void setValue(String value);

}
