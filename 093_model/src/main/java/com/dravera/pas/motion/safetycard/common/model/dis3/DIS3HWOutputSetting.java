package com.dravera.pas.motion.safetycard.common.model.dis3;

/**
 * @model
 * @generated
 */
public interface DIS3HWOutputSetting extends DIS3HardwareIOConfig{
	/**
	 * Returns the value of the '<em><b>On Test</b></em>' attribute.
	 * @return the value of the '<em>On Test</em>' attribute.
	 * @see #setOnTest(boolean)
	 * @model
	 * @generated
	 */
	boolean isOnTest();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis3.DIS3HWOutputSetting#isOnTest <em>On Test</em>}' attribute.
	 * @param value the new value of the '<em>On Test</em>' attribute.
	 * @see #isOnTest()
	 * @generated
	 */
	void setOnTest(boolean value);

	/**
	 * Returns the value of the '<em><b>Off Test</b></em>' attribute.
	 * @return the value of the '<em>Off Test</em>' attribute.
	 * @see #setOffTest(boolean)
	 * @model
	 * @generated
	 */
	boolean isOffTest();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis3.DIS3HWOutputSetting#isOffTest <em>Off Test</em>}' attribute.
	 * @param value the new value of the '<em>Off Test</em>' attribute.
	 * @see #isOffTest()
	 * @generated
	 */
	void setOffTest(boolean value);

	/**
	 * Returns the value of the '<em><b>Is Pulse</b></em>' attribute.
	 * @return the value of the '<em>Is Pulse</em>' attribute.
	 * @see #setIsPulse(boolean)
	 * @model
	 * @generated
	 */
	boolean isIsPulse();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis3.DIS3HWOutputSetting#isIsPulse <em>Is Pulse</em>}' attribute.
	 * @param value the new value of the '<em>Is Pulse</em>' attribute.
	 * @see #isIsPulse()
	 * @generated
	 */
	void setIsPulse(boolean value);

} // DIS3HWOutputSetting
