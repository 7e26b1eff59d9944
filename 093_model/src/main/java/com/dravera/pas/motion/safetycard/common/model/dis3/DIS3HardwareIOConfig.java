package com.dravera.pas.motion.safetycard.common.model.dis3;

import com.dravera.pas.motion.safetycard.common.model.dis.HardwareIOConfig;

/**
 * @model
 * @generated
 */
public interface DIS3HardwareIOConfig extends HardwareIOConfig{
	/**
	 * Returns the value of the '<em><b>Test Pulse</b></em>' attribute.
	 * @return the value of the '<em>Test Pulse</em>' attribute.
	 * @see #setTestPulse(boolean)
	 * @model
	 * @generated
	 */
	boolean isTestPulse();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis3.DIS3HardwareIOConfig#isTestPulse <em>Test Pulse</em>}' attribute.
	 * @param value the new value of the '<em>Test Pulse</em>' attribute.
	 * @see #isTestPulse()
	 * @generated
	 */
	void setTestPulse(boolean value);

} // DIS3HardwareIOConfig
