/*
 * Holds encoder settings as ten string fields, each read and written through a getter and setter
 * pair, running from used and type through gear_in and gear_out to encoder_offset and
 * motor_offset. Even fields such as inc_rev and ssi_bits are strings, so any parsing and range
 * checks fall to the code that reads them.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

import org.eclipse.emf.ecore.EObject;

public interface Encoder extends EObject {
	String getUsed();

	void setUsed(String value);

	String getType();

	void setType(String value);

	String getInc_rev();

	void setInc_rev(String value);

	String getMax_deviation();

	void setMax_deviation(String value);

	String getInvert();

	void setInvert(String value);

	String getGear_in();

	void setGear_in(String value);

	String getGear_out();

	void setGear_out(String value);

	String getSsi_bits();

	void setSsi_bits(String value);

	String getEncoder_offset();

	void setEncoder_offset(String value);

	String getMotor_offset();

	void setMotor_offset(String value);
}
