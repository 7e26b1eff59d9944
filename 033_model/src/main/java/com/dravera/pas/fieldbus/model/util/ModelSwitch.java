package com.dravera.pas.fieldbus.model.util;

import com.dravera.pas.fieldbus.model.FieldbusIMVariable;
import com.dravera.pas.fieldbus.model.IDataFieldBus;
import com.dravera.pas.fieldbus.model.IFieldBusConfiguration;
import com.dravera.pas.fieldbus.model.IModule;
import com.dravera.pas.fieldbus.model.ModelPackage;
import com.dravera.pas.fieldbus.model.ProcessImage;
import com.dravera.pas.fieldbus.model.Structure;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;

import java.io.Serializable;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.fieldbus.model.ModelPackage
 */
public class ModelSwitch<T> extends Switch<T>
{
	/**
	 * The cached model package
	 */
	protected static ModelPackage modelPackage;

	public ModelSwitch() {
		// The package is cached in a static field shared by every switch instance, and only the
		// first construction fetches it.
		if (modelPackage == null) {
			modelPackage = ModelPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * @param ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 */
	@Override
	protected boolean isSwitchFor(final EPackage ePackage) {
		// Identity compare. For an object whose class is in another package, the EMF Switch base
		// class walks up the supertypes to one that passes this test, or goes to defaultCase when
		// none does.
		if (ePackage == modelPackage) {
			return true;
		}
		return false;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	@Override
	protected T doSwitch(final int classifierID, final EObject theEObject) {
		// classifierID is the EClass ID within this package: 0 IModule, 1 ProcessImage, 2
		// Structure, 3 FieldbusIMVariable, 4 IFieldBusConfiguration, 5 IDataFieldBus. theEObject
		// must be an instance of the matching class, or the cast throws. Within a branch the call
		// order fixes precedence: the object's own case first, then its supertypes, then
		// defaultCase. The first non-null result wins, and the later cases are never called.
		switch (classifierID) {
			case 0: {
				// IDataFieldBus is the only supertype listed for IModule. A handler for
				// IDataFieldBus therefore also covers modules unless caseIModule answers first.
				final IModule iModule = (IModule)theEObject;
				T result = caseIModule(iModule);
				if (result == null) {
					result = caseIDataFieldBus(iModule);
				}
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 1: {
				// ProcessImage and Structure share the same fallback order: PObject, then
				// PBaseObject, then IAdaptable, then Serializable.
				final ProcessImage processImage = (ProcessImage)theEObject;
				T result = caseProcessImage(processImage);
				if (result == null) {
					result = casePObject(processImage);
				}
				if (result == null) {
					result = casePBaseObject(processImage);
				}
				if (result == null) {
					result = caseIAdaptable(processImage);
				}
				if (result == null) {
					result = caseSerializable(processImage);
				}
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 2: {
				final Structure structure = (Structure)theEObject;
				T result = caseStructure(structure);
				if (result == null) {
					result = casePObject(structure);
				}
				if (result == null) {
					result = casePBaseObject(structure);
				}
				if (result == null) {
					result = caseIAdaptable(structure);
				}
				if (result == null) {
					result = caseSerializable(structure);
				}
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 3: {
				// This order interleaves two hierarchies: IMVariable, PObject, IMAbstractVariable,
				// IAdaptable, IMInterface, PBaseObject, IMVisitable, ILinkable, Serializable. A
				// subclass answering casePObject thus wins over one answering
				// caseIMAbstractVariable or caseIMInterface for these variables. Reordering the
				// calls changes which handler runs.
				final FieldbusIMVariable fieldbusIMVariable = (FieldbusIMVariable)theEObject;
				T result = caseFieldbusIMVariable(fieldbusIMVariable);
				if (result == null) {
					result = caseIMVariable(fieldbusIMVariable);
				}
				if (result == null) {
					result = casePObject(fieldbusIMVariable);
				}
				if (result == null) {
					result = caseIMAbstractVariable(fieldbusIMVariable);
				}
				if (result == null) {
					result = caseIAdaptable(fieldbusIMVariable);
				}
				if (result == null) {
					result = caseIMInterface(fieldbusIMVariable);
				}
				if (result == null) {
					result = casePBaseObject(fieldbusIMVariable);
				}
				if (result == null) {
					result = caseIMVisitable(fieldbusIMVariable);
				}
				if (result == null) {
					result = caseILinkable(fieldbusIMVariable);
				}
				if (result == null) {
					result = caseSerializable(fieldbusIMVariable);
				}
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 4: {
				// No supertypes are listed for this class, so a null result goes straight to
				// defaultCase.
				final IFieldBusConfiguration iFieldBusConfiguration = (IFieldBusConfiguration)theEObject;
				T result = caseIFieldBusConfiguration(iFieldBusConfiguration);
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 5: {
				final IDataFieldBus iDataFieldBus = (IDataFieldBus)theEObject;
				T result = caseIDataFieldBus(iDataFieldBus);
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			default:
				// IDs outside 0 to 5 skip every typed case.
				return defaultCase(theEObject);
		}
	}


	/**
	 * Returns the result of interpreting the object as an instance of '<em>IModule</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IModule</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseIModule(final IModule object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Process Image</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Process Image</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseProcessImage(final ProcessImage object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Structure</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Structure</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseStructure(final Structure object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IM Variable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IM Variable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseFieldbusIMVariable(final FieldbusIMVariable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IField Bus Configuration</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IField Bus Configuration</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseIFieldBusConfiguration(final IFieldBusConfiguration object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IData Field Bus</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IData Field Bus</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseIDataFieldBus(final IDataFieldBus object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Serializable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Serializable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseSerializable(final Serializable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PBase Object</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>PBase Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T casePBaseObject(final PBaseObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IAdaptable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IAdaptable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseIAdaptable(final IAdaptable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>PObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T casePObject(final PObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IM Visitable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IM Visitable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseIMVisitable(final IMVisitable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>ILinkable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>ILinkable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseILinkable(final ILinkable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IM Interface</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IM Interface</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseIMInterface(final IMInterface object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IM Abstract Variable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IM Abstract Variable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseIMAbstractVariable(final IMAbstractVariable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IM Variable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IM Variable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseIMVariable(final IMVariable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	@Override
	public T defaultCase(final EObject object) {
		// Returning null makes doSwitch return null for any object that no case handled. Callers
		// such as the adapter factory must accept a null result.
		return null;
	}

} //ModelSwitch
