// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.hwconfig.model.FCUModuleModeType;
import com.dravera.pas.hwconfig.model.FilterType;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.ModuleOperatingModeType;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.OverrunDistance;
import com.dravera.pas.hwconfig.model.PulseStretchType;
import org.eclipse.emf.common.util.EList;

/**
 * An input/output module.
 * <p>
 * Its own features are kept by EMF (eGet/eSet on the features of {@link HwconfigPackage}).
 */
public class IOModuleImpl extends ModuleImpl implements IOModule {

	/**
	 * Fixed serialization version of this class; anything serialized with it must keep the same
	 * value for Java deserialization to accept it.
	 */
	private static final long serialVersionUID = 1L;

	protected IOModuleImpl() {
		super();
		// Runs after the ModuleImpl constructor, so the class set here replaces whatever the
		// superclass chose. Every IO_MODULE__ feature below is looked up against this class, so
		// eGet and eSet need this call to have run first.
		eSetClass(HwconfigPackage.Literals.IO_MODULE);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<Input> getInputs() {
		// Returns the live EList held by the model, not a snapshot, so adding or removing inputs
		// through it changes this module directly. The cast is unchecked because eGet returns
		// Object, and true asks EMF to resolve proxies before returning.
		return (EList<Input>) eGet(HwconfigPackage.Literals.IO_MODULE__INPUTS, true);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<Output> getOutputs() {
		// Same contract as getInputs, for the outputs: the live list is returned, so edits through
		// it go straight into the model.
		return (EList<Output>) eGet(HwconfigPackage.Literals.IO_MODULE__OUTPUTS, true);
	}

	@Override
	public String getSlid() {
		return (String) eGet(HwconfigPackage.Literals.IO_MODULE__SLID, true);
	}

	@Override
	public void setSlid(String newValue) {
		eSet(HwconfigPackage.Literals.IO_MODULE__SLID, newValue);
	}

	@Override
	public int getPeripheryModuleCurrentConsumption() {
		// eGet yields a boxed Integer that is unboxed by this cast. The value stored under this
		// feature must therefore be a non-null Integer; a Long stored reflectively would fail
		// here.
		return (Integer) eGet(HwconfigPackage.Literals.IO_MODULE__PERIPHERY_MODULE_CURRENT_CONSUMPTION, true);
	}

	@Override
	public void setPeripheryModuleCurrentConsumption(int newValue) {
		// The int is boxed to Integer on the way into eSet, which matches the cast the getter
		// performs.
		eSet(HwconfigPackage.Literals.IO_MODULE__PERIPHERY_MODULE_CURRENT_CONSUMPTION, newValue);
	}

	@Override
	public boolean isEfaiTestValueEnabled() {
		// The getter unboxes, so a non-null Boolean must be stored under this feature.
		return (Boolean) eGet(HwconfigPackage.Literals.IO_MODULE__EFAI_TEST_VALUE_ENABLED, true);
	}

	@Override
	public void setEfaiTestValueEnabled(boolean newValue) {
		eSet(HwconfigPackage.Literals.IO_MODULE__EFAI_TEST_VALUE_ENABLED, newValue);
	}

	@Override
	public FCUModuleModeType getFcuModuleMode() {
		return (FCUModuleModeType) eGet(HwconfigPackage.Literals.IO_MODULE__FCU_MODULE_MODE, true);
	}

	@Override
	public void setFcuModuleMode(FCUModuleModeType newValue) {
		eSet(HwconfigPackage.Literals.IO_MODULE__FCU_MODULE_MODE, newValue);
	}

	@Override
	public FilterType getFilterTimeI00ToI03() {
		// The four filter-time features cover the input ranges I00–I03, I00–I11, I00–I07 and
		// I08–I11. Each is stored on its own, and these accessors do nothing to keep overlapping
		// ranges consistent with each other.
		return (FilterType) eGet(HwconfigPackage.Literals.IO_MODULE__FILTER_TIME_I00_TO_I03, true);
	}

	@Override
	public void setFilterTimeI00ToI03(FilterType newValue) {
		eSet(HwconfigPackage.Literals.IO_MODULE__FILTER_TIME_I00_TO_I03, newValue);
	}

	@Override
	public FilterType getFilterTimeI00ToI11() {
		return (FilterType) eGet(HwconfigPackage.Literals.IO_MODULE__FILTER_TIME_I00_TO_I11, true);
	}

	@Override
	public void setFilterTimeI00ToI11(FilterType newValue) {
		eSet(HwconfigPackage.Literals.IO_MODULE__FILTER_TIME_I00_TO_I11, newValue);
	}

	@Override
	public FilterType getFilterTimeI00toI07() {
		// The package constant is spelled IO_MODULE__FILTER_TIME_I0_0TO_I07, unlike the method
		// name, so any lookup of this feature must use that spelling.
		return (FilterType) eGet(HwconfigPackage.Literals.IO_MODULE__FILTER_TIME_I0_0TO_I07, true);
	}

	@Override
	public void setFilterTimeI00toI07(FilterType newValue) {
		eSet(HwconfigPackage.Literals.IO_MODULE__FILTER_TIME_I0_0TO_I07, newValue);
	}

	@Override
	public FilterType getFilterTimeI08ToI11() {
		return (FilterType) eGet(HwconfigPackage.Literals.IO_MODULE__FILTER_TIME_I08_TO_I11, true);
	}

	@Override
	public void setFilterTimeI08ToI11(FilterType newValue) {
		eSet(HwconfigPackage.Literals.IO_MODULE__FILTER_TIME_I08_TO_I11, newValue);
	}

	@Override
	public ModuleOperatingModeType getModuleOperatingMode() {
		return (ModuleOperatingModeType) eGet(HwconfigPackage.Literals.IO_MODULE__MODULE_OPERATING_MODE, true);
	}

	@Override
	public void setModuleOperatingMode(ModuleOperatingModeType newValue) {
		eSet(HwconfigPackage.Literals.IO_MODULE__MODULE_OPERATING_MODE, newValue);
	}

	@Override
	public OverrunDistance getOverRunDistanceForProtectionArea() {
		return (OverrunDistance) eGet(HwconfigPackage.Literals.IO_MODULE__OVER_RUN_DISTANCE_FOR_PROTECTION_AREA, true);
	}

	@Override
	public void setOverRunDistanceForProtectionArea(OverrunDistance newValue) {
		eSet(HwconfigPackage.Literals.IO_MODULE__OVER_RUN_DISTANCE_FOR_PROTECTION_AREA, newValue);
	}

	@Override
	public PulseStretchType getPulseStretchingTimeI00ToI07() {
		return (PulseStretchType) eGet(HwconfigPackage.Literals.IO_MODULE__PULSE_STRETCHING_TIME_I00_TO_I07, true);
	}

	@Override
	public void setPulseStretchingTimeI00ToI07(PulseStretchType newValue) {
		eSet(HwconfigPackage.Literals.IO_MODULE__PULSE_STRETCHING_TIME_I00_TO_I07, newValue);
	}

	@Override
	public boolean isReceiverPosition() {
		// The getter unboxes a Boolean, like isEfaiTestValueEnabled, so the stored value must be
		// non-null.
		return (Boolean) eGet(HwconfigPackage.Literals.IO_MODULE__RECEIVER_POSITION, true);
	}

	@Override
	public void setReceiverPosition(boolean newValue) {
		eSet(HwconfigPackage.Literals.IO_MODULE__RECEIVER_POSITION, newValue);
	}

	@Override
	public void resetSupportedBaseModules() {
		// Clears both inherited lists in place, through the live ELists their getters return. The
		// recommended list is emptied as well, so after this call neither list holds anything
		// until it is refilled.
		getSupportedBaseModules().clear();
		getRecommendedBaseModules().clear();
	}
}
