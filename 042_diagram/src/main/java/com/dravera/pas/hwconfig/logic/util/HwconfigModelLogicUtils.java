/*
 * Holds one shared instance with its own StaticHardwareConfigProvider. setupModule takes a module
 * already placed in a container and finds its hardware device and device. It rebuilds the module's
 * supported and recommended base-module lists from the catalogue for the device's variant and
 * picks a base module only when the module has none. Finally it renumbers every module of the
 * configuration. addBaseModules turns catalogue product classes into BaseModule objects, and
 * chooseBaseModule matches them against the device's rail, connector and extended-type hints.
 */
package com.dravera.pas.hwconfig.logic.util;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.config.StaticHardwareConfigProvider;
import com.dravera.pas.hwconfig.config.VariantType;
import com.dravera.pas.hwconfig.config.bean.BaseModuleConfig;
import com.dravera.pas.hwconfig.config.bean.ModuleConfig;
import com.dravera.pas.hwconfig.model.BaseModule;
import com.dravera.pas.hwconfig.model.BaseModuleCRailType;
import com.dravera.pas.hwconfig.model.BaseModuleConnectorType;
import com.dravera.pas.hwconfig.model.BaseModuleExtendedType;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

import java.util.UUID;

/**
 * Sets a module up in its configuration from the module catalogue: its supported and recommended
 * base modules (the recommended one that fits the device's base module hints becomes its base
 * module), its device name and the logical positions of the configuration's modules.
 */
public final class HwconfigModelLogicUtils {

	private static final HwconfigModelLogicUtils INSTANCE = new HwconfigModelLogicUtils();

	private final StaticHardwareConfigProvider _configProvider = new StaticHardwareConfigProvider();

	private HwconfigModelLogicUtils() {
	}

	public static HwconfigModelLogicUtils getInstance() {
		return INSTANCE;
	}

	/**
	 * Sets the module up in the container (it is in it already); call within a write transaction.
	 */
	public void setupModule(Module module, ModuleContainer moduleContainer) {
		HardwareDevice hardwareDevice = HwconfigModelUtils.getHardwareDevice(moduleContainer);
		Device device = HwconfigModelUtils.getDevice(hardwareDevice);
		// Falls back to the default variant's literal when there is no device or the device has no
		// variant.
		String variant = device == null || device.getVarient() == null ? VariantType.DEFAULT_VARIANT.getLiteral()
				: device.getVarient();
		if (device != null) {
			module.setDeviceName(device.getName());
		}
		ModuleConfig config = _configProvider.getModuleConfig(module.getProductClass(), variant);
		// Both lists are cleared before they are refilled, so running setup again does not
		// duplicate entries.
		module.getSupportedBaseModules().clear();
		module.getRecommendedBaseModules().clear();
		addBaseModules(module, config.getRecommendedBaseModules(), variant, true);
		addBaseModules(module, config.getNotRecommendedBaseModules(), variant, false);
		// A base module the module already has is kept; only a module without one gets a choice
		// from the rebuilt lists.
		if (module.getBaseModule() == null) {
			module.setBaseModule(chooseBaseModule(module, hardwareDevice));
		}
		if (hardwareDevice != null) {
			// Positions count through all rows in order. Rows of two and three modules, for
			// example, get 0 and 1, then 2, 3 and 4.
			int position = 0;
			for (ModuleContainer container : hardwareDevice.getDeviceParts()) {
				for (Module each : container.getModules()) {
					each.setLogicalPosition(position++);
				}
			}
		}
	}

	private void addBaseModules(Module module, String[] productClasses, String variant, boolean recommended) {
		if (productClasses == null) {
			return;
		}
		for (String productClass : productClasses) {
			BaseModuleConfig config = _configProvider.getBaseModuleConfig(productClass, variant);
			BaseModule baseModule = HwconfigFactory.eINSTANCE.createBaseModule();
			baseModule.setId(UUID.randomUUID().toString());
			// The base module's name is its product class, the same text that is added to the
			// recommended list.
			baseModule.setName(productClass);
			baseModule.setBaseModuleName(config.getName());
			baseModule.setBaseModulePartNumber(config.getPartNumber());
			baseModule.setBaseModuleImage(config.getImage());
			baseModule.setCrail(BaseModuleCRailType.get(config.getCrailType()));
			baseModule.setConnectorType(BaseModuleConnectorType.get(config.getConnectorType()));
			baseModule.setExtendedType(BaseModuleExtendedType.get(config.getExtendedType()));
			module.getSupportedBaseModules().add(baseModule);
			if (recommended) {
				// The recommended list stores product-class names, which chooseBaseModule compares
				// with the base modules' names.
				module.getRecommendedBaseModules().add(productClass);
			}
		}
	}

	/**
	 * @return the recommended base module that fits the device's hints best (the first one when
	 *         none fits all), or null when the module has none
	 */
	private BaseModule chooseBaseModule(Module module, HardwareDevice hardwareDevice) {
		BaseModule first = null;
		for (BaseModule baseModule : module.getSupportedBaseModules()) {
			if (!module.getRecommendedBaseModules().contains(baseModule.getName())) {
				continue;
			}
			if (first == null) {
				first = baseModule;
			}
			// All three hints must match. For recommended modules A and B where only B matches, B
			// is returned; when neither matches, A is returned.
			if (hardwareDevice != null && baseModule.getCrail() == hardwareDevice.getCrailTypeHint()
					&& baseModule.getConnectorType() == hardwareDevice.getConnectorTypeHint()
					&& baseModule.getExtendedType() == hardwareDevice.getExtendedTypeHint()) {
				return baseModule;
			}
		}
		return first;
	}
}
