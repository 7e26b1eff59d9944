/*
 * Checks OutputPointSorter.compare, called with a null viewer, on outputs made by the helper. Each
 * call of output adds a new module row to the same device, with a module in slot 1, so the first
 * outputs of two rows compare 0 in both orders. A second output added to the first module sorts
 * after that module's first output, giving -1 and 1.
 */
package com.dravera.pas.hwconfig.fs.internal.custom.editor.output;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.Output;

import org.junit.Test;

/**
 * The Outputs page's order: in a configuration of two module rows, the first output of the module
 * in slot 1 of each row has the same slot and position as the other one, so the two are equal in
 * either order; within a module the outputs keep their order.
 */
public class OutputPointSorterTest {

	@Test
	public void outputsWithTheSameSlotAndPositionAreEqual() {
		HardwareDevice device = HwconfigFactory.eINSTANCE.createHardwareDevice();
		Output first = output(device);
		Output other = output(device);
		// This output has no slot of its own; adding it to the first output's module puts it right
		// after that output in the same module.
		Output second = HwconfigFactory.eINSTANCE.createOutput();
		((IOModule) first.eContainer()).getOutputs().add(second);

		OutputPointSorter sorter = new OutputPointSorter();
		assertEquals(0, sorter.compare(null, first, other));
		assertEquals(0, sorter.compare(null, other, first));
		assertEquals(-1, sorter.compare(null, first, second));
		assertEquals(1, sorter.compare(null, second, first));
	}

	/** A module row with an output module in slot 1 and its first output. */
	private static Output output(HardwareDevice device) {
		// A new row on every call, so two calls give outputs in different rows that share slot 1
		// and position 0.
		ModuleContainer row = HwconfigFactory.eINSTANCE.createModuleContainer();
		device.getDeviceParts().add(row);
		IOModule module = HwconfigFactory.eINSTANCE.createIOModule();
		module.setSlotNumber(1);
		row.getModules().add(module);
		Output output = HwconfigFactory.eINSTANCE.createOutput();
		module.getOutputs().add(output);
		return output;
	}
}
