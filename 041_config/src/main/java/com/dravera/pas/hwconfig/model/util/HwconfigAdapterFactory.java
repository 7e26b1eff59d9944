// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model.util;

import com.dravera.pas.hwconfig.model.BSWPowerModule;
import com.dravera.pas.hwconfig.model.BaseExtensionModule;
import com.dravera.pas.hwconfig.model.BaseModule;
import com.dravera.pas.hwconfig.model.Communication;
import com.dravera.pas.hwconfig.model.Dimension;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HeadModule;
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
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * Makes an adapter for each class of the hardware configuration model (see the create methods).
 */
public class HwconfigAdapterFactory extends AdapterFactoryImpl {

	/**
	 * This field is static and filled on the first construction, so every instance shares the same
	 * package.
	 */
	protected static HwconfigPackage modelPackage;

	public HwconfigAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = HwconfigPackage.eINSTANCE;
		}
	}

	@Override
	public boolean isFactoryForType(Object object) {
		// The factory answers for the package object itself, or for an EObject whose EClass is
		// declared in this package. Objects of subclasses from other packages, and any other type,
		// give false.
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject) object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * Maps each model class to its create method. An EMF switch tries the case for the object's
	 * own class, then those of its supertypes while the result is null, and finally defaultCase.
	 */
	protected HwconfigSwitch<Adapter> modelSwitch = new HwconfigSwitch<Adapter>() {
		@Override
		public Adapter caseHardwareDevice(HardwareDevice object) {
			return createHardwareDeviceAdapter();
		}

		@Override
		public Adapter caseModuleContainer(ModuleContainer object) {
			return createModuleContainerAdapter();
		}

		@Override
		public Adapter caseModuleMetaData(ModuleMetaData object) {
			return createModuleMetaDataAdapter();
		}

		@Override
		public Adapter caseDimension(Dimension object) {
			return createDimensionAdapter();
		}

		@Override
		public Adapter caseBaseModule(BaseModule object) {
			return createBaseModuleAdapter();
		}

		@Override
		public Adapter caseHeadModule(HeadModule object) {
			return createHeadModuleAdapter();
		}

		@Override
		public Adapter caseIOModule(IOModule object) {
			return createIOModuleAdapter();
		}

		@Override
		public Adapter casePDModule(PDModule object) {
			return createPDModuleAdapter();
		}

		@Override
		public Adapter caseBSWPowerModule(BSWPowerModule object) {
			return createBSWPowerModuleAdapter();
		}

		@Override
		public Adapter caseBaseExtensionModule(BaseExtensionModule object) {
			return createBaseExtensionModuleAdapter();
		}

		@Override
		public Adapter caseRemoteExtensionModule(RemoteExtensionModule object) {
			return createRemoteExtensionModuleAdapter();
		}

		@Override
		public Adapter caseInput(Input object) {
			return createInputAdapter();
		}

		@Override
		public Adapter caseOutput(Output object) {
			return createOutputAdapter();
		}

		@Override
		public Adapter caseCommunication(Communication object) {
			return createCommunicationAdapter();
		}

		@Override
		public Adapter caseHwconfigIMVariable(HwconfigIMVariable object) {
			return createHwconfigIMVariableAdapter();
		}

		@Override
		public Adapter caseStructure(Structure object) {
			return createStructureAdapter();
		}

		@Override
		public Adapter caseProcessImage(ProcessImage object) {
			return createProcessImageAdapter();
		}

		// This is reached when no case gave an adapter, including when every create method returns
		// null.
		@Override
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	@Override
	public Adapter createAdapter(Notifier target) {
		// The target must be an EObject, because the cast fails for any other notifier.
		return modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * Every create method here returns null, so this factory yields no adapter until a subclass
	 * overrides the create methods for the classes it needs. The switch then tries the supertypes'
	 * cases, so overriding createModuleAdapter-style methods higher in the hierarchy covers
	 * subclasses.
	 */
	public Adapter createHardwareDeviceAdapter() {
		return null;
	}

	public Adapter createModuleContainerAdapter() {
		return null;
	}

	public Adapter createModuleMetaDataAdapter() {
		return null;
	}

	public Adapter createDimensionAdapter() {
		return null;
	}

	public Adapter createBaseModuleAdapter() {
		return null;
	}

	public Adapter createHeadModuleAdapter() {
		return null;
	}

	public Adapter createIOModuleAdapter() {
		return null;
	}

	public Adapter createPDModuleAdapter() {
		return null;
	}

	public Adapter createBSWPowerModuleAdapter() {
		return null;
	}

	public Adapter createBaseExtensionModuleAdapter() {
		return null;
	}

	public Adapter createRemoteExtensionModuleAdapter() {
		return null;
	}

	public Adapter createInputAdapter() {
		return null;
	}

	public Adapter createOutputAdapter() {
		return null;
	}

	public Adapter createCommunicationAdapter() {
		return null;
	}

	public Adapter createHwconfigIMVariableAdapter() {
		return null;
	}

	public Adapter createStructureAdapter() {
		return null;
	}

	public Adapter createProcessImageAdapter() {
		return null;
	}

	/**
	 * This is the last resort of the switch. It also returns null, so a class with no overridden
	 * create method gets no adapter.
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}
}
