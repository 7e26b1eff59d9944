// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.hwconfig.model.BSWPowerModule;
import com.dravera.pas.hwconfig.model.BaseExtensionModule;
import com.dravera.pas.hwconfig.model.BaseModule;
import com.dravera.pas.hwconfig.model.Communication;
import com.dravera.pas.hwconfig.model.Dimension;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HeadModule;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.ModuleMetaData;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.PDModule;
import com.dravera.pas.hwconfig.model.ProcessImage;
import com.dravera.pas.hwconfig.model.RemoteExtensionModule;
import com.dravera.pas.hwconfig.model.Structure;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * Creates the objects of the hardware configuration model.
 */
public class HwconfigFactoryImpl extends EFactoryImpl implements HwconfigFactory {

	/** The registered factory of the package, else a new one. */
	public static HwconfigFactory init() {
		// The factory registered in the EMF package registry under the package's namespace URI is
		// preferred, so callers share the registry's instance when one exists.
		try {
			HwconfigFactory theFactory = (HwconfigFactory) EPackage.Registry.INSTANCE.getEFactory(HwconfigPackage.eNS_URI);
			if (theFactory != null) {
				return theFactory;
			}
		} catch (Exception exception) {
			// A failed lookup is logged and then treated like a missing factory.
			EcorePlugin.INSTANCE.log(exception);
		}
		// The fallback is a new factory that is not put into the registry.
		return new HwconfigFactoryImpl();
	}

	public HwconfigFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Dispatch is on the class's name alone, so any EClass whose name matches one listed here
		// gets an object of this model. Each object sets its own class in its constructor
		// (eSetClass, as the Impl classes here do), so the eClass argument is not passed on.
		switch (eClass.getName()) {
		case "HardwareDevice":
			return createHardwareDevice();
		case "ModuleContainer":
			return createModuleContainer();
		case "ModuleMetaData":
			return createModuleMetaData();
		case "Dimension":
			return createDimension();
		case "BaseModule":
			return createBaseModule();
		case "HeadModule":
			return createHeadModule();
		case "IOModule":
			return createIOModule();
		case "PDModule":
			return createPDModule();
		case "BSWPowerModule":
			return createBSWPowerModule();
		case "BaseExtensionModule":
			return createBaseExtensionModule();
		case "RemoteExtensionModule":
			return createRemoteExtensionModule();
		case "Input":
			return createInput();
		case "Output":
			return createOutput();
		case "Communication":
			return createCommunication();
		case "HwconfigIMVariable":
			return createHwconfigIMVariable();
		case "Structure":
			return createStructure();
		case "ProcessImage":
			return createProcessImage();
		default:
			// Any name not listed throws. For example, an EClass named "Module" is not listed and
			// throws this exception.
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public HardwareDevice createHardwareDevice() {
		// Each create method just calls the protected constructor, which it can reach because the
		// Impl classes share this package.
		return new HardwareDeviceImpl();
	}

	@Override
	public ModuleContainer createModuleContainer() {
		return new ModuleContainerImpl();
	}

	@Override
	public ModuleMetaData createModuleMetaData() {
		return new ModuleMetaDataImpl();
	}

	@Override
	public Dimension createDimension() {
		return new DimensionImpl();
	}

	@Override
	public BaseModule createBaseModule() {
		return new BaseModuleImpl();
	}

	@Override
	public HeadModule createHeadModule() {
		return new HeadModuleImpl();
	}

	@Override
	public IOModule createIOModule() {
		return new IOModuleImpl();
	}

	@Override
	public PDModule createPDModule() {
		return new PDModuleImpl();
	}

	@Override
	public BSWPowerModule createBSWPowerModule() {
		return new BSWPowerModuleImpl();
	}

	@Override
	public BaseExtensionModule createBaseExtensionModule() {
		return new BaseExtensionModuleImpl();
	}

	@Override
	public RemoteExtensionModule createRemoteExtensionModule() {
		return new RemoteExtensionModuleImpl();
	}

	@Override
	public Input createInput() {
		return new InputImpl();
	}

	@Override
	public Output createOutput() {
		return new OutputImpl();
	}

	@Override
	public Communication createCommunication() {
		return new CommunicationImpl();
	}

	@Override
	public HwconfigIMVariable createHwconfigIMVariable() {
		return new HwconfigIMVariableImpl();
	}

	@Override
	public Structure createStructure() {
		return new StructureImpl();
	}

	@Override
	public ProcessImage createProcessImage() {
		return new ProcessImageImpl();
	}

	/** Enumeration values are read as the model's Java enumerators. */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Enum values are matched by their literal string, not by their name; other data types go
		// to EFactoryImpl's default conversion.
		if (eDataType instanceof EEnum) {
			EEnumLiteral literal = ((EEnum) eDataType).getEEnumLiteralByLiteral(initialValue);
			if (literal == null) {
				// A string that matches no literal throws, and the message names both the value
				// and the enum.
				throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
			}
			// getInstance gives the Java enumerator bound to the literal, the type that typed
			// getters such as BaseModuleImpl.getCrail cast to.
			return literal.getInstance();
		}
		return super.createFromString(eDataType, initialValue);
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		if (eDataType instanceof EEnum) {
			// Writes toString of the enumerator and keeps null as null. A value read back through
			// createFromString is found again only when this toString equals its literal.
			return instanceValue == null ? null : instanceValue.toString();
		}
		return super.convertToString(eDataType, instanceValue);
	}

	@Override
	public HwconfigPackage getHwconfigPackage() {
		// The cast holds only once this factory is attached to the hardware configuration package,
		// since getEPackage returns whatever package it belongs to.
		return (HwconfigPackage) getEPackage();
	}
}
