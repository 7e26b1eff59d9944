package com.dravera.pas.platform.lib.model.util;

import com.dravera.pas.platform.lib.model.ComponentLibElement;
import com.dravera.pas.platform.lib.model.DateLibData;
import com.dravera.pas.platform.lib.model.DoubleLibData;
import com.dravera.pas.platform.lib.model.FloatLibData;
import com.dravera.pas.platform.lib.model.IntegerLibData;
import com.dravera.pas.platform.lib.model.LibElementDependence;
import com.dravera.pas.platform.lib.model.Library;
import com.dravera.pas.platform.lib.model.LibraryData;
import com.dravera.pas.platform.lib.model.LibraryElement;
import com.dravera.pas.platform.lib.model.LongLibData;
import com.dravera.pas.platform.lib.model.PlatformLibPackage;
import com.dravera.pas.platform.lib.model.StringLibData;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * @see PlatformLibPackage
 */
public class PlatformLibSwitch<T> {
	/**
	 * The cached model package
	 */
	protected static PlatformLibPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 */
	public PlatformLibSwitch() {
		// The package singleton is cached in a static field shared by every switch instance.
		if (modelPackage == null) {
			modelPackage = PlatformLibPackage.eINSTANCE;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	public T doSwitch(EObject theEObject) {
		// Starts from the object's own EClass, so the most specific case is tried first.
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	protected T doSwitch(EClass theEClass, EObject theEObject) {
		// Classes owned by this package are dispatched by their classifier id. For a class from
		// another package, for example a subclass defined elsewhere, the walk moves up to its
		// first supertype until it reaches this package or runs out of supertypes.
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		else {
			List<EClass> eSuperTypes = theEClass.getESuperTypes();
			// Only the first supertype is followed, so supertypes after the first are never used
			// in the walk. A class with no supertypes goes straight to defaultCase.
			return
				eSuperTypes.isEmpty() ?
					defaultCase(theEObject) :
					doSwitch(eSuperTypes.get(0), theEObject);
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		// The case numbers are classifier ids of this package and must match the ids the package
		// assigns. If classes are reordered in the model, this switch has to change with them.
		switch (classifierID) {
			case 0: {
				Library library = (Library)theEObject;
				T result = caseLibrary(library);
				// The order below is most specific first: the class itself, then PObject,
				// PBaseObject, IAdaptable and Serializable. The first non-null result wins, and
				// the remaining cases are never called.
				if (result == null) result = casePObject(library);
				if (result == null) result = casePBaseObject(library);
				if (result == null) result = caseIAdaptable(library);
				if (result == null) result = caseSerializable(library);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				LibraryElement libraryElement = (LibraryElement)theEObject;
				T result = caseLibraryElement(libraryElement);
				if (result == null) result = casePObject(libraryElement);
				if (result == null) result = casePBaseObject(libraryElement);
				if (result == null) result = caseIAdaptable(libraryElement);
				if (result == null) result = caseSerializable(libraryElement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				ComponentLibElement componentLibElement = (ComponentLibElement)theEObject;
				T result = caseComponentLibElement(componentLibElement);
				// ComponentLibElement tries the LibraryElement case before the shared base cases,
				// so an override of caseLibraryElement also covers component elements.
				if (result == null) result = caseLibraryElement(componentLibElement);
				if (result == null) result = casePObject(componentLibElement);
				if (result == null) result = casePBaseObject(componentLibElement);
				if (result == null) result = caseIAdaptable(componentLibElement);
				if (result == null) result = caseSerializable(componentLibElement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				LibraryData libraryData = (LibraryData)theEObject;
				T result = caseLibraryData(libraryData);
				if (result == null) result = casePObject(libraryData);
				if (result == null) result = casePBaseObject(libraryData);
				if (result == null) result = caseIAdaptable(libraryData);
				if (result == null) result = caseSerializable(libraryData);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				StringLibData stringLibData = (StringLibData)theEObject;
				T result = caseStringLibData(stringLibData);
				// Every typed data class from here to id 9 falls back to caseLibraryData before
				// the base cases.
				if (result == null) result = caseLibraryData(stringLibData);
				if (result == null) result = casePObject(stringLibData);
				if (result == null) result = casePBaseObject(stringLibData);
				if (result == null) result = caseIAdaptable(stringLibData);
				if (result == null) result = caseSerializable(stringLibData);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				DateLibData dateLibData = (DateLibData)theEObject;
				T result = caseDateLibData(dateLibData);
				if (result == null) result = caseLibraryData(dateLibData);
				if (result == null) result = casePObject(dateLibData);
				if (result == null) result = casePBaseObject(dateLibData);
				if (result == null) result = caseIAdaptable(dateLibData);
				if (result == null) result = caseSerializable(dateLibData);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6: {
				IntegerLibData integerLibData = (IntegerLibData)theEObject;
				T result = caseIntegerLibData(integerLibData);
				if (result == null) result = caseLibraryData(integerLibData);
				if (result == null) result = casePObject(integerLibData);
				if (result == null) result = casePBaseObject(integerLibData);
				if (result == null) result = caseIAdaptable(integerLibData);
				if (result == null) result = caseSerializable(integerLibData);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7: {
				DoubleLibData doubleLibData = (DoubleLibData)theEObject;
				T result = caseDoubleLibData(doubleLibData);
				if (result == null) result = caseLibraryData(doubleLibData);
				if (result == null) result = casePObject(doubleLibData);
				if (result == null) result = casePBaseObject(doubleLibData);
				if (result == null) result = caseIAdaptable(doubleLibData);
				if (result == null) result = caseSerializable(doubleLibData);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8: {
				LongLibData longLibData = (LongLibData)theEObject;
				T result = caseLongLibData(longLibData);
				if (result == null) result = caseLibraryData(longLibData);
				if (result == null) result = casePObject(longLibData);
				if (result == null) result = casePBaseObject(longLibData);
				if (result == null) result = caseIAdaptable(longLibData);
				if (result == null) result = caseSerializable(longLibData);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9: {
				FloatLibData floatLibData = (FloatLibData)theEObject;
				T result = caseFloatLibData(floatLibData);
				if (result == null) result = caseLibraryData(floatLibData);
				if (result == null) result = casePObject(floatLibData);
				if (result == null) result = casePBaseObject(floatLibData);
				if (result == null) result = caseIAdaptable(floatLibData);
				if (result == null) result = caseSerializable(floatLibData);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 10: {
				// The EObject is cast to Map.Entry, which only holds because the class generated
				// for this entry type implements Map.Entry. The generic arguments are not checked
				// at run time, which is why the warning is suppressed.
				@SuppressWarnings("unchecked") Map.Entry<String, LibraryData> stringToLibraryData = (Map.Entry<String, LibraryData>)theEObject;
				T result = caseStringToLibraryData(stringToLibraryData);
				// A map entry has no model supertypes, so it goes straight to defaultCase.
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 11: {
				LibElementDependence libElementDependence = (LibElementDependence)theEObject;
				T result = caseLibElementDependence(libElementDependence);
				if (result == null) result = casePObject(libElementDependence);
				if (result == null) result = casePBaseObject(libElementDependence);
				if (result == null) result = caseIAdaptable(libElementDependence);
				if (result == null) result = caseSerializable(libElementDependence);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Ids with no case here, such as data types or classes added later, fall to
			// defaultCase and skip every typed case.
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Library</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>Library</em>'.
	 * @see Library
	 */
	public T caseLibrary(Library object) {
		// Every case method returns null by default, which lets the walk continue. A subclass
		// overrides only the cases it needs.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Library Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>Library Element</em>'.
	 * @see LibraryElement
	 */
	public T caseLibraryElement(LibraryElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Component Lib Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>Component Lib Element</em>'.
	 * @see ComponentLibElement
	 */
	public T caseComponentLibElement(ComponentLibElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>Data</em>'.
	 * @see LibraryData
	 */
	public T caseLibraryData(LibraryData object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>String Lib Data</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>String Lib Data</em>'.
	 * @see StringLibData
	 */
	public T caseStringLibData(StringLibData object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Date Lib Data</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>Date Lib Data</em>'.
	 * @see DateLibData
	 */
	public T caseDateLibData(DateLibData object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Integer Lib Data</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>Integer Lib Data</em>'.
	 * @see IntegerLibData
	 */
	public T caseIntegerLibData(IntegerLibData object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Double Lib Data</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>Double Lib Data</em>'.
	 * @see DoubleLibData
	 */
	public T caseDoubleLibData(DoubleLibData object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Long Lib Data</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>Long Lib Data</em>'.
	 * @see LongLibData
	 */
	public T caseLongLibData(LongLibData object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Float Lib Data</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>Float Lib Data</em>'.
	 * @see FloatLibData
	 */
	public T caseFloatLibData(FloatLibData object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>String To Library Data</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>String To Library Data</em>'.
	 * @see java.util.Map.Entry
	 */
	public T caseStringToLibraryData(Map.Entry<String, LibraryData> object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Element Dependence</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>Element Dependence</em>'.
	 * @see LibElementDependence
	 */
	public T caseLibElementDependence(LibElementDependence object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Serializable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>Serializable</em>'.
	 * @see java.io.Serializable
	 */
	public T caseSerializable(Serializable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PBase Object</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>PBase Object</em>'.
	 * @see PBaseObject
	 */
	public T casePBaseObject(PBaseObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IAdaptable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>IAdaptable</em>'.
	 * @see org.eclipse.core.runtime.IAdaptable
	 */
	public T caseIAdaptable(IAdaptable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @return the result of interpreting the object as an instance of '<em>PObject</em>'.
	 * @see PObject
	 */
	public T casePObject(PObject object) {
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
	 */
	public T defaultCase(EObject object) {
		// Returning null here makes the whole switch result null; callers must be ready for that.
		return null;
	}

} //PlatformLibSwitch
