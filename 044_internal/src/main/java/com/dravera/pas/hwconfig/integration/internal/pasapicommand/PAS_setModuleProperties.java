/*
 * Splits PropertyLocation at dots. The overridden getDeviceName takes the first segment, so the
 * base class's device checks use it instead of DeviceName. run reads the slot from the second
 * segment and refuses IP67 modules. With exactly three segments it targets a feature of the module
 * itself; with an Inputs or Outputs segment it targets the N-th point and takes the field from the
 * fifth segment. For example, "Dev.2.Inputs.0.comment" sets the comment of the first input of the
 * module in slot 2. The chosen feature and PropertyValue then go to setSettings.
 */
package com.dravera.pas.hwconfig.integration.internal.pasapicommand;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.integration.internal.resources.Messages;
import com.dravera.pas.hwconfig.integration.internal.util.HwconfigIntegrationUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.util.HwconfigIP67Util;

import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * PAS API command that sets a setting of a module: PropertyLocation names it as
 * DEVICE.SLOT.PROPERTY (a setting of the module at the slot) or DEVICE.SLOT.Inputs.N.FIELD and
 * DEVICE.SLOT.Outputs.N.FIELD (a setting of its N-th input or output, 0 first); PropertyValue is
 * its text.
 */
public class PAS_setModuleProperties extends AHwconfigPASAPICommand {

	private static final String INPUTS = "Inputs"; //$NON-NLS-1$

	private static final String OUTPUTS = "Outputs"; //$NON-NLS-1$

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.setmoduleproperties"; //$NON-NLS-1$
	}

	@Override
	protected boolean changesModules() {
		return false;
	}

	private String[] getLocation() {
		String location = getString("PropertyLocation"); //$NON-NLS-1$
		// A missing location gives an empty array, so getDeviceName returns null and the base
		// class refuses the name before run is reached.
		return location == null ? new String[0] : location.split("\\."); //$NON-NLS-1$
	}

	@Override
	protected String getDeviceName() {
		String[] location = getLocation();
		return location.length == 0 ? null : location[0];
	}

	@Override
	protected String run(Device device, HardwareDevice hardwareDevice) {
		String[] location = getLocation();
		// For example, "Dev.2" has only two segments and is refused.
		if (location.length < 3) {
			return Messages.PASAPI_SetModuleProperties_Invalid_Location_descriptor;
		}
		Module module;
		try {
			// The slot segment must be a whole number; "Dev.x.name" is refused as an invalid
			// location.
			module = HwconfigIntegrationUtils.getModuleAtSlot(hardwareDevice, Integer.parseInt(location[1].trim()));
		} catch (NumberFormatException e) {
			return Messages.PASAPI_SetModuleProperties_Invalid_Location_descriptor;
		}
		if (module == null) {
			return Messages.PASAPI_PhysicalPosition_Doesnotexist;
		}
		// This IP67 check is made per module, even though changesModules returns false.
		if (HwconfigIP67Util.isPSS67(module)) {
			return Messages.PASAPI_SetModuleProperties_Not_For_IP67;
		}
		String property = location[2];
		EObject element = module;
		String field = property;
		// Matched ignoring case, so "inputs" and "OUTPUTS" also select the points; segments after
		// the fifth are ignored.
		boolean inputs = INPUTS.equalsIgnoreCase(property);
		if (inputs || OUTPUTS.equalsIgnoreCase(property)) {
			if (location.length < 5) {
				return Messages.PASAPI_SetModuleProperties_Missing_subproperty;
			}
			if (!(module instanceof IOModule)) {
				return Messages.PASAPI_SetModuleProperties_Not_a_IOModule;
			}
			List<? extends IOPoint> points = inputs ? ((IOModule) module).getInputs() : ((IOModule) module).getOutputs();
			if (points.isEmpty()) {
				return inputs ? Messages.PASAPI_SetModuleProperties_NoInputs : Messages.PASAPI_SetModuleProperties_No_outputs;
			}
			int index;
			try {
				index = Integer.parseInt(location[3].trim());
			} catch (NumberFormatException e) {
				return Messages.PASAPI_SetModuleProperties_Invalid_Location_descriptor;
			}
			if (index < 0 || index >= points.size()) {
				return Messages.PASAPI_SetModuleProperties_Subproperty_out_of_bounds;
			}
			element = points.get(index);
			field = location[4];
			// Checked here so that a wrong point field gets the no-such-field message; a wrong
			// module property instead gets toValue's no-such-property message.
			if (HwconfigIntegrationUtils.getFeature(element, field) == null) {
				return Messages.PASAPI_SetModuleProperties_No_such_field;
			}
		} else if (location.length > 3) {
			return Messages.PASAPI_SetModuleProperties_Only_Input_Output;
		}
		// A missing PropertyValue arrives as null and is treated as empty text by toValue.
		return setSettings(element, Collections.singletonMap(field, getString("PropertyValue"))); //$NON-NLS-1$
	}
}
