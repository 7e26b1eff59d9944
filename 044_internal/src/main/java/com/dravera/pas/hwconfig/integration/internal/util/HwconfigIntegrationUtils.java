/*
 * Static helpers shared by the API commands. Lookups by slot, by name and occurrence, and of
 * insertion points all walk getLogicalModules in order. Model changes go through execute, which
 * wraps a Runnable in a recording command on the object's editing domain, or runs it directly when
 * the object has none. toValue turns a text into an attribute value by the attribute's type, or
 * answers with a String[1] message, the convention that setSettings checks. saveConfiguration
 * writes the resource as UTF-8 and then validates the device.
 */
package com.dravera.pas.hwconfig.integration.internal.util;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.diagram.utils.HwconfigGMFEditorUtils;
import com.dravera.pas.hwconfig.integration.internal.resources.Messages;
import com.dravera.pas.hwconfig.config.HwconfigConfigItem;
import com.dravera.pas.hwconfig.config.HwconfigConfigUtil;
import com.dravera.pas.hwconfig.logic.util.HwconfigModelLogicUtils;
import com.dravera.pas.hwconfig.logic.util.ModuleSetupHelper;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.util.switches.HwconfigStructureHookupSwitch;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.osgi.util.NLS;

/**
 * What the hardware configuration's PAS API commands share: finding a device's configuration and
 * its modules, setting a setting from its text, changing the configuration in a write transaction
 * and saving it.
 */
public final class HwconfigIntegrationUtils {

	/** The longest equipment ID, location or text. */
	public static final int MAX_SHORT_TEXT = 256;

	/** The longest comment. */
	public static final int MAX_COMMENT = 1000;

	private HwconfigIntegrationUtils() {
	}

	/**
	 * @return the hardware configuration of the device of the active project, or null
	 */
	public static HardwareDevice getHardwareDevice(String deviceName) {
		Device device = DeviceServiceUtils.getDevice(deviceName);
		// Gives null both for an unknown device and for a device without a hardware configuration.
		return device == null ? null : DeviceServiceUtils.getConfigurationOnDevice(device, HardwareDevice.class);
	}

	/**
	 * @return the name of the module in the catalogue (its module name, else its name)
	 */
	public static String getModuleName(Module module) {
		// getModuleByName compares against this, so a module without metadata or a metadata module
		// name is matched by its own name.
		if (module.getMetaData() != null && module.getMetaData().getModuleName() != null) {
			return module.getMetaData().getModuleName();
		}
		return module.getName();
	}

	/**
	 * @return the module of the configuration with the slot number, or null
	 */
	public static Module getModuleAtSlot(HardwareDevice hardwareDevice, int slot) {
		// The first module in logical order with the slot wins; slot numbers are read as last
		// synced.
		for (Module module : hardwareDevice.getLogicalModules()) {
			if (module.getSlotNumber() == slot) {
				return module;
			}
		}
		return null;
	}

	/**
	 * @param index the position among the modules of the same name (0 first), as text
	 * @return the module of the name at the position, or null
	 */
	public static Module getModuleByName(HardwareDevice hardwareDevice, String name, String index) {
		int wanted;
		try {
			// A null or blank index means the first match; an index that is not a number makes the
			// whole lookup answer null.
			wanted = index == null || index.trim().isEmpty() ? 0 : Integer.parseInt(index.trim());
		} catch (NumberFormatException e) {
			return null;
		}
		List<Module> matching = new ArrayList<Module>();
		for (Module module : hardwareDevice.getLogicalModules()) {
			if (name != null && name.equals(getModuleName(module))) {
				matching.add(module);
			}
		}
		// For example, with two modules of the name, indexes 0 and 1 find them, while 2 or -1 give
		// null.
		return wanted >= 0 && wanted < matching.size() ? matching.get(wanted) : null;
	}

