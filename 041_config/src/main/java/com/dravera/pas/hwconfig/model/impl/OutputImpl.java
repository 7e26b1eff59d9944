// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.SwitchOnType;

/**
 * An output of a module.
 * <p>
 * Its own features are kept by EMF (eGet/eSet on the features of {@link HwconfigPackage}).
 */
public class OutputImpl extends IOPointImpl implements Output {

	private static final long serialVersionUID = 1L;

	protected OutputImpl() {
		super();
		// Runs after IOPointImpl's constructor, so OUTPUT, set last, decides which features this
		// object accepts.
		eSetClass(HwconfigPackage.Literals.OUTPUT);
	}

	@Override
	public String getEquipmentID() {
		// Reads OUTPUT__EQUIPMENT_ID, a feature of the output itself, not the module's equipment
		// ID; the two are stored and set independently.
		return (String) eGet(HwconfigPackage.Literals.OUTPUT__EQUIPMENT_ID, true);
	}

	@Override
	public void setEquipmentID(String newValue) {
		eSet(HwconfigPackage.Literals.OUTPUT__EQUIPMENT_ID, newValue);
	}

	@Override
	public String getLocationDescription() {
		return (String) eGet(HwconfigPackage.Literals.OUTPUT__LOCATION_DESCRIPTION, true);
	}

	@Override
	public void setLocationDescription(String newValue) {
		eSet(HwconfigPackage.Literals.OUTPUT__LOCATION_DESCRIPTION, newValue);
	}

	@Override
	public String getComment() {
		return (String) eGet(HwconfigPackage.Literals.OUTPUT__COMMENT, true);
	}

	@Override
	public void setComment(String newValue) {
		eSet(HwconfigPackage.Literals.OUTPUT__COMMENT, newValue);
	}

	@Override
	public String getDeviceName() {
		// This class adds no eGet override, so, unlike a module's, the output's device name is not
		// taken from the hardware device here.
		return (String) eGet(HwconfigPackage.Literals.OUTPUT__DEVICE_NAME, true);
	}

	@Override
	public void setDeviceName(String newValue) {
		eSet(HwconfigPackage.Literals.OUTPUT__DEVICE_NAME, newValue);
	}

	@Override
	public String getMappingVariable() {
		// The mapping variable is a plain string, not an EMF reference, so nothing here resolves
		// or checks the variable it names.
		return (String) eGet(HwconfigPackage.Literals.OUTPUT__MAPPING_VARIABLE, true);
	}

	@Override
	public void setMappingVariable(String newValue) {
		eSet(HwconfigPackage.Literals.OUTPUT__MAPPING_VARIABLE, newValue);
	}

	@Override
	public boolean isDACRawValue() {
		// Boolean getters unbox the stored Boolean; an unset flag reads back as the attribute's
		// default value.
		return (Boolean) eGet(HwconfigPackage.Literals.OUTPUT__DAC_RAW_VALUE, true);
	}

	@Override
	public void setDACRawValue(boolean newValue) {
		eSet(HwconfigPackage.Literals.OUTPUT__DAC_RAW_VALUE, newValue);
	}

	@Override
	public boolean isFormationOfMagnitude() {
		// Formation of magnitude and sign presentation are stored as separate flags; setting one
		// leaves the other as it was.
		return (Boolean) eGet(HwconfigPackage.Literals.OUTPUT__FORMATION_OF_MAGNITUDE, true);
	}

	@Override
	public void setFormationOfMagnitude(boolean newValue) {
		eSet(HwconfigPackage.Literals.OUTPUT__FORMATION_OF_MAGNITUDE, newValue);
	}

	@Override
	public boolean isManufacturerScaling() {
		// Manufacturer scaling has its own flag, gain, offset and switch-on value, kept apart from
		// the user-scaling set below; switching the flag does not touch the numbers.
		return (Boolean) eGet(HwconfigPackage.Literals.OUTPUT__MANUFACTURER_SCALING, true);
	}

	@Override
	public void setManufacturerScaling(boolean newValue) {
		eSet(HwconfigPackage.Literals.OUTPUT__MANUFACTURER_SCALING, newValue);
	}

	@Override
	public int getManufacturerScalingGain() {
		return (Integer) eGet(HwconfigPackage.Literals.OUTPUT__MANUFACTURER_SCALING_GAIN, true);
	}

	@Override
	public void setManufacturerScalingGain(int newValue) {
		// No range check: any int, including a negative gain or zero, is stored as given.
		eSet(HwconfigPackage.Literals.OUTPUT__MANUFACTURER_SCALING_GAIN, newValue);
	}

	@Override
	public int getManufacturerScalingOffset() {
		return (Integer) eGet(HwconfigPackage.Literals.OUTPUT__MANUFACTURER_SCALING_OFFSET, true);
	}

	@Override
	public void setManufacturerScalingOffset(int newValue) {
		eSet(HwconfigPackage.Literals.OUTPUT__MANUFACTURER_SCALING_OFFSET, newValue);
	}

	@Override
	public int getManufacturerSwitchonValue() {
		// An int switch-on value, separate from the SwitchOnType read by getSwitchonValue; both
		// can be set at once and neither is derived from the other.
		return (Integer) eGet(HwconfigPackage.Literals.OUTPUT__MANUFACTURER_SWITCHON_VALUE, true);
	}

