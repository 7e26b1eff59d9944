// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;

import org.eclipse.emf.common.util.EList;

/**
 * An input/output module.
 */
public interface IOModule extends Module {

	/**
	 * Neither list has a setter, so inputs and outputs are changed only through the returned
	 * EList.
	 */
	EList<Input> getInputs();

	EList<Output> getOutputs();

	String getSlid();

	void setSlid(String value);

	/**
	 * The current consumption is a plain int; nothing in this interface compares it with the
	 * maximum kept in ModuleMetaData.
	 */
	int getPeripheryModuleCurrentConsumption();

	void setPeripheryModuleCurrentConsumption(int value);

	boolean isEfaiTestValueEnabled();

	void setEfaiTestValueEnabled(boolean value);

	FCUModuleModeType getFcuModuleMode();

	void setFcuModuleMode(FCUModuleModeType value);

	/**
	 * Four filter-time properties cover overlapping input ranges (I00 to I03, I00 to I11, I00 to
	 * I07, I08 to I11); each has its own accessors and nothing here links one to another.
	 */
	FilterType getFilterTimeI00ToI03();

	void setFilterTimeI00ToI03(FilterType value);

	FilterType getFilterTimeI00ToI11();

	void setFilterTimeI00ToI11(FilterType value);

	/**
	 * This accessor pair writes "to" in lower case, unlike its siblings, so callers must use the
	 * names exactly as declared.
	 */
	FilterType getFilterTimeI00toI07();

	void setFilterTimeI00toI07(FilterType value);

	FilterType getFilterTimeI08ToI11();

	void setFilterTimeI08ToI11(FilterType value);

	ModuleOperatingModeType getModuleOperatingMode();

	void setModuleOperatingMode(ModuleOperatingModeType value);

	/**
	 * The value is one of the two OverrunDistance constants, SHORT or LONG.
	 */
	OverrunDistance getOverRunDistanceForProtectionArea();

	void setOverRunDistanceForProtectionArea(OverrunDistance value);

	PulseStretchType getPulseStretchingTimeI00ToI07();

	void setPulseStretchingTimeI00ToI07(PulseStretchType value);

	boolean isReceiverPosition();

	void setReceiverPosition(boolean value);

	/**
	 * Forgets the base modules this module supports, so that the module setup fills them anew
	 * for the module's (changed) product class.
	 */
	void resetSupportedBaseModules();
}