	/**
	 * @return the module container and index where a module goes to take the logical position
	 *         (after the module now before that position), or null for a position the
	 *         configuration does not have
	 */
	public static Object[] getInsertionPoint(HardwareDevice hardwareDevice, int logicalPosition) {
		List<Module> modules = hardwareDevice.getLogicalModules();
		// Position 0 is refused, so nothing is ever put before the first logical module. For
		// example, with 3 modules, positions 1 to 3 are accepted.
		if (logicalPosition < 1 || logicalPosition > modules.size()) {
			return null;
		}
		Module before = modules.get(logicalPosition - 1);
		ModuleContainer container = HwconfigModelUtils.getModuleContainer(before);
		// The array holds the container at index 0 and an Integer insertion index at index 1;
		// PAS_addModuleAtLogicalPosition reads it in that layout.
		return new Object[] { container, Integer.valueOf(container.getModules().indexOf(before) + 1) };
	}

	/**
	 * Adds the module of the catalogue entry to the container at the index, sets it up in the
	 * configuration and hooks its structures' bits into the device, in a write transaction.
	 * 
	 * @return the new module
	 */
	public static Module addModule(final String moduleName, final ModuleContainer container, final int index) {
		// A one-element array lets the anonymous Runnable hand back the module it creates inside
		// the transaction.
		final Module[] module = new Module[1];
		execute(container, "Add Module", new Runnable() { //$NON-NLS-1$
			public void run() {
				module[0] = ModuleSetupHelper.getInstance().createModule(moduleName);
				// The index is capped at the container's size, so an index past the end appends
				// the module.
				container.getModules().add(Math.min(index, container.getModules().size()), module[0]);
				// Setup runs only after the module is in its container, and it is given that
				// container.
				HwconfigModelLogicUtils.getInstance().setupModule(module[0], container);
				// Only I/O modules get their structures hooked up, one structure at a time for
				// every input and then every output; other modules get none.
				HwconfigStructureHookupSwitch hookup = new HwconfigStructureHookupSwitch();
				if (module[0] instanceof IOModule) {
					for (Input input : ((IOModule) module[0]).getInputs()) {
						for (Structure structure : input.getStructures()) {
							hookup.doSwitch(structure);
						}
					}
					for (Output output : ((IOModule) module[0]).getOutputs()) {
						for (Structure structure : output.getStructures()) {
							hookup.doSwitch(structure);
						}
					}
				}
			}
		});
		// Slot numbers are synced after the transaction, on the device that holds the container.
		HwconfigModelUtils.syncSlotNumbers(HwconfigModelUtils.getHardwareDevice(container));
		return module[0];
	}

	/**
	 * @return whether the catalogue has the module and the device's type takes it
	 */
	public static boolean isCompatibleModule(Device device, String moduleName) {
		// A name the catalogue doesn't know is never compatible.
		HwconfigConfigItem item = HwconfigConfigUtil.getInstance().getNode(moduleName);
		if (item == null) {
			return false;
		}
		List<Integer> supported = HwconfigConfigUtil.getInstance().getSupportedModules(device.getDeviceType());
		// A null or empty list of supported modules lets the device type take every catalogued
		// module; otherwise the entry's identifier must be in the list.
		return supported == null || supported.isEmpty() || supported.contains(Integer.valueOf(item.getIdentifier()));
	}

	/**
	 * Runs the change in a write transaction of the configuration's editing domain.
	 */
	public static void execute(EObject object, String label, final Runnable change) {
		TransactionalEditingDomain domain = TransactionUtil.getEditingDomain(object);
		// An object outside any editing domain is changed directly, without a transaction or an
		// undo step.
		if (domain == null) {
			change.run();
			return;
		}
		// The recording command records all changes made by the Runnable as one undoable step
		// under the label.
		domain.getCommandStack().execute(new RecordingCommand(domain, label) {
			@Override
			protected void doExecute() {
				change.run();
			}
		});
	}