	@Override
	public void setManufacturerSwitchonValue(int newValue) {
		eSet(HwconfigPackage.Literals.OUTPUT__MANUFACTURER_SWITCHON_VALUE, newValue);
	}

	@Override
	public boolean isSignPresentation() {
		return (Boolean) eGet(HwconfigPackage.Literals.OUTPUT__SIGN_PRESENTATION, true);
	}

	@Override
	public void setSignPresentation(boolean newValue) {
		eSet(HwconfigPackage.Literals.OUTPUT__SIGN_PRESENTATION, newValue);
	}

	@Override
	public SwitchOnType getSwitchonValue() {
		return (SwitchOnType) eGet(HwconfigPackage.Literals.OUTPUT__SWITCHON_VALUE, true);
	}

	@Override
	public void setSwitchonValue(SwitchOnType newValue) {
		eSet(HwconfigPackage.Literals.OUTPUT__SWITCHON_VALUE, newValue);
	}

	@Override
	public boolean isUserScaling() {
		// User scaling is read and written independently of manufacturer scaling; which set
		// applies is not decided in this class.
		return (Boolean) eGet(HwconfigPackage.Literals.OUTPUT__USER_SCALING, true);
	}

	@Override
	public void setUserScaling(boolean newValue) {
		eSet(HwconfigPackage.Literals.OUTPUT__USER_SCALING, newValue);
	}

	@Override
	public int getUserScalingGain() {
		return (Integer) eGet(HwconfigPackage.Literals.OUTPUT__USER_SCALING_GAIN, true);
	}

	@Override
	public void setUserScalingGain(int newValue) {
		eSet(HwconfigPackage.Literals.OUTPUT__USER_SCALING_GAIN, newValue);
	}

	@Override
	public int getUserScalingOffset() {
		return (Integer) eGet(HwconfigPackage.Literals.OUTPUT__USER_SCALING_OFFSET, true);
	}

	@Override
	public void setUserScalingOffset(int newValue) {
		// Offset, gain and switch-on value are stored one by one, so a reader between two setter
		// calls may see a new gain with an old offset.
		eSet(HwconfigPackage.Literals.OUTPUT__USER_SCALING_OFFSET, newValue);
	}

	@Override
	public int getUserSwitchonValue() {
		return (Integer) eGet(HwconfigPackage.Literals.OUTPUT__USER_SWITCHON_VALUE, true);
	}

	@Override
	public void setUserSwitchonValue(int newValue) {
		eSet(HwconfigPackage.Literals.OUTPUT__USER_SWITCHON_VALUE, newValue);
	}

	@Override
	public boolean isActivateFuncSTO() {
		return (Boolean) eGet(HwconfigPackage.Literals.OUTPUT__ACTIVATE_FUNC_STO, true);
	}

	@Override
	public void setActivateFuncSTO(boolean newValue) {
		// STO activation, its delay time and fast switch-off are separate features; setting the
		// flag stores nothing else and checks no delay.
		eSet(HwconfigPackage.Literals.OUTPUT__ACTIVATE_FUNC_STO, newValue);
	}

	@Override
	public boolean isActivated() {
		return (Boolean) eGet(HwconfigPackage.Literals.OUTPUT__ACTIVATED, true);
	}

	@Override
	public void setActivated(boolean newValue) {
		// Each setter goes through eSet, so adapters attached to this output, such as an item
		// provider, receive a change notification.
		eSet(HwconfigPackage.Literals.OUTPUT__ACTIVATED, newValue);
	}

	@Override
	public long getDelayTimeSTO() {
		// Cast to Long, the box of the long passed to setDelayTimeSTO, so the value round-trips
		// unchanged.
		return (Long) eGet(HwconfigPackage.Literals.OUTPUT__DELAY_TIME_STO, true);
	}

	@Override
	public void setDelayTimeSTO(long newValue) {
		eSet(HwconfigPackage.Literals.OUTPUT__DELAY_TIME_STO, newValue);
	}

	@Override
	public boolean isFastSwitchOffEnabled() {
		return (Boolean) eGet(HwconfigPackage.Literals.OUTPUT__FAST_SWITCH_OFF_ENABLED, true);
	}

	@Override
	public void setFastSwitchOffEnabled(boolean newValue) {
		eSet(HwconfigPackage.Literals.OUTPUT__FAST_SWITCH_OFF_ENABLED, newValue);
	}

	@Override
	public boolean isListResultLogicOp() {
		return (Boolean) eGet(HwconfigPackage.Literals.OUTPUT__LIST_RESULT_LOGIC_OP, true);
	}

	@Override
	public void setListResultLogicOp(boolean newValue) {
		eSet(HwconfigPackage.Literals.OUTPUT__LIST_RESULT_LOGIC_OP, newValue);
	}

	@Override
	public boolean isOffTest() {
		return (Boolean) eGet(HwconfigPackage.Literals.OUTPUT__OFF_TEST, true);
	}

	@Override
	public void setOffTest(boolean newValue) {
		// The off test and on test are two independent flags; both may be true together.
		eSet(HwconfigPackage.Literals.OUTPUT__OFF_TEST, newValue);
	}

	@Override
	public boolean isOnTest() {
		return (Boolean) eGet(HwconfigPackage.Literals.OUTPUT__ON_TEST, true);
	}

	@Override
	public void setOnTest(boolean newValue) {
		eSet(HwconfigPackage.Literals.OUTPUT__ON_TEST, newValue);
	}
}
