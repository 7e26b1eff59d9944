/*
 * Holds the two sides of a device compare and, when a side's root is built, chooses between a full
 * device root and a category root. equals and hashCode go by model identity.
 */
package com.dravera.pas.device.gui.compare.editor;

import com.dravera.pas.device.gui.compare.provider.model.DeviceCompareRoot;
import com.dravera.pas.device.model.device.Device;

import org.eclipse.emf.ecore.EObject;

/**
 * What a device compare compares: two whole devices (optionally their failsafe parts only), or
 * one model of each of two devices (a category of them). It makes the compare roots of both sides.
 */
public class DeviceCompareController {

	private final EObject _leftModel;

	private final EObject _rightModel;

	private final Device _leftDevice;

	private final Device _rightDevice;

	private final boolean _fullCompare;

	private final boolean _fsCompare;

	/**
	 * A compare of one model of each device.
	 */
	public DeviceCompareController(EObject leftModel, EObject rightModel, Device leftDevice, Device rightDevice) {
		_leftModel = leftModel;
		_rightModel = rightModel;
		_leftDevice = leftDevice;
		_rightDevice = rightDevice;
		// Given two Device models, a category compare becomes a full one, while a Device paired
		// with any other model stays a category compare.
		_fullCompare = leftModel instanceof Device && rightModel instanceof Device;
		_fsCompare = false;
	}

	/**
	 * A compare of two whole devices (either may be missing).
	 * 
	 * @param fsComparison whether only the failsafe parts are compared
	 */
	public DeviceCompareController(Device leftDevice, Device rightDevice, boolean fsComparison) {
		_leftModel = leftDevice;
		_rightModel = rightDevice;
		_leftDevice = leftDevice;
		_rightDevice = rightDevice;
		_fullCompare = true;
		_fsCompare = fsComparison;
	}

	public boolean isFullCompare() {
		return _fullCompare;
	}

	public boolean isFSCompare() {
		return _fsCompare;
	}

	public EObject getLeftModel() {
		return _leftModel;
	}

	public EObject getRightModel() {
		return _rightModel;
	}

	/** The compare root of the left side, or null when it has no device. */
	public DeviceCompareRoot createLeftRoot() {
		return createRoot(_leftModel, _leftDevice);
	}

	/** The compare root of the right side, or null when it has no device. */
	public DeviceCompareRoot createRightRoot() {
		return createRoot(_rightModel, _rightDevice);
	}

	private DeviceCompareRoot createRoot(EObject model, Device device) {
		// A missing device gives a null root for that side only; the other side still gets its own
		// root.
		if (device == null) {
			return null;
		}
		if (_fullCompare) {
			return DeviceCompareRoot.createFullDeviceCompareRootElement(device, _fsCompare);
		}
		return DeviceCompareRoot.createCategoryCompareRootElement(model, device);
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof DeviceCompareController)) {
			return false;
		}
		DeviceCompareController controller = (DeviceCompareController) other;
		// Models are compared by identity, and neither the devices nor the full flag take part. So
		// the same device pair opened once plainly and once as a failsafe compare gives two
		// unequal controllers.
		return _leftModel == controller._leftModel && _rightModel == controller._rightModel
				&& _fsCompare == controller._fsCompare;
	}

	@Override
	public int hashCode() {
		// Equal controllers hold the same model objects and so get the same hash, and a null model
		// counts as 0.
		return System.identityHashCode(_leftModel) * 31 + System.identityHashCode(_rightModel);
	}
}
