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
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.ModuleMetaData;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.PDModule;
import com.dravera.pas.hwconfig.model.PowerModule;
import com.dravera.pas.hwconfig.model.ProcessImage;
import com.dravera.pas.hwconfig.model.RemoteExtensionModule;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.PVersionObject;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The switch of the hardware configuration model: calls the case method of an object's class,
 * then those of its super classes, until one answers (not null); else {@link #defaultCase}.
 */
public class HwconfigSwitch<T> extends Switch<T> {

	/**
	 * Shared by every instance of this switch and its subclasses: the first constructor call fills
	 * it with the package singleton and later calls keep it, so isSwitchFor and doSwitch always
	 * read the same package.
	 */
	protected static HwconfigPackage modelPackage;

	/**
	 * Only assigns the package if no earlier instance has done so; nothing else is set up, so a
	 * subclass changes the behaviour only by overriding case methods.
	 */
	public HwconfigSwitch() {
		if (modelPackage == null) {
			modelPackage = HwconfigPackage.eINSTANCE;
		}
	}

	/**
	 * The inherited doSwitch(EObject) passes an object to the int-keyed doSwitch below only when
	 * its class's package is this singleton, compared by identity; for classes of other packages
	 * the base switch moves on to their super types instead.
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	/**
	 * The classifier ID indexes the package's classifier list, and the branch is then picked by
	 * the class's name. Each branch casts the object and asks the case methods from its own type
	 * outward, returning the first non-null answer or else defaultCase. A case method's null
	 * therefore always means "not handled here" and never counts as a result.
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		// The base switch passes the ID of the object's own EClass, which is its position in
		// getEClassifiers(), so this lookup finds that class again.
		EClass eClass = (EClass) modelPackage.getEClassifiers().get(classifierID);
		T result;
		// Matching on the name means that a class renamed in the model no longer hits any label;
		// it falls to the default branch and gets defaultCase without any super-type case being
		// tried.
		switch (eClass.getName()) {
		// A HardwareDevice asks its own case, then ChildSideOfReference, PVersionObject, PObject
		// and PBaseObject, in that order. It is the only class here that reaches
		// caseChildSideOfReference and casePVersionObject.
		case "HardwareDevice": {
			HardwareDevice object = (HardwareDevice) theEObject;
			result = caseHardwareDevice(object);
			if (result == null) {
				result = caseChildSideOfReference(object);
			}
			if (result == null) {
				result = casePVersionObject(object);
			}
			if (result == null) {
				result = casePObject(object);
			}
			if (result == null) {
				result = casePBaseObject(object);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		// ModuleContainer, ModuleMetaData and Dimension each go from their own case straight to
		// PObject and PBaseObject. For example, a switch that overrides only casePObject answers a
		// ModuleContainer from casePObject.
		case "ModuleContainer": {
			ModuleContainer object = (ModuleContainer) theEObject;
			result = caseModuleContainer(object);
			if (result == null) {
				result = casePObject(object);
			}
			if (result == null) {
				result = casePBaseObject(object);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case "ModuleMetaData": {
			ModuleMetaData object = (ModuleMetaData) theEObject;
			result = caseModuleMetaData(object);
			if (result == null) {
				result = casePObject(object);
			}
			if (result == null) {
				result = casePBaseObject(object);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case "Dimension": {
			Dimension object = (Dimension) theEObject;
			result = caseDimension(object);
			if (result == null) {
				result = casePObject(object);
			}
			if (result == null) {
				result = casePBaseObject(object);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		// Module is the shared step of PowerModule, HeadModule, IOModule and the four IOModule
		// kinds below, so overriding caseModule alone answers for all of them.
		case "Module": {
			Module object = (Module) theEObject;
			result = caseModule(object);
			if (result == null) {
				result = casePObject(object);
			}
			if (result == null) {
				result = casePBaseObject(object);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		// BaseModule goes from its own case straight to PObject without asking caseModule, so an
		// override of caseModule gives no answer for a BaseModule.
		case "BaseModule": {
			BaseModule object = (BaseModule) theEObject;
			result = caseBaseModule(object);
			if (result == null) {
				result = casePObject(object);
			}
			if (result == null) {
				result = casePBaseObject(object);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case "PowerModule": {
			PowerModule object = (PowerModule) theEObject;
			result = casePowerModule(object);
			if (result == null) {
				result = caseModule(object);
			}
			if (result == null) {
				result = casePObject(object);
			}
			if (result == null) {
				result = casePBaseObject(object);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		// HeadModule goes through casePowerModule before caseModule. With only caseModule
		// overridden, a HeadModule gets that answer, because caseHeadModule and casePowerModule
		// both return null.
		case "HeadModule": {
			HeadModule object = (HeadModule) theEObject;
			result = caseHeadModule(object);
			if (result == null) {
				result = casePowerModule(object);
			}
			if (result == null) {
				result = caseModule(object);
			}
			if (result == null) {
				result = casePObject(object);
			}
			if (result == null) {
				result = casePBaseObject(object);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case "IOModule": {
			IOModule object = (IOModule) theEObject;
			result = caseIOModule(object);
			if (result == null) {
				result = caseModule(object);
			}
			if (result == null) {
				result = casePObject(object);
			}
			if (result == null) {
				result = casePBaseObject(object);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		// PDModule, BSWPowerModule, BaseExtensionModule and RemoteExtensionModule share one chain:
		// their own case, then IOModule, Module, PObject and PBaseObject.
		case "PDModule": {
			PDModule object = (PDModule) theEObject;
			result = casePDModule(object);
			if (result == null) {
				result = caseIOModule(object);
			}
			if (result == null) {
				result = caseModule(object);
			}
			if (result == null) {
				result = casePObject(object);
			}
			if (result == null) {
				result = casePBaseObject(object);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		// Despite its name, BSWPowerModule goes through caseIOModule and never through
		// casePowerModule.
		case "BSWPowerModule": {
			BSWPowerModule object = (BSWPowerModule) theEObject;
			result = caseBSWPowerModule(object);
			if (result == null) {
				result = caseIOModule(object);
			}
			if (result == null) {
				result = caseModule(object);
			}
			if (result == null) {
				result = casePObject(object);
			}
			if (result == null) {
				result = casePBaseObject(object);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case "BaseExtensionModule": {
			BaseExtensionModule object = (BaseExtensionModule) theEObject;
			result = caseBaseExtensionModule(object);
			if (result == null) {
				result = caseIOModule(object);
			}
			if (result == null) {
				result = caseModule(object);
			}
			if (result == null) {
				result = casePObject(object);
			}
			if (result == null) {
				result = casePBaseObject(object);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case "RemoteExtensionModule": {
			RemoteExtensionModule object = (RemoteExtensionModule) theEObject;
			result = caseRemoteExtensionModule(object);
			if (result == null) {
				result = caseIOModule(object);
			}
			if (result == null) {
				result = caseModule(object);
			}
			if (result == null) {
				result = casePObject(object);
			}
			if (result == null) {
				result = casePBaseObject(object);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		// IOPoint is the shared step of Input, Output and Communication, and each of these asks
		// its own case first. With only caseIOPoint overridden, an Input therefore gets that
		// answer.
		case "IOPoint": {
			IOPoint object = (IOPoint) theEObject;
			result = caseIOPoint(object);
			if (result == null) {
				result = casePObject(object);
			}
			if (result == null) {
				result = casePBaseObject(object);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case "Input": {
			Input object = (Input) theEObject;
			result = caseInput(object);
			if (result == null) {
				result = caseIOPoint(object);
			}
			if (result == null) {
				result = casePObject(object);
			}
			if (result == null) {
				result = casePBaseObject(object);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case "Output": {
			Output object = (Output) theEObject;
			result = caseOutput(object);
			if (result == null) {
				result = caseIOPoint(object);
			}
			if (result == null) {
				result = casePObject(object);
			}
			if (result == null) {
				result = casePBaseObject(object);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case "Communication": {
			Communication object = (Communication) theEObject;
			result = caseCommunication(object);
			if (result == null) {
				result = caseIOPoint(object);
			}
			if (result == null) {
				result = casePObject(object);
			}
			if (result == null) {
				result = casePBaseObject(object);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		// HwconfigIMVariable asks the platform cases PObject and PBaseObject before the
		// interface-model cases IMVariable, IMAbstractVariable and IMInterface. An answer from
		// casePObject therefore hides all three of those.
		case "HwconfigIMVariable": {
			HwconfigIMVariable object = (HwconfigIMVariable) theEObject;
			result = caseHwconfigIMVariable(object);
			if (result == null) {
				result = casePObject(object);
			}
			if (result == null) {
				result = casePBaseObject(object);
			}
			if (result == null) {
				result = caseIMVariable(object);
			}
			if (result == null) {
				result = caseIMAbstractVariable(object);
			}
			if (result == null) {
				result = caseIMInterface(object);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		// Structure puts its own case in front of the whole HwconfigIMVariable chain, so it
		// reaches the same platform and interface-model cases in the same order.
		case "Structure": {
			Structure object = (Structure) theEObject;
			result = caseStructure(object);
			if (result == null) {
				result = caseHwconfigIMVariable(object);
			}
			if (result == null) {
				result = casePObject(object);
			}
			if (result == null) {
				result = casePBaseObject(object);
			}
			if (result == null) {
				result = caseIMVariable(object);
			}
			if (result == null) {
				result = caseIMAbstractVariable(object);
			}
			if (result == null) {
				result = caseIMInterface(object);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		// ProcessImage goes from its own case straight to PObject and PBaseObject.
		case "ProcessImage": {
			ProcessImage object = (ProcessImage) theEObject;
			result = caseProcessImage(object);
			if (result == null) {
				result = casePObject(object);
			}
			if (result == null) {
				result = casePBaseObject(object);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		// Any class name not listed above gets defaultCase directly, with no super-type case
		// asked.
		default:
			return defaultCase(theEObject);
		}
	}

	/** The case of a HardwareDevice; null goes on to its super classes. */
	public T caseHardwareDevice(HardwareDevice object) {
		return null;
	}

	/** The case of a ModuleContainer; null goes on to its super classes. */
	public T caseModuleContainer(ModuleContainer object) {
		return null;
	}

	/** The case of a ModuleMetaData; null goes on to its super classes. */
	public T caseModuleMetaData(ModuleMetaData object) {
		return null;
	}

	/** The case of a Dimension; null goes on to its super classes. */
	public T caseDimension(Dimension object) {
		return null;
	}

	/** The case of a Module; null goes on to its super classes. */
	public T caseModule(Module object) {
		// Reached by Module, PowerModule, HeadModule, IOModule and the four IOModule kinds, but
		// not by BaseModule.
		return null;
	}

	/** The case of a BaseModule; null goes on to its super classes. */
	public T caseBaseModule(BaseModule object) {
		return null;
	}

	/** The case of a PowerModule; null goes on to its super classes. */
	public T casePowerModule(PowerModule object) {
		return null;
	}

	/** The case of a HeadModule; null goes on to its super classes. */
	public T caseHeadModule(HeadModule object) {
		return null;
	}

	/** The case of a IOModule; null goes on to its super classes. */
	public T caseIOModule(IOModule object) {
		return null;
	}

	/** The case of a PDModule; null goes on to its super classes. */
	public T casePDModule(PDModule object) {
		return null;
	}

	/** The case of a BSWPowerModule; null goes on to its super classes. */
	public T caseBSWPowerModule(BSWPowerModule object) {
		return null;
	}

	/** The case of a BaseExtensionModule; null goes on to its super classes. */
	public T caseBaseExtensionModule(BaseExtensionModule object) {
		return null;
	}

	/** The case of a RemoteExtensionModule; null goes on to its super classes. */
	public T caseRemoteExtensionModule(RemoteExtensionModule object) {
		return null;
	}

	/** The case of a IOPoint; null goes on to its super classes. */
	public T caseIOPoint(IOPoint object) {
		// Reached by IOPoint, Input, Output and Communication after their own cases return null.
		return null;
	}

	/** The case of a Input; null goes on to its super classes. */
	public T caseInput(Input object) {
		return null;
	}

	/** The case of a Output; null goes on to its super classes. */
	public T caseOutput(Output object) {
		return null;
	}

	/** The case of a Communication; null goes on to its super classes. */
	public T caseCommunication(Communication object) {
		return null;
	}

	/** The case of a HwconfigIMVariable; null goes on to its super classes. */
	public T caseHwconfigIMVariable(HwconfigIMVariable object) {
		// Reached by HwconfigIMVariable and also by Structure, after caseStructure returns null.
		return null;
	}

	/** The case of a Structure; null goes on to its super classes. */
	public T caseStructure(Structure object) {
		return null;
	}

	/** The case of a ProcessImage; null goes on to its super classes. */
	public T caseProcessImage(ProcessImage object) {
		return null;
	}

	/** The case of a ChildSideOfReference; null goes on to its super classes. */
	public T caseChildSideOfReference(ChildSideOfReference object) {
		// Only the HardwareDevice branch asks this case.
		return null;
	}

	/** The case of a IMAbstractVariable; null goes on to its super classes. */
	public T caseIMAbstractVariable(IMAbstractVariable object) {
		return null;
	}

	/** The case of a IMInterface; null goes on to its super classes. */
	public T caseIMInterface(IMInterface object) {
		return null;
	}

	/** The case of a IMVariable; null goes on to its super classes. */
	public T caseIMVariable(IMVariable object) {
		// Reached only by HwconfigIMVariable and Structure, and only after both platform cases
		// have returned null.
		return null;
	}

	/** The case of a PBaseObject; null goes on to its super classes. */
	public T casePBaseObject(PBaseObject object) {
		// Every branch asks this after casePObject, so it is reached only when casePObject answers
		// null.
		return null;
	}

	/** The case of a PObject; null goes on to its super classes. */
	public T casePObject(PObject object) {
		// Asked by every branch of doSwitch, so overriding it gives one answer for every class of
		// this package that the more specific cases leave unhandled.
		return null;
	}

	/** The case of a PVersionObject; null goes on to its super classes. */
	public T casePVersionObject(PVersionObject object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		// The last step of every branch and of the default branch. Because it returns null here,
		// doSwitch on a switch with no overrides answers null for any object, and callers must
		// expect null.
		return null;
	}
}
