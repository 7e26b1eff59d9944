package com.dravera.pas.platform.compliance.model.util;

import com.dravera.pas.platform.compliance.model.CRModelPackage;
import com.dravera.pas.platform.compliance.model.CRuleContainer;
import com.dravera.pas.platform.compliance.model.ComplianceRule;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;

import java.io.Serializable;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy. It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model, starting with the actual class of the object
 * and proceeding up the inheritance hierarchy until a non-null result is returned, which is the result of the switch. <!--
 * end-user-doc -->
 * 
 * @see com.dravera.pas.platform.compliance.model.CRModelPackage
 * @generated
 */
public class CRModelSwitch<T> extends Switch<T> {
	/**
	 * The cached model package <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected static CRModelPackage modelPackage;

	/**
	 * Creates an instance of the switch. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public CRModelSwitch() {
		if (modelPackage == null) {
			modelPackage = CRModelPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param ePackage
	 *            the package in question.
	 * @return whether this is a switch for the given package.
	 * @generated
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
		case 0: {
			CRuleContainer cRuleContainer = (CRuleContainer) theEObject;
			T result = caseCRuleContainer(cRuleContainer);
			if (result == null)
				result = casePObject(cRuleContainer);
			if (result == null)
				result = casePBaseObject(cRuleContainer);
			if (result == null)
				result = caseIAdaptable(cRuleContainer);
			if (result == null)
				result = caseSerializable(cRuleContainer);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 1: {
			ComplianceRule complianceRule = (ComplianceRule) theEObject;
			T result = caseComplianceRule(complianceRule);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 2: {
			@SuppressWarnings("unchecked")
			Map.Entry<String, Object> stringObjectMapEntry = (Map.Entry<String, Object>) theEObject;
			T result = caseStringObjectMapEntry(stringObjectMapEntry);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		default:
			return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.dravera.pas.platform.compliance.model.CRuleContainer <em>CR Container</em>}'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>CR Container</em>'. <!-- begin-user-doc -->
	 * @see com.dravera.pas.platform.compliance.model.CRuleContainer
	 * @generated
	 */
	public T caseCRuleContainer(CRuleContainer object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.dravera.pas.platform.compliance.model.ComplianceRule <em>Compliance Rule</em>}'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Compliance Rule</em>'. <!-- begin-user-doc -->
	 * @see com.dravera.pas.platform.compliance.model.ComplianceRule
	 * @generated
	 */
	public T caseComplianceRule(ComplianceRule object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>String Object Map Entry</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>String Object Map Entry</em>'. <!--
	 *         begin-user-doc -->
	 * @generated
	 */
	public T caseStringObjectMapEntry(Map.Entry<String, Object> object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link java.io.Serializable <em>Serializable</em>}'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Serializable</em>'. <!-- begin-user-doc -->
	 * @see java.io.Serializable
	 * @generated
	 */
	public T caseSerializable(Serializable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.dravera.pas.platform.model.PBaseObject <em>PBase Object</em>}'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>PBase Object</em>'. <!-- begin-user-doc -->
	 * @see com.dravera.pas.platform.model.PBaseObject
	 * @generated
	 */
	public T casePBaseObject(PBaseObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link org.eclipse.core.runtime.IAdaptable <em>IAdaptable</em>}'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IAdaptable</em>'. <!-- begin-user-doc -->
	 * @see org.eclipse.core.runtime.IAdaptable
	 * @generated
	 */
	public T caseIAdaptable(IAdaptable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.dravera.pas.platform.model.PObject <em>PObject</em>}'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>PObject</em>'. <!-- begin-user-doc -->
	 * @see com.dravera.pas.platform.model.PObject
	 * @generated
	 */
	public T casePObject(PObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will terminate the switch, but this is the last case
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'. <!-- begin-user-doc -->
	 * @see org.eclipse.emf.ecore.EObject
	 * @generated
	 */
	public T defaultCase(EObject object) {
		return null;
	}

} // CRModelSwitch
