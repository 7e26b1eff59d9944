/*
 * A SafeString that adds a SafetyCardRange, while its value stays a string.
 */
package com.dravera.pas.motion.safetycard.common.model.dis;

public interface SafeInteger extends SafeString {

	SafetyCardRange getRange();

	void setRange(SafetyCardRange value);

}