	/**
	 * Checks the text for the setting of the element.
	 * 
	 * @return the value to set, or a String[1] holding the message why the text is refused
	 */
	public static Object toValue(EObject element, String featureName, String text) {
		EStructuralFeature feature = getFeature(element, featureName);
		// References and unknown names are refused; only attributes can be set this way.
		if (!(feature instanceof EAttribute)) {
			return new String[] { Messages.PASAPI_SetModuleProperties_No_such_property };
		}
		// Read-only, derived and multi-valued attributes are refused.
		if (!feature.isChangeable() || feature.isDerived() || feature.isMany()) {
			return new String[] { Messages.PASAPI_SetModuleProperties_Property_not_settable };
		}
		EDataType type = ((EAttribute) feature).getEAttributeType();
		Class<?> instanceClass = type.getInstanceClass();
		// A null text counts as empty, and texts are trimmed, so " 5 " gives 5.
		String value = text == null ? "" : text.trim(); //$NON-NLS-1$
		if (type instanceof EEnum) {
			List<String> literals = new ArrayList<String>();
			for (EEnumLiteral literal : ((EEnum) type).getELiterals()) {
				// A text is accepted if it matches a literal's text or its name, ignoring case. A
				// refusal lists the literal texts in their declared order, for example "[A, B]".
				if (literal.getLiteral().equalsIgnoreCase(value) || literal.getName().equalsIgnoreCase(value)) {
					return literal.getInstance();
				}
				literals.add(literal.getLiteral());
			}
			return new String[] { Messages.PASAPI_SetModuleProperties_Onlythefollowingvaluesaccepted + " " + literals }; //$NON-NLS-1$
		}
		if (instanceClass == boolean.class || instanceClass == Boolean.class) {
			// Only "true" or "false" in any case are accepted; "1" or "yes" are refused.
			if ("true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value)) { //$NON-NLS-1$ //$NON-NLS-2$
				return Boolean.valueOf(value);
			}
			return new String[] { Messages.PASAPI_SetModuleProperties_Only_boolean };
		}
		// A number that doesn't parse is refused as not settable: "5.5" fails for an int or a long
		// but is accepted for a BigDecimal.
		try {
			if (instanceClass == int.class || instanceClass == Integer.class) {
				return Integer.valueOf(value);
			}
			if (instanceClass == long.class || instanceClass == Long.class) {
				return Long.valueOf(value);
			}
			if (instanceClass == BigDecimal.class) {
				return new BigDecimal(value);
			}
		} catch (NumberFormatException e) {
			return new String[] { Messages.PASAPI_SetModuleProperties_Property_not_settable };
		}
		if (instanceClass == String.class) {
			// Only the feature named exactly "comment" gets the longer limit. The length must stay
			// below the limit, so 255 characters pass for other texts and 256 are refused.
			int max = "comment".equals(feature.getName()) ? MAX_COMMENT : MAX_SHORT_TEXT; //$NON-NLS-1$
			if (value.length() >= max) {
				return new String[] { max == MAX_COMMENT ? Messages.PASAPI_SetModuleProperties_MustbeLess_than_1000
						: Messages.PASAPI_SetModuleProperties_MustbeLess_than_256 };
			}
			return value;
		}
		// Attributes of any other type, such as float or double, can't be set from text.
		return new String[] { Messages.PASAPI_SetModuleProperties_Property_not_settable };
	}

	/**
	 * @return the feature of the element named (ignoring case), or null
	 */
	public static EStructuralFeature getFeature(EObject element, String featureName) {
		// The first feature whose name matches, ignoring case, is returned.
		for (EStructuralFeature candidate : element.eClass().getEAllStructuralFeatures()) {
			if (candidate.getName().equalsIgnoreCase(featureName)) {
				return candidate;
			}
		}
		return null;
	}

	/**
	 * Saves the configuration and validates its device.
	 */
	public static void saveConfiguration(HardwareDevice hardwareDevice, String deviceName) {
		// A configuration that isn't in a resource is not saved, but it is still validated below.
		Resource resource = hardwareDevice.eResource();
		if (resource != null) {
			try {
				resource.save(Collections.singletonMap(XMLResource.OPTION_ENCODING, StandardCharsets.UTF_8.name()));
			} catch (IOException e) {
				// A failed save is only logged; the caller still answers with success.
				ExceptionLogger.logException(e);
			}
		}
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(hardwareDevice);
		// Validation runs after every save attempt, whatever its outcome.
		HwconfigGMFEditorUtils.validateHardwareDeviceNoEditor(hardwareDevice, pasProject, false);
	}

	/**
	 * @return the message that the device was not found
	 */
	public static String deviceNotFound(String deviceName) {
		// The device name is bound into the message's placeholder.
		return NLS.bind(Messages.PASAPI_SetModuleProperties_Device_not_found, deviceName);
	}
}
