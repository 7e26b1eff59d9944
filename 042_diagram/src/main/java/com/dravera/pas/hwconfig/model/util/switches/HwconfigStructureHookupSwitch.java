/*
 * When the switch visits a Structure, adds the extension variables of the structure's process
 * image to lists kept by the structure's hardware device. Extensions of pii and status variables
 * go to the validity bits and extensions of pio variables go to the LED bits. Extensions of any
 * other type are skipped.
 */
package com.dravera.pas.hwconfig.model.util.switches;

import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.ProcessImage;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;

import java.util.List;

/**
 * Hooks a structure that was added to a module into its hardware device: the bits its variables
 * carry as extensions join the device's validity bits (those of the pii and status variables) and
 * LED bits (those of the pio variables).
 */
public class HwconfigStructureHookupSwitch extends HwconfigSwitch<Object> {

	@Override
	public Object caseStructure(Structure structure) {
		HardwareDevice hardwareDevice = HwconfigModelUtils.getHardwareDevice(structure);
		ProcessImage processImage = structure.getProcessImageAny();
		// A structure that is not yet inside a device, or that has no process image, is left alone
		// and the switch returns null instead of the structure.
		if (hardwareDevice == null || processImage == null) {
			return null;
		}
		hookup(processImage.getPii(), hardwareDevice.getValidityBits());
		hookup(processImage.getStatus(), hardwareDevice.getValidityBits());
		hookup(processImage.getPio(), hardwareDevice.getLedBits());
		return structure;
	}

	private static void hookup(List<HwconfigIMVariable> variables, List<HwconfigIMVariable> deviceBits) {
		for (HwconfigIMVariable variable : variables) {
			for (IMAbstractVariable extension : variable.getExtensions()) {
				// The contains check means a repeated hookup of the same structure never adds a
				// bit twice.
				if (extension instanceof HwconfigIMVariable && !deviceBits.contains(extension)) {
					deviceBits.add((HwconfigIMVariable) extension);
				}
			}
		}
	}
}
