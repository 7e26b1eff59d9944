/*
 * Read-only view of one module's configuration. It covers identity and display data, physical
 * size, current production and consumption figures, operating modes and base-module
 * recommendations, all exposed through getters only.
 */
package com.dravera.pas.hwconfig.config.bean;

import java.util.Map;

public interface ModuleConfig {
	String getName();

	String getType();

	String getImage();
	
	String getDescriptionKey();

	int getDeviceId();

	double getRealWidth();

	double getRealHeight();

	/**
	 * The part number is a String here, while BaseModuleConfig exposes an int one.
	 */
	String getPartNumber();

	boolean hasTestpulses();

	int getSlotWeight();

	int getMaxPeripheryLoadCurrentConsumption();
	
	int getDefaultPeripheryLoadCurrentConsumption();

	int getCurrentProduction();

	int getCurrentConsumption();

	int getPeripheryCurrentProduction();

	int getPeripheryModuleCurrentConsumption();

	String getSupplyType();

	String getOperatingMode();

	String[] getSupportedOperatingModes();

	String[] getRecommendedBaseModules();

	String[] getNotRecommendedBaseModules();

	Map<String, String> getNamespaceCodex();
	
	double getModuleSupplyConsumptionModule();

	double getPeripherySupplyConsumptionModule();
}
