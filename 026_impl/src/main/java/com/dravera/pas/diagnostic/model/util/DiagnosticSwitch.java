package com.dravera.pas.diagnostic.model.util;

import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticBase;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.DiagnosticPackage;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.diagnostic.model.RemedyList;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance hierarchy: calls
 * {@link #doSwitch(EObject) doSwitch(object)} to invoke the <code>caseXXX</code> method for each
 * class of the model, starting with the actual class of the object and proceeding up the
 * inheritance hierarchy until a non-null result is returned. <!-- end-user-doc -->
 * @see com.dravera.pas.diagnostic.model.DiagnosticPackage
 * @generated
 */
public class DiagnosticSwitch<T> {
	/**
	 * The cached model package.
	 * @generated
	 */
	protected static DiagnosticPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * @generated
	 */
	public DiagnosticSwitch() {
		if (modelPackage == null) {
			modelPackage = DiagnosticPackage.eINSTANCE;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result;
	 * it yields that result.
	 * @generated
	 */
	public T doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * @generated
	 */
	protected T doSwitch(EClass theEClass, EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		List<EClass> eSuperTypes = theEClass.getESuperTypes();
		return eSuperTypes.isEmpty() ? defaultCase(theEObject) : doSwitch(eSuperTypes.get(0), theEObject);
	}

	/**
	 * @generated
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
		case DiagnosticPackage.DIAGNOSTIC_ASPECT: {
			DiagnosticAspect diagnosticAspect = (DiagnosticAspect) theEObject;
			T result = caseDiagnosticAspect(diagnosticAspect);
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case DiagnosticPackage.DIAGNOSTIC_BASE: {
			DiagnosticBase diagnosticBase = (DiagnosticBase) theEObject;
			T result = caseDiagnosticBase(diagnosticBase);
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case DiagnosticPackage.DIAGNOSTIC_ITEM: {
			DiagnosticItem diagnosticItem = (DiagnosticItem) theEObject;
			T result = caseDiagnosticItem(diagnosticItem);
			if (result == null) {
				result = caseDiagnosticBase(diagnosticItem);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case DiagnosticPackage.DIAGNOSTIC_INFO_DECIDER_CONFIG: {
			DiagnosticInfoDeciderConfig diagnosticInfoDeciderConfig = (DiagnosticInfoDeciderConfig) theEObject;
			T result = caseDiagnosticInfoDeciderConfig(diagnosticInfoDeciderConfig);
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION: {
			DiagnosticInformation diagnosticInformation = (DiagnosticInformation) theEObject;
			T result = caseDiagnosticInformation(diagnosticInformation);
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case DiagnosticPackage.PSR_LIST_ITEM: {
			PSRListItem pSRListItem = (PSRListItem) theEObject;
			T result = casePSRListItem(pSRListItem);
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case DiagnosticPackage.REMEDY_LIST: {
			RemedyList remedyList = (RemedyList) theEObject;
			T result = caseRemedyList(remedyList);
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case DiagnosticPackage.REMEDY: {
			Remedy remedy = (Remedy) theEObject;
			T result = caseRemedy(remedy);
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case DiagnosticPackage.LOCATION_INFORMATION: {
			LocationInformation locationInformation = (LocationInformation) theEObject;
			T result = caseLocationInformation(locationInformation);
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case DiagnosticPackage.CONDITION: {
			Condition condition = (Condition) theEObject;
			T result = caseCondition(condition);
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case DiagnosticPackage.DIAGNOSTIC_ID: {
			DiagnosticID diagnosticID = (DiagnosticID) theEObject;
			T result = caseDiagnosticID(diagnosticID);
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		default:
			return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>DiagnosticAspect</em>'. This
	 * implementation returns null.
	 * @generated
	 */
	public T caseDiagnosticAspect(DiagnosticAspect object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>DiagnosticBase</em>'. This
	 * implementation returns null.
	 * @generated
	 */
	public T caseDiagnosticBase(DiagnosticBase object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>DiagnosticItem</em>'. This
	 * implementation returns null.
	 * @generated
	 */
	public T caseDiagnosticItem(DiagnosticItem object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>DiagnosticInfoDeciderConfig</em>'. This
	 * implementation returns null.
	 * @generated
	 */
	public T caseDiagnosticInfoDeciderConfig(DiagnosticInfoDeciderConfig object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>DiagnosticInformation</em>'. This
	 * implementation returns null.
	 * @generated
	 */
	public T caseDiagnosticInformation(DiagnosticInformation object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PSRListItem</em>'. This
	 * implementation returns null.
	 * @generated
	 */
	public T casePSRListItem(PSRListItem object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>RemedyList</em>'. This
	 * implementation returns null.
	 * @generated
	 */
	public T caseRemedyList(RemedyList object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Remedy</em>'. This
	 * implementation returns null.
	 * @generated
	 */
	public T caseRemedy(Remedy object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>LocationInformation</em>'. This
	 * implementation returns null.
	 * @generated
	 */
	public T caseLocationInformation(LocationInformation object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Condition</em>'. This
	 * implementation returns null.
	 * @generated
	 */
	public T caseCondition(Condition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>DiagnosticID</em>'. This
	 * implementation returns null.
	 * @generated
	 */
	public T caseDiagnosticID(DiagnosticID object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'. This
	 * implementation returns null; returning a non-null result will terminate the switch, but this
	 * is the last case anyway.
	 * @generated
	 */
	public T defaultCase(EObject object) {
		return null;
	}

} // DiagnosticSwitch
