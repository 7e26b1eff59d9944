package com.dravera.pas.device.model.container.impl;

import com.dravera.pas.device.model.container.ContainerFactory;
import com.dravera.pas.device.model.container.ContainerPackage;
import com.dravera.pas.device.model.container.DeviceContainer;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b> of the container model.
 *
 * @generated
 */
public class ContainerFactoryImpl extends EFactoryImpl implements ContainerFactory {

	/**
	 * Creates the default factory implementation, or returns the one registered for the
	 * package.
	 */
	public static ContainerFactory init() {
		try {
			ContainerFactory theContainerFactory = (ContainerFactory) EPackage.Registry.INSTANCE.getEFactory(ContainerPackage.eNS_URI);
			if (theContainerFactory != null) {
				return theContainerFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ContainerFactoryImpl();
	}

	public ContainerFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case ContainerPackage.DEVICE_CONTAINER: return createDeviceContainer();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public DeviceContainer createDeviceContainer() {
		DeviceContainerImpl deviceContainer = new DeviceContainerImpl();
		return deviceContainer;
	}

	@Override
	public ContainerPackage getContainerPackage() {
		return (ContainerPackage) getEPackage();
	}

	@Deprecated
	public static ContainerPackage getPackage() {
		return ContainerPackage.eINSTANCE;
	}

} //ContainerFactoryImpl
