// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.hwconfig.model.BaseModule;
import com.dravera.pas.hwconfig.model.Communication;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleMetaData;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.model.impl.PObjectImpl;
import org.eclipse.emf.common.util.EList;

/**
 * A module of the hardware configuration.
 * <p>
 * Its own features are kept by EMF (eGet/eSet on the features of {@link HwconfigPackage}).
 */
public abstract class ModuleImpl extends PObjectImpl implements Module {

	private static final long serialVersionUID = 1L;

	protected ModuleImpl() {
		super();
		// A subclass constructor, such as PowerModuleImpl's, calls eSetClass again after this one
		// returns, so the class set last decides which features eGet and eSet accept.
		eSetClass(HwconfigPackage.Literals.MODULE);
	}

	@Override
	public int getSlotNumber() {
		// The unboxing cast needs a non-null Integer; an unset int attribute reads back as the
		// attribute's default value rather than null.
		return (Integer) eGet(HwconfigPackage.Literals.MODULE__SLOT_NUMBER, true);
	}

	@Override
	public void setSlotNumber(int newValue) {
		eSet(HwconfigPackage.Literals.MODULE__SLOT_NUMBER, newValue);
	}

	@Override
	public int getSyncSlotNumber() {
		return (Integer) eGet(HwconfigPackage.Literals.MODULE__SYNC_SLOT_NUMBER, true);
	}

	@Override
	public void setSyncSlotNumber(int newValue) {
		eSet(HwconfigPackage.Literals.MODULE__SYNC_SLOT_NUMBER, newValue);
	}

	@Override
	public int getLogicalPosition() {
		return (Integer) eGet(HwconfigPackage.Literals.MODULE__LOGICAL_POSITION, true);
	}

	@Override
	public void setLogicalPosition(int newValue) {
		eSet(HwconfigPackage.Literals.MODULE__LOGICAL_POSITION, newValue);
	}

	@Override
	public String getProductClass() {
		return (String) eGet(HwconfigPackage.Literals.MODULE__PRODUCT_CLASS, true);
	}

	@Override
	public void setProductClass(String newValue) {
		eSet(HwconfigPackage.Literals.MODULE__PRODUCT_CLASS, newValue);
	}

	@Override
	public String getEquipmentID() {
		return (String) eGet(HwconfigPackage.Literals.MODULE__EQUIPMENT_ID, true);
	}

	@Override
	public void setEquipmentID(String newValue) {
		eSet(HwconfigPackage.Literals.MODULE__EQUIPMENT_ID, newValue);
	}

	@Override
	public String getLocationDescription() {
		return (String) eGet(HwconfigPackage.Literals.MODULE__LOCATION_DESCRIPTION, true);
	}

	@Override
	public void setLocationDescription(String newValue) {
		eSet(HwconfigPackage.Literals.MODULE__LOCATION_DESCRIPTION, newValue);
	}

	@Override
	public String getComment() {
		return (String) eGet(HwconfigPackage.Literals.MODULE__COMMENT, true);
	}

	@Override
	public void setComment(String newValue) {
		eSet(HwconfigPackage.Literals.MODULE__COMMENT, newValue);
	}

	@Override
	public String getDeviceName() {
		// The read goes through the eGet override below, so the result may come from the hardware
		// device rather than from the stored value.
		return (String) eGet(HwconfigPackage.Literals.MODULE__DEVICE_NAME, true);
	}

	/**
	 * The module's device name is its device's, as its hardware configuration's name is, so a
	 * renamed device's modules carry the device's name (in the getter and in the properties).
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Only the device-name feature triggers the device lookup; every other feature ID skips
		// HwconfigModelUtils and goes straight to the stored value.
		HardwareDevice hardwareDevice = eClass().getEStructuralFeature(featureID) == HwconfigPackage.Literals.MODULE__DEVICE_NAME
				? HwconfigModelUtils.getHardwareDevice(this) : null;
		// The device and its parent link must both be non-null for the device's name to win;
		// otherwise, for example when no device is found, the value stored by setDeviceName is
		// returned.
		return hardwareDevice != null && hardwareDevice.getParentLink() != null ? hardwareDevice.getName()
				: super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void setDeviceName(String newValue) {
		// Stores the value, but while the module's device has a parent link, reads return the
		// device's name instead, so the stored value is only seen once that link is gone.
		eSet(HwconfigPackage.Literals.MODULE__DEVICE_NAME, newValue);
	}

	@Override
	public String getIPAddress() {
		return (String) eGet(HwconfigPackage.Literals.MODULE__IP_ADDRESS, true);
	}

	@Override
	public void setIPAddress(String newValue) {
		eSet(HwconfigPackage.Literals.MODULE__IP_ADDRESS, newValue);
	}

	@Override
	public ModuleMetaData getMetaData() {
		// A single reference kept by EMF; setMetaData with null leaves the module without
		// metadata.
		return (ModuleMetaData) eGet(HwconfigPackage.Literals.MODULE__META_DATA, true);
	}

	@Override
	public void setMetaData(ModuleMetaData newValue) {
		eSet(HwconfigPackage.Literals.MODULE__META_DATA, newValue);
	}

	@Override
	public BaseModule getBaseModule() {
		// With resolve true, a proxy base module is resolved before it is returned.
		return (BaseModule) eGet(HwconfigPackage.Literals.MODULE__BASE_MODULE, true);
	}

	@Override
	public void setBaseModule(BaseModule newValue) {
		eSet(HwconfigPackage.Literals.MODULE__BASE_MODULE, newValue);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<BaseModule> getSupportedBaseModules() {
		return (EList<BaseModule>) eGet(HwconfigPackage.Literals.MODULE__SUPPORTED_BASE_MODULES, true);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<String> getRecommendedBaseModules() {
		// Holds base module names as strings, not references; isRecommended matches them against
		// getBaseModuleName.
		return (EList<String>) eGet(HwconfigPackage.Literals.MODULE__RECOMMENDED_BASE_MODULES, true);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<Structure> getStructures() {
		return (EList<Structure>) eGet(HwconfigPackage.Literals.MODULE__STRUCTURES, true);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<Communication> getCommunications() {
		return (EList<Communication>) eGet(HwconfigPackage.Literals.MODULE__COMMUNICATIONS, true);
	}

	@Override
	public boolean isRecommended(BaseModule baseModule) {
		// An empty list means no restriction: every base module counts as recommended, even null.
		if (getRecommendedBaseModules().isEmpty()) {
			return true;
		}
		// Matching is by name with equals; with recommended names "A" and "B", a base module named
		// "B" yields true, one named "C" false, and null false.
		return baseModule != null && getRecommendedBaseModules().contains(baseModule.getBaseModuleName());
	}
}
