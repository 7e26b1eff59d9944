package com.dravera.pas.motion.safetycard.common.model.dis3;

/**
 * @model
 * @generated
 */
public interface DIS3HWInputSetting extends DIS3HardwareIOConfig {
	/**
	 * Returns the value of the '<em><b>Use Pulse</b></em>' attribute.
	 * @return the value of the '<em>Use Pulse</em>' attribute.
	 * @see #setUsePulse(boolean)
	 * @model
	 * @generated
	 */
	boolean isUsePulse();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis3.DIS3HWInputSetting#isUsePulse <em>Use Pulse</em>}' attribute.
	 * @param value the new value of the '<em>Use Pulse</em>' attribute.
	 * @see #isUsePulse()
	 * @generated
	 */
	void setUsePulse(boolean value);

	/**
	 * Returns the value of the '<em><b>Use Filter</b></em>' attribute.
	 * @return the value of the '<em>Use Filter</em>' attribute.
	 * @see #setUseFilter(boolean)
	 * @model
	 * @generated
	 */
	boolean isUseFilter();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis3.DIS3HWInputSetting#isUseFilter <em>Use Filter</em>}' attribute.
	 * @param value the new value of the '<em>Use Filter</em>' attribute.
	 * @see #isUseFilter()
	 * @generated
	 */
	void setUseFilter(boolean value);

	/**
	 * Returns the value of the '<em><b>Filter Time</b></em>' attribute.
	 * @return the value of the '<em>Filter Time</em>' attribute.
	 * @see #setFilterTime(int)
	 * @model
	 * @generated
	 */
	int getFilterTime();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis3.DIS3HWInputSetting#getFilterTime <em>Filter Time</em>}' attribute.
	 * @param value the new value of the '<em>Filter Time</em>' attribute.
	 * @see #getFilterTime()
	 * @generated
	 */
	void setFilterTime(int value);

} // DIS3HWInputSetting
