// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.hwconfig.model.BaseModule;
import com.dravera.pas.hwconfig.model.BaseModuleCRailType;
import com.dravera.pas.hwconfig.model.BaseModuleConnectorType;
import com.dravera.pas.hwconfig.model.BaseModuleExtendedType;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.platform.model.impl.PObjectImpl;

/**
 * The base module a module is plugged on.
 * <p>
 * Its own features are kept by EMF (eGet/eSet on the features of {@link HwconfigPackage}).
 */
public class BaseModuleImpl extends PObjectImpl implements BaseModule {

	private static final long serialVersionUID = 1L;

	/**
	 * Protected, so objects are built through HwconfigFactoryImpl.createBaseModule.
	 */
	protected BaseModuleImpl() {
		super();
		// eSetClass after super() makes BASE_MODULE the instance's class, which is what makes the
		// BASE_MODULE__ features below valid for eGet and eSet.
		eSetClass(HwconfigPackage.Literals.BASE_MODULE);
	}

	@Override
	public String getBaseModuleName() {
		// Passing true for resolve only matters for references; for this attribute eGet returns
		// the stored string, or the feature's default when it was never set.
		return (String) eGet(HwconfigPackage.Literals.BASE_MODULE__BASE_MODULE_NAME, true);
	}

	@Override
	public void setBaseModuleName(String newValue) {
		// Every setter goes through the reflective eSet, so a value written by these accessors or
		// through EMF's reflective API is the same value.
		eSet(HwconfigPackage.Literals.BASE_MODULE__BASE_MODULE_NAME, newValue);
	}

	@Override
	public int getBaseModulePartNumber() {
		// The Integer from eGet is unboxed, so this feature must hold a number, never null, when
		// read.
		return (Integer) eGet(HwconfigPackage.Literals.BASE_MODULE__BASE_MODULE_PART_NUMBER, true);
	}

	@Override
	public void setBaseModulePartNumber(int newValue) {
		// The int is autoboxed for eSet, and no range check is made on the part number here.
		eSet(HwconfigPackage.Literals.BASE_MODULE__BASE_MODULE_PART_NUMBER, newValue);
	}

	@Override
	public String getBaseModuleImage() {
		return (String) eGet(HwconfigPackage.Literals.BASE_MODULE__BASE_MODULE_IMAGE, true);
	}

	@Override
	public void setBaseModuleImage(String newValue) {
		eSet(HwconfigPackage.Literals.BASE_MODULE__BASE_MODULE_IMAGE, newValue);
	}

	@Override
	public BaseModuleCRailType getCrail() {
		// The value is the model's Java enumerator; HwconfigFactoryImpl.createFromString produces
		// that enumerator when a crail value is read from its string literal.
		return (BaseModuleCRailType) eGet(HwconfigPackage.Literals.BASE_MODULE__CRAIL, true);
	}

	@Override
	public void setCrail(BaseModuleCRailType newValue) {
		eSet(HwconfigPackage.Literals.BASE_MODULE__CRAIL, newValue);
	}

	@Override
	public BaseModuleConnectorType getConnectorType() {
		// Same as the crail: an enumerator cast straight from eGet, and a string literal becomes
		// that enumerator through the factory's createFromString.
		return (BaseModuleConnectorType) eGet(HwconfigPackage.Literals.BASE_MODULE__CONNECTOR_TYPE, true);
	}

	@Override
	public void setConnectorType(BaseModuleConnectorType newValue) {
		eSet(HwconfigPackage.Literals.BASE_MODULE__CONNECTOR_TYPE, newValue);
	}

	@Override
	public BaseModuleExtendedType getExtendedType() {
		// The cast holds only while the stored value is a BaseModuleExtendedType enumerator, which
		// is what the factory's enum conversion returns.
		return (BaseModuleExtendedType) eGet(HwconfigPackage.Literals.BASE_MODULE__EXTENDED_TYPE, true);
	}

	@Override
	public void setExtendedType(BaseModuleExtendedType newValue) {
		eSet(HwconfigPackage.Literals.BASE_MODULE__EXTENDED_TYPE, newValue);
	}
}
