/*
 * Compares two whole devices, and either one may be null. A headless configuration builds and
 * returns the editor input directly, passing along the file-system comparison flag. Otherwise the
 * base class opens an editor. It is enabled for any pair of Device-or-null sides and never for a
 * single node.
 */
package com.dravera.pas.device.gui.compare.action;

import com.dravera.pas.device.gui.compare.editor.DeviceCompareController;
import com.dravera.pas.device.gui.compare.editor.DeviceCompareEditorInput;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.gui.compare.actions.CompareActionRegistry;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;

public class DeviceFullCompareAction extends ADeviceCompareAction {

	@Override
	public CompareEditorInput run(CompareConfiguration config, Object left, Object right) {

		if (CompareActionRegistry.isHeadless(config)) {

			// A non-null side that is not a Device gives no input.
			if (((left == null || left instanceof Device) && (right == null || right instanceof Device))) {
				DeviceCompareController controller = new DeviceCompareController((Device) left, (Device) right, CompareActionRegistry.isFSComparison(config));
				return new DeviceCompareEditorInput(config, controller);
			} else {
				return null;
			}

		} else {
			return super.run(config, left, right);
		}
	}

	@Override
	public boolean isEnabledDoubleSideAction(Object left, Object right) {

		boolean areBothSidesDevice = false;
		// Two null sides also pass here, but the base isEnabled rejects them first because neither
		// side exists.
		if ((left == null || left instanceof Device) && (right == null || right instanceof Device)) {

			areBothSidesDevice = true;
		}
		return areBothSidesDevice;
	}

	@Override
	public boolean isEnabledSingleSideAction(Object node) {
		return false;
	}

	@Override
	public void runSingleSideAction(Object node) {
		// noop
	}
	
	@Override
	protected Device extractDevice(Object side) {
		Device device = null;
		if (side != null && side instanceof Device) {
			device = (Device) side;
		}
		return device;
	}

	/**
	 * Lets two devices be compared even without differences, whenever the pair is enabled.
	 */
	@Override
	public boolean canCompareWhenNoDifferences(Object left, Object right) {
		return isEnabled(left, right);
	}
}
