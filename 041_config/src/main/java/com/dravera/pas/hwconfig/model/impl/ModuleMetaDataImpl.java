// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.ModuleMetaData;
import com.dravera.pas.hwconfig.model.ModuleType;
import com.dravera.pas.platform.model.impl.PObjectImpl;

/**
 * What the module catalogue says about a module: its device id, name, order number, type and limits.
 * <p>
 * Its own features are kept by EMF (eGet/eSet on the features of {@link HwconfigPackage}).
 */
public class ModuleMetaDataImpl extends PObjectImpl implements ModuleMetaData {

	private static final long serialVersionUID = 1L;

	protected ModuleMetaDataImpl() {
		super();
		// Replaces the class PObjectImpl's constructor left, so the MODULE_META_DATA__ features
		// below are the ones eGet and eSet accept on this object.
		eSetClass(HwconfigPackage.Literals.MODULE_META_DATA);
	}

	@Override
	public int getDeviceId() {
		// Unboxing cast: an unset device id reads back as the attribute's default value rather
		// than null.
		return (Integer) eGet(HwconfigPackage.Literals.MODULE_META_DATA__DEVICE_ID, true);
	}

	@Override
	public void setDeviceId(int newValue) {
		// The int is boxed to Integer for eSet; a later getDeviceId returns the same number.
		eSet(HwconfigPackage.Literals.MODULE_META_DATA__DEVICE_ID, newValue);
	}

	@Override
	public String getModuleName() {
		// A string attribute: resolve true has no effect here, and an unset name can come back
		// null.
		return (String) eGet(HwconfigPackage.Literals.MODULE_META_DATA__MODULE_NAME, true);
	}

	@Override
	public void setModuleName(String newValue) {
		eSet(HwconfigPackage.Literals.MODULE_META_DATA__MODULE_NAME, newValue);
	}

	@Override
	public String getOrderNumber() {
		return (String) eGet(HwconfigPackage.Literals.MODULE_META_DATA__ORDER_NUMBER, true);
	}

	@Override
	public void setOrderNumber(String newValue) {
		eSet(HwconfigPackage.Literals.MODULE_META_DATA__ORDER_NUMBER, newValue);
	}

	@Override
	public ModuleType getModuleType() {
		// The cast is to the ModuleType enum; the value is one of its literals, or the attribute's
		// default when unset.
		return (ModuleType) eGet(HwconfigPackage.Literals.MODULE_META_DATA__MODULE_TYPE, true);
	}

	@Override
	public void setModuleType(ModuleType newValue) {
		eSet(HwconfigPackage.Literals.MODULE_META_DATA__MODULE_TYPE, newValue);
	}

	@Override
	public int getSlotWeight() {
		// Slot weight and the maximum periphery current below are stored numbers; nothing in this
		// class checks their range, so any int set is read back unchanged.
		return (Integer) eGet(HwconfigPackage.Literals.MODULE_META_DATA__SLOT_WEIGHT, true);
	}

	@Override
	public void setSlotWeight(int newValue) {
		eSet(HwconfigPackage.Literals.MODULE_META_DATA__SLOT_WEIGHT, newValue);
	}

	@Override
	public int getMaxPeripheryCurrentConsumption() {
		return (Integer) eGet(HwconfigPackage.Literals.MODULE_META_DATA__MAX_PERIPHERY_CURRENT_CONSUMPTION, true);
	}

	@Override
	public void setMaxPeripheryCurrentConsumption(int newValue) {
		eSet(HwconfigPackage.Literals.MODULE_META_DATA__MAX_PERIPHERY_CURRENT_CONSUMPTION, newValue);
	}

	@Override
	public String getLocation() {
		// Location is a string of its own, apart from a module's location description; setting one
		// leaves the other unchanged.
		return (String) eGet(HwconfigPackage.Literals.MODULE_META_DATA__LOCATION, true);
	}

	@Override
	public void setLocation(String newValue) {
		eSet(HwconfigPackage.Literals.MODULE_META_DATA__LOCATION, newValue);
	}

	@Override
	public String getScopeRef() {
		// The scope, text, prio and action-pack refs are plain strings, not EMF references, so no
		// proxy is resolved and this class checks nothing about what they name.
		return (String) eGet(HwconfigPackage.Literals.MODULE_META_DATA__SCOPE_REF, true);
	}

	@Override
	public void setScopeRef(String newValue) {
		eSet(HwconfigPackage.Literals.MODULE_META_DATA__SCOPE_REF, newValue);
	}

	@Override
	public String getTextRef() {
		return (String) eGet(HwconfigPackage.Literals.MODULE_META_DATA__TEXT_REF, true);
	}

	@Override
	public void setTextRef(String newValue) {
		eSet(HwconfigPackage.Literals.MODULE_META_DATA__TEXT_REF, newValue);
	}

	@Override
	public String getPrioRef() {
		return (String) eGet(HwconfigPackage.Literals.MODULE_META_DATA__PRIO_REF, true);
	}

	@Override
	public void setPrioRef(String newValue) {
		eSet(HwconfigPackage.Literals.MODULE_META_DATA__PRIO_REF, newValue);
	}

	@Override
	public String getActionPackRef() {
		return (String) eGet(HwconfigPackage.Literals.MODULE_META_DATA__ACTION_PACK_REF, true);
	}

	@Override
	public void setActionPackRef(String newValue) {
		eSet(HwconfigPackage.Literals.MODULE_META_DATA__ACTION_PACK_REF, newValue);
	}

	@Override
	public String getModuleImage() {
		// Like the refs above, the image is kept as a string.
		return (String) eGet(HwconfigPackage.Literals.MODULE_META_DATA__MODULE_IMAGE, true);
	}

	@Override
	public void setModuleImage(String newValue) {
		eSet(HwconfigPackage.Literals.MODULE_META_DATA__MODULE_IMAGE, newValue);
	}
}
