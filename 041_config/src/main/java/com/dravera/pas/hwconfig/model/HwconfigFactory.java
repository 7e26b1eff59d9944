// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;

import org.eclipse.emf.ecore.EFactory;

/**
 * Creates the objects of the hardware configuration model.
 */
public interface HwconfigFactory extends EFactory {

	/**
	 * Set once by the implementation's static init() when this interface is first initialised;
	 * callers reach every create method through this one instance.
	 */
	HwconfigFactory eINSTANCE = com.dravera.pas.hwconfig.model.impl.HwconfigFactoryImpl.init();

	/**
	 * Only the classes listed here have create methods. Module, PowerModule and IOPoint, which the
	 * package also describes, have none, so this factory yields them only as one of these types.
	 */
	HardwareDevice createHardwareDevice();

	ModuleContainer createModuleContainer();

	ModuleMetaData createModuleMetaData();

	Dimension createDimension();

	BaseModule createBaseModule();

	HeadModule createHeadModule();

	IOModule createIOModule();

	PDModule createPDModule();

	BSWPowerModule createBSWPowerModule();

	BaseExtensionModule createBaseExtensionModule();

	RemoteExtensionModule createRemoteExtensionModule();

	Input createInput();

	Output createOutput();

	Communication createCommunication();

	HwconfigIMVariable createHwconfigIMVariable();

	Structure createStructure();

	ProcessImage createProcessImage();

	/**
	 * Returns the package that describes the classes these methods create.
	 */
	HwconfigPackage getHwconfigPackage();
}
