package com.dravera.pas.platform.logicaladdress.mapping.model.util;

import com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.MappingPackage;
import com.dravera.pas.platform.logicaladdress.mapping.model.MappingsContainer;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance hierarchy. It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model, starting with the actual class of the object and proceeding up the
 * inheritance hierarchy until a non-null result is returned, which is the result of the switch. <!-- end-user-doc -->
 * @see com.dravera.pas.platform.logicaladdress.mapping.model.MappingPackage
 * @generated
 */
public class MappingSwitch<T> extends Switch<T> {
	/**
	 * The cached model package
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected static MappingPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public MappingSwitch() {
		if (modelPackage == null) {
			modelPackage = MappingPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 * @generated
	 */
	protected boolean isSwitchFor(EPackage ePackage) {
		if (ePackage == modelPackage) {
			return true;
		}
		return false;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case 0 : {
				BaseMapping baseMapping = (BaseMapping) theEObject;
				T result = caseBaseMapping(baseMapping);
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 1 : {
				Mapping mapping = (Mapping) theEObject;
				T result = caseMapping(mapping);
				if (result == null) {
					result = caseBaseMapping(mapping);
				}
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 2 : {
				AgreeMapping agreeMapping = (AgreeMapping) theEObject;
				T result = caseAgreeMapping(agreeMapping);
				if (result == null) {
					result = caseBaseMapping(agreeMapping);
				}
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 3 : {
				MappingsContainer mappingsContainer = (MappingsContainer) theEObject;
				T result = caseMappingsContainer(mappingsContainer);
				if (result == null) {
					result = caseIAdaptable(mappingsContainer);
				}
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 4 : {
				IAdaptable iAdaptable = (IAdaptable) theEObject;
				T result = caseIAdaptable(iAdaptable);
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			default : return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping
	 * <em>Base Mapping</em>}'. <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the
	 * switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Base Mapping</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseBaseMapping(BaseMapping object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.dravera.pas.platform.logicaladdress.mapping.model.Mapping
	 * <em>Mapping</em>}'. <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Mapping</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMapping(Mapping object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping
	 * <em>Agree Mapping</em>}'. <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the
	 * switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Agree Mapping</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAgreeMapping(AgreeMapping object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.dravera.pas.platform.logicaladdress.mapping.model.MappingsContainer
	 * <em>Mappings Container</em>}'. <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the
	 * switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Mappings Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMappingsContainer(MappingsContainer object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link org.eclipse.core.runtime.IAdaptable <em>IAdaptable</em>}'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IAdaptable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIAdaptable(IAdaptable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch, but this is the last case anyway. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T defaultCase(EObject object) {
		return null;
	}

} // MappingSwitch
