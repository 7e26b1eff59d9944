// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.hwconfig.model.Communication;
import com.dravera.pas.hwconfig.model.HwconfigPackage;

/**
 * A communication point (interface) of a module.
 * <p>
 * Its own features are kept by EMF (eGet/eSet on the features of {@link HwconfigPackage}).
 */
public class CommunicationImpl extends IOPointImpl implements Communication {

	private static final long serialVersionUID = 1L;

	/**
	 * Protected, so instances come from HwconfigFactoryImpl.createCommunication.
	 */
	protected CommunicationImpl() {
		super();
		// eSetClass after super() leaves COMMUNICATION as the instance's class, and that class is
		// the one the COMMUNICATION__ features below belong to.
		eSetClass(HwconfigPackage.Literals.COMMUNICATION);
	}

	@Override
	public String getEquipmentID() {
		// Each getter is a plain reflective read; the result is whatever eSet last stored, or the
		// feature's default when nothing was set.
		return (String) eGet(HwconfigPackage.Literals.COMMUNICATION__EQUIPMENT_ID, true);
	}

	@Override
	public void setEquipmentID(String newValue) {
		// No trimming or validation is done; the string is stored as given, null included.
		eSet(HwconfigPackage.Literals.COMMUNICATION__EQUIPMENT_ID, newValue);
	}

	@Override
	public String getLocationDescription() {
		return (String) eGet(HwconfigPackage.Literals.COMMUNICATION__LOCATION_DESCRIPTION, true);
	}

	@Override
	public void setLocationDescription(String newValue) {
		eSet(HwconfigPackage.Literals.COMMUNICATION__LOCATION_DESCRIPTION, newValue);
	}

	@Override
	public String getComment() {
		return (String) eGet(HwconfigPackage.Literals.COMMUNICATION__COMMENT, true);
	}

	@Override
	public void setComment(String newValue) {
		eSet(HwconfigPackage.Literals.COMMUNICATION__COMMENT, newValue);
	}

	@Override
	public String getDeviceName() {
		// The device name is stored per communication point and is not taken from the hardware
		// device's name.
		return (String) eGet(HwconfigPackage.Literals.COMMUNICATION__DEVICE_NAME, true);
	}

	@Override
	public void setDeviceName(String newValue) {
		eSet(HwconfigPackage.Literals.COMMUNICATION__DEVICE_NAME, newValue);
	}

	@Override
	public String getDefinedNamePASApplication() {
		// Reads this class's own COMMUNICATION__ feature, which differs from the
		// HWCONFIG_IM_VARIABLE feature of the same name used in HwconfigIMVariableImpl.
		return (String) eGet(HwconfigPackage.Literals.COMMUNICATION__DEFINED_NAME_PAS_APPLICATION, true);
	}

	@Override
	public void setDefinedNamePASApplication(String newValue) {
		// Stored as given, like the other string settings of the communication point.
		eSet(HwconfigPackage.Literals.COMMUNICATION__DEFINED_NAME_PAS_APPLICATION, newValue);
	}
}
