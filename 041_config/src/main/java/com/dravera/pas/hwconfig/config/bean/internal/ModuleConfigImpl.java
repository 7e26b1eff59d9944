/*
 * Mutable holder implementing ModuleConfig: each private field is filled through its setter and
 * read back through the matching interface getter, with no validation or derived values. Fields
 * that are never set keep Java defaults, so numbers read 0, the boolean reads false, and strings
 * and the map read null. The three array getters are the only ones that substitute a value,
 * returning a fresh empty array while their field is null.
 */
package com.dravera.pas.hwconfig.config.bean.internal;

import com.dravera.pas.hwconfig.config.bean.ModuleConfig;

import java.util.Map;

public class ModuleConfigImpl implements ModuleConfig {

	private String name;
	private String type;
	private String image;
	private String descriptionKey;
	private int deviceId;
	private double realWidth;
	private double realHeight;
	/**
	 * Held as a String, unlike the int part number of BaseModuleConfigImpl, so the two kinds of
	 * part number cannot be compared directly as values.
	 */
	private String partNumber;
	/**
	 * Read through hasTestpulses rather than a get-prefixed getter; the matching setter is
	 * setTestpulses.
	 */
	private boolean testpulses;
	private int slotWeight;
	/**
	 * The default and maximum periphery load values are stored independently, and this class
	 * enforces no relation between them.
	 */
	private int defaultPeripheryLoadCurrentConsumption;
	private int maxPeripheryLoadCurrentConsumption;
	/**
	 * The four current figures are plain ints that are set and returned as given; no sum or
	 * balance is computed here.
	 */
	private int currentProduction;
	private int currentConsumption;
	private int peripheryCurrentProduction;
	private int peripheryModuleCurrentConsumption;
	private String supplyType;
	private String operatingMode;
	/**
	 * The arrays are stored and returned as the same instance, so changes made to a returned
	 * non-empty array show up in later getter calls.
	 */
	private String[] supportedOperatingModes;
	private String[] recommendedBaseModules;
	private String[] notRecommendedBaseModules;
	/**
	 * The map reference is kept as given and, unlike the arrays, is returned as null when it was
	 * never set.
	 */
	private Map<String, String> namespaceCodex;
	/**
	 * Both supply consumption values are doubles, while the other consumption figures are ints.
	 */
	private double moduleSupplyConsumptionModule;
	private double peripherySupplyConsumptionModule;

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getType() {
		return type;
	}

	@Override
	public String getImage() {
		return image;
	}

	@Override
	public String getDescriptionKey() {
		return descriptionKey;
	}

	@Override
	public int getDeviceId() {
		return deviceId;
	}

	@Override
	public double getRealWidth() {
		return realWidth;
	}

	@Override
	public double getRealHeight() {
		return realHeight;
	}

	@Override
	public String getPartNumber() {
		return partNumber;
	}

	@Override
	public boolean hasTestpulses() {
		return testpulses;
	}

	@Override
	public int getSlotWeight() {
		return slotWeight;
	}

	@Override
	public int getMaxPeripheryLoadCurrentConsumption() {
		return maxPeripheryLoadCurrentConsumption;
	}

	@Override
	public int getDefaultPeripheryLoadCurrentConsumption() {
		return defaultPeripheryLoadCurrentConsumption;
	}

	@Override
	public int getCurrentProduction() {
		return currentProduction;
	}

	@Override
	public int getCurrentConsumption() {
		return currentConsumption;
	}

	@Override
	public int getPeripheryCurrentProduction() {
		return peripheryCurrentProduction;
	}

	@Override
	public int getPeripheryModuleCurrentConsumption() {
		return peripheryModuleCurrentConsumption;
	}

	@Override
	public String getSupplyType() {
		return supplyType;
	}

	@Override
	public String getOperatingMode() {
		return operatingMode;
	}

	@Override
	public String[] getSupportedOperatingModes() {
		// A null field yields a new zero-length array on each call, so callers can loop without a
		// null check. For example, before setSupportedOperatingModes is called, the result has
		// length 0.
		return supportedOperatingModes == null ? new String[0] : supportedOperatingModes;
	}

