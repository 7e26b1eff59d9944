/*
 * Reads named text attributes from any EObject by reflection, so one helper serves every element
 * kind that declares such a feature. A null object, a class without the feature and an unset value
 * all give an empty string, never null. getDeviceTextOrProductType falls back from the device name
 * to the catalogue module name and then to the product class.
 */
package com.dravera.pas.hwconfig.logic.util;

import com.dravera.pas.hwconfig.model.Module;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The location texts of hardware configuration elements (modules, inputs, outputs,
 * communications) as they are printed: missing texts print as empty texts.
 */
public final class HwconfigLocationUtils {

	private HwconfigLocationUtils() {
	}

	private static String getText(EObject object, String featureName) {
		if (object == null) {
			return ""; //$NON-NLS-1$
		}
		// A feature name the class does not declare gives null here instead of an exception.
		EStructuralFeature feature = object.eClass().getEStructuralFeature(featureName);
		Object value = feature == null ? null : object.eGet(feature);
		return value == null ? "" : value.toString(); //$NON-NLS-1$
	}

	/** The equipment ID of the element. */
	public static String getEquipmentId(EObject element) {
		return getText(element, "equipmentID"); //$NON-NLS-1$
	}

	/** The location description of the element. */
	public static String getLocationDescription(EObject element) {
		return getText(element, "locationDescription"); //$NON-NLS-1$
	}

	/** The device name (the text of what is connected) of the element. */
	public static String getDeviceName(EObject element) {
		return getText(element, "deviceName"); //$NON-NLS-1$
	}

	/**
	 * @return the module's device name, or its type (the module name of its catalogue data, else
	 *         its product class) when it has none
	 */
	public static String getDeviceTextOrProductType(Module module) {
		String deviceName = getDeviceName(module);
		// An empty device name counts as missing, just like an absent one.
		if (!deviceName.isEmpty()) {
			return deviceName;
		}
		if (module.getMetaData() != null && module.getMetaData().getModuleName() != null) {
			return module.getMetaData().getModuleName();
		}
		return module.getProductClass() == null ? "" : module.getProductClass(); //$NON-NLS-1$
	}
}
