// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.hwconfig.model.Dimension;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HeadModule;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

/**
 * The head module of a device (slot 0).
 * <p>
 * Its own features are kept by EMF (eGet/eSet on the features of {@link HwconfigPackage}).
 */
public class HeadModuleImpl extends PowerModuleImpl implements HeadModule {

	private static final long serialVersionUID = 1L;

	/**
	 * Protected, so instances come from HwconfigFactoryImpl.createHeadModule.
	 */
	protected HeadModuleImpl() {
		super();
		// eSetClass after super() keeps HEAD_MODULE as the instance's class, so both the
		// HEAD_MODULE__ features and the inherited accessors resolve against it.
		eSetClass(HwconfigPackage.Literals.HEAD_MODULE);
	}

	/**
	 * The head module is named by its device, as its hardware configuration is.
	 */
	@Override
	public String getName() {
		// The device is looked up from this module on each call, so a head module moved to another
		// device takes that device's name.
		HardwareDevice hardwareDevice = HwconfigModelUtils.getHardwareDevice(this);
		// When no device is found, or the device has no parent link, the module's own stored name
		// is returned. Otherwise the name is the device's name, which HardwareDeviceImpl.getName
		// takes from the holder of the linked container.
		return hardwareDevice != null && hardwareDevice.getParentLink() != null ? hardwareDevice.getName() : super.getName();
	}

	@Override
	public int getFsOverSamplingDivisor() {
		// The fs and st divisors are separate int features; each is unboxed, so neither may hold
		// null when read, and neither value is checked against zero here.
		return (Integer) eGet(HwconfigPackage.Literals.HEAD_MODULE__FS_OVER_SAMPLING_DIVISOR, true);
	}

	@Override
	public void setFsOverSamplingDivisor(int newValue) {
		// Stored as given with no range check; zero or negative values are kept.
		eSet(HwconfigPackage.Literals.HEAD_MODULE__FS_OVER_SAMPLING_DIVISOR, newValue);
	}

	@Override
	public int getStOverSamplingDivisor() {
		return (Integer) eGet(HwconfigPackage.Literals.HEAD_MODULE__ST_OVER_SAMPLING_DIVISOR, true);
	}

	@Override
	public void setStOverSamplingDivisor(int newValue) {
		eSet(HwconfigPackage.Literals.HEAD_MODULE__ST_OVER_SAMPLING_DIVISOR, newValue);
	}

	@Override
	public Dimension getDimension() {
		// Returns the Dimension object itself, so changing its width, height or depth changes this
		// module's size without calling setDimension.
		return (Dimension) eGet(HwconfigPackage.Literals.HEAD_MODULE__DIMENSION, true);
	}

	@Override
	public void setDimension(Dimension newValue) {
		// Replaces the whole Dimension object; passing null clears it.
		eSet(HwconfigPackage.Literals.HEAD_MODULE__DIMENSION, newValue);
	}
}
