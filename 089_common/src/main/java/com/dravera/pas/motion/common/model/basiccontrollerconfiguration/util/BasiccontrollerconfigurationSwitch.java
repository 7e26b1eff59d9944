package com.dravera.pas.motion.common.model.basiccontrollerconfiguration.util;

import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.BasicControllerConfiguration;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.BasiccontrollerconfigurationPackage;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.CANBus;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.Data;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.Ethernet;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.Fieldbus;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.GeneralSettings;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.Softkeys;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance
 * hierarchy. It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object and proceeding up the inheritance
 * hierarchy until a non-null result is returned, which is the result of the
 * switch. <!-- end-user-doc -->
 * @see com.dravera.pas.motion.common.model.basiccontrollerconfiguration.BasiccontrollerconfigurationPackage
 * @generated
 */
public class BasiccontrollerconfigurationSwitch<T> extends Switch<T> {
	/**
	 * The cached model package <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected static BasiccontrollerconfigurationPackage modelPackage;

	/**
	 * Creates an instance of the switch. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	public BasiccontrollerconfigurationSwitch() {
		if (modelPackage == null) {
			modelPackage = BasiccontrollerconfigurationPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @parameter ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 * @generated
	 */
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a
	 * non-null result; it yields that result. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code>
	 *         call.
	 * @generated
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
		case 0: {
			BasicControllerConfiguration basicControllerConfiguration = (BasicControllerConfiguration) theEObject;
			T result = caseBasicControllerConfiguration(basicControllerConfiguration);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 1: {
			GeneralSettings generalSettings = (GeneralSettings) theEObject;
			T result = caseGeneralSettings(generalSettings);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 2: {
			Ethernet ethernet = (Ethernet) theEObject;
			T result = caseEthernet(ethernet);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 3: {
			CANBus canBus = (CANBus) theEObject;
			T result = caseCANBus(canBus);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 4: {
			Fieldbus fieldbus = (Fieldbus) theEObject;
			T result = caseFieldbus(fieldbus);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 5: {
			Softkeys softkeys = (Softkeys) theEObject;
			T result = caseSoftkeys(softkeys);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 6: {
			Data data = (Data) theEObject;
			T result = caseData(data);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		default:
			return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * <em>Basic Controller Configuration</em>'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will terminate
	 * the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Basic Controller Configuration</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseBasicControllerConfiguration(BasicControllerConfiguration object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * <em>General Settings</em>'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>General Settings</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseGeneralSettings(GeneralSettings object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * <em>Ethernet</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Ethernet</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEthernet(Ethernet object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * <em>CAN Bus</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>CAN Bus</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseCANBus(CANBus object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * <em>Fieldbus</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Fieldbus</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseFieldbus(Fieldbus object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * <em>Softkeys</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Softkeys</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSoftkeys(Softkeys object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * <em>Data</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Data</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseData(Data object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * <em>EObject</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch, but this is
	 * the last case anyway. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T defaultCase(EObject object) {
		return null;
	}

} //BasiccontrollerconfigurationSwitch
