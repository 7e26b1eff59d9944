package com.dravera.pas.device.model.container;

import com.dravera.pas.device.model.container.impl.ContainerFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the container model.
 *
 * @see com.dravera.pas.device.model.container.ContainerPackage
 * @generated
 */
public interface ContainerFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 */
	ContainerFactory eINSTANCE = ContainerFactoryImpl.init();

	DeviceContainer createDeviceContainer();

	ContainerPackage getContainerPackage();

} //ContainerFactory
