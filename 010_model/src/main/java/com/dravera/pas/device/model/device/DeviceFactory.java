package com.dravera.pas.device.model.device;

import com.dravera.pas.device.model.device.impl.DeviceFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the device model. It provides a create method for each non-abstract
 * class of the model.
 *
 * @see com.dravera.pas.device.model.device.DevicePackage
 * @generated
 */
public interface DeviceFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 */
	DeviceFactory eINSTANCE = DeviceFactoryImpl.init();

	Device createDevice();

	DeviceConfigContainer createDeviceConfigContainer();

	SntpConfiguration createSntpConfiguration();

	DevicePackage getDevicePackage();

} //DeviceFactory