	@Override
	public String[] getRecommendedBaseModules() {
		// Same null-to-empty fallback as for the operating modes.
		return recommendedBaseModules == null ? new String[0] : recommendedBaseModules;
	}

	@Override
	public String[] getNotRecommendedBaseModules() {
		// Same null-to-empty fallback, so an unset list reads as no excluded base modules.
		return notRecommendedBaseModules == null ? new String[0] : notRecommendedBaseModules;
	}

	@Override
	public Map<String, String> getNamespaceCodex() {
		// There is no empty-map fallback here: callers get null until setNamespaceCodex has been
		// called.
		return namespaceCodex;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setDescriptionKey(String descriptionKey) {
		this.descriptionKey = descriptionKey;
	}

	public void setDeviceId(int deviceId) {
		this.deviceId = deviceId;
	}

	public void setSupplyType(String supplyType) {
		this.supplyType = supplyType;
	}

	public void setOperatingMode(String operatingMode) {
		this.operatingMode = operatingMode;
	}

	/**
	 * Keeps the caller's array itself; passing null brings back the getter's empty-array result.
	 */
	public void setSupportedOperatingModes(String[] supportedOperatingModes) {
		this.supportedOperatingModes = supportedOperatingModes;
	}

	public void setRealWidth(double realWidth) {
		this.realWidth = realWidth;
	}

	public void setRealHeight(double realHeight) {
		this.realHeight = realHeight;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public void setTestpulses(boolean testpulses) {
		this.testpulses = testpulses;
	}

	public void setSlotWeight(int slotWeight) {
		this.slotWeight = slotWeight;
	}

	public void setMaxPeripheryLoadCurrentConsumption(int maxPeripheryLoadCurrentConsumption) {
		this.maxPeripheryLoadCurrentConsumption = maxPeripheryLoadCurrentConsumption;
	}

	public void setDefaultPeripheryLoadCurrentConsumption(int defaultPeripheryLoadCurrentConsumption) {
		this.defaultPeripheryLoadCurrentConsumption = defaultPeripheryLoadCurrentConsumption;
	}

	public void setCurrentProduction(int currentProduction) {
		this.currentProduction = currentProduction;
	}

	public void setCurrentConsumption(int currentConsumption) {
		this.currentConsumption = currentConsumption;
	}

	public void setPeripheryCurrentProduction(int peripheryCurrentProduction) {
		this.peripheryCurrentProduction = peripheryCurrentProduction;
	}

	public void setPeripheryModuleCurrentConsumption(int peripheryModuleCurrentConsumption) {
		this.peripheryModuleCurrentConsumption = peripheryModuleCurrentConsumption;
	}

	/**
	 * Stores the array reference as given, so later edits by the caller are seen through
	 * getRecommendedBaseModules.
	 */
	public void setRecommendedBaseModules(String[] recommendedBaseModules) {
		this.recommendedBaseModules = recommendedBaseModules;
	}

	public void setNotRecommendedBaseModules(String[] notRecommendedBaseModules) {
		this.notRecommendedBaseModules = notRecommendedBaseModules;
	}

	/**
	 * Stores the map reference as given; passing null makes getNamespaceCodex return null again.
	 */
	public void setNamespaceCodex(Map<String, String> namespaceCodex) {
		this.namespaceCodex = namespaceCodex;
	}

	@Override
	public double getModuleSupplyConsumptionModule() {
		return moduleSupplyConsumptionModule;
	}

	public void setModuleSupplyConsumptionModule(double moduleSupplyConsumptionModule) {
		this.moduleSupplyConsumptionModule = moduleSupplyConsumptionModule;
	}

	@Override
	public double getPeripherySupplyConsumptionModule() {
		return peripherySupplyConsumptionModule;
	}

	public void setPeripherySupplyConsumptionModule(double peripherySupplyConsumptionModule) {
		this.peripherySupplyConsumptionModule = peripherySupplyConsumptionModule;
	}

}
