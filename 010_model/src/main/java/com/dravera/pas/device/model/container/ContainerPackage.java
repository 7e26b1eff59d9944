package com.dravera.pas.device.model.container;

import com.dravera.pas.device.model.container.impl.ContainerPackageImpl;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the container model.
 *
 * @see com.dravera.pas.device.model.container.ContainerFactory
 * @model kind="package"
 * @generated
 */
public interface ContainerPackage extends EPackage {
	String eNAME = "container";

	String eNS_URI = "http://www.dravera.com/pas/device/container/1.0.0";

	String eNS_PREFIX = "com.dravera.pas.platform.device.container";

	ContainerPackage eINSTANCE = ContainerPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.pas.device.model.container.impl.DeviceContainerImpl <em>Device Container</em>}' class.
	 */
	int DEVICE_CONTAINER = 0;

	int DEVICE_CONTAINER__ID = FrameworkPackage.PVERSION_OBJECT__ID;

	int DEVICE_CONTAINER__CHILDREN = FrameworkPackage.PVERSION_OBJECT__CHILDREN;

	int DEVICE_CONTAINER__OBJECT_TYPE = FrameworkPackage.PVERSION_OBJECT__OBJECT_TYPE;

	int DEVICE_CONTAINER__NAME = FrameworkPackage.PVERSION_OBJECT__NAME;

	int DEVICE_CONTAINER__CREATION_DATE = FrameworkPackage.PVERSION_OBJECT__CREATION_DATE;

	int DEVICE_CONTAINER__LAST_MODIFICATION_DATE = FrameworkPackage.PVERSION_OBJECT__LAST_MODIFICATION_DATE;

	int DEVICE_CONTAINER__VERSION = FrameworkPackage.PVERSION_OBJECT__VERSION;

	int DEVICE_CONTAINER__USER = FrameworkPackage.PVERSION_OBJECT__USER;

	int DEVICE_CONTAINER__AUTHOR = FrameworkPackage.PVERSION_OBJECT__AUTHOR;

	int DEVICE_CONTAINER__VERSION_LABEL = FrameworkPackage.PVERSION_OBJECT__VERSION_LABEL;

	int DEVICE_CONTAINER__COMMENT = FrameworkPackage.PVERSION_OBJECT__COMMENT;

	int DEVICE_CONTAINER__CHILDREN_LINK = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 0;

	int DEVICE_CONTAINER_FEATURE_COUNT = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 1;

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.device.model.container.DeviceContainer <em>Device Container</em>}'.
	 */
	EClass getDeviceContainer();

	ContainerFactory getContainerFactory();

	/**
	 * Defines literals for the meta objects that represent each class.
	 */
	interface Literals {
		EClass DEVICE_CONTAINER = eINSTANCE.getDeviceContainer();
	}

} //ContainerPackage
