// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;


/**
 * An output of a module.
 */
public interface Output extends IOPoint {

	/**
	 * The identification fields mirror those on Input and Module by name; each object keeps its
	 * own copy.
	 */
	String getEquipmentID();

	void setEquipmentID(String value);

	String getLocationDescription();

	void setLocationDescription(String value);

	String getComment();

	void setComment(String value);

	String getDeviceName();

	void setDeviceName(String value);

	String getMappingVariable();

	void setMappingVariable(String value);

	boolean isDACRawValue();

	void setDACRawValue(boolean value);

	boolean isFormationOfMagnitude();

	void setFormationOfMagnitude(boolean value);

	/**
	 * Manufacturer and user scaling each combine a flag with an int gain and offset, set
	 * independently.
	 */
	boolean isManufacturerScaling();

	void setManufacturerScaling(boolean value);

	int getManufacturerScalingGain();

	void setManufacturerScalingGain(int value);

	int getManufacturerScalingOffset();

	void setManufacturerScalingOffset(int value);

	/**
	 * The switch-on behaviour is a SwitchOnType, with separate manufacturer and user int values;
	 * this interface does not pick between them.
	 */
	int getManufacturerSwitchonValue();

	void setManufacturerSwitchonValue(int value);

	boolean isSignPresentation();

	void setSignPresentation(boolean value);

	SwitchOnType getSwitchonValue();

	void setSwitchonValue(SwitchOnType value);

	boolean isUserScaling();

	void setUserScaling(boolean value);

	int getUserScalingGain();

	void setUserScalingGain(int value);

	int getUserScalingOffset();

	void setUserScalingOffset(int value);

	int getUserSwitchonValue();

	void setUserSwitchonValue(int value);

	/**
	 * The STO flag and its long delay time are stored separately, so a delay can be kept while the
	 * function is off.
	 */
	boolean isActivateFuncSTO();

	void setActivateFuncSTO(boolean value);

	boolean isActivated();

	void setActivated(boolean value);

	long getDelayTimeSTO();

	void setDelayTimeSTO(long value);

	boolean isFastSwitchOffEnabled();

	void setFastSwitchOffEnabled(boolean value);

	boolean isListResultLogicOp();

	void setListResultLogicOp(boolean value);

	/**
	 * The off-test and on-test flags are independent booleans; either, both or neither may be set.
	 */
	boolean isOffTest();

	void setOffTest(boolean value);

	boolean isOnTest();

	void setOnTest(boolean value);
}
