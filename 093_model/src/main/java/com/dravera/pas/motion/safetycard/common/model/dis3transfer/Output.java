/*
 * An IO entry that adds on_test and off_test strings; Outputs lists these entries.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

public interface Output extends IO {
	String getOn_test();

	void setOn_test(String value);

	String getOff_test();

	void setOff_test(String value);
}
