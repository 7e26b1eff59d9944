package com.dravera.pas.iec1131.aparameters.model.util;

import com.dravera.pas.iec1131.aparameters.model.APGroup;
import com.dravera.pas.iec1131.aparameters.model.APModelPackage;
import com.dravera.pas.iec1131.aparameters.model.APObject;
import com.dravera.pas.iec1131.aparameters.model.APRootContainer;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.iec1131.aparameters.model.IParameterContainer;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;

import java.io.Serializable;

import org.eclipse.core.runtime.IAdaptable;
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
 * 
 * @see com.dravera.pas.iec1131.aparameters.model.APModelPackage
 * @generated
 */
public class APModelSwitch<T> extends Switch<T> {
	/**
	 * The cached model package <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected static APModelPackage modelPackage;

	/**
	 * Creates an instance of the switch. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public APModelSwitch() {
		if (modelPackage == null) {
			modelPackage = APModelPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param ePackage
	 *            the package in question.
	 * @return whether this is a switch for the given package.
	 * @generated
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		if (ePackage == modelPackage) {
			return true;
		}
		return false;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns
	 * a non null result; it yields that result. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		// classifier IDs of the model package
		switch (classifierID) {
		case 0: {
			APRootContainer apRootContainer = (APRootContainer) theEObject;
			T result = caseAPRootContainer(apRootContainer);
			if (result == null)
				result = casePObject(apRootContainer);
			if (result == null)
				result = caseIParameterContainer(apRootContainer);
			if (result == null)
				result = casePBaseObject(apRootContainer);
			if (result == null)
				result = caseIAdaptable(apRootContainer);
			if (result == null)
				result = caseSerializable(apRootContainer);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 1: {
			APGroup apGroup = (APGroup) theEObject;
			T result = caseAPGroup(apGroup);
			if (result == null)
				result = caseIParameterContainer(apGroup);
			if (result == null)
				result = caseAPObject(apGroup);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 2: {
			ApplicationParameter applicationParameter = (ApplicationParameter) theEObject;
			T result = caseApplicationParameter(applicationParameter);
			if (result == null)
				result = caseAPObject(applicationParameter);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 3: {
			IParameterContainer iParameterContainer = (IParameterContainer) theEObject;
			T result = caseIParameterContainer(iParameterContainer);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 4: {
			APObject apObject = (APObject) theEObject;
			T result = caseAPObject(apObject);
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
	 * {@link com.dravera.pas.iec1131.aparameters.model.APRootContainer
	 * <em>APRoot Container</em>}'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will terminate
	 * the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>APRoot Container</em>'.
	 * @see com.dravera.pas.iec1131.aparameters.model.APRootContainer
	 * @generated
	 */
	public T caseAPRootContainer(APRootContainer object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.dravera.pas.iec1131.aparameters.model.APGroup <em>APGroup</em>}'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>APGroup</em>'.
	 * @see com.dravera.pas.iec1131.aparameters.model.APGroup
	 * @generated
	 */
	public T caseAPGroup(APGroup object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.dravera.pas.iec1131.aparameters.model.ApplicationParameter
	 * <em>Application Parameter</em>}'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will terminate
	 * the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Application Parameter</em>'.
	 * @see com.dravera.pas.iec1131.aparameters.model.ApplicationParameter
	 * @generated
	 */
	public T caseApplicationParameter(ApplicationParameter object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.dravera.pas.iec1131.aparameters.model.IParameterContainer
	 * <em>IParameter Container</em>}'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will terminate
	 * the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IParameter Container</em>'.
	 * @see com.dravera.pas.iec1131.aparameters.model.IParameterContainer
	 * @generated
	 */
	public T caseIParameterContainer(IParameterContainer object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.dravera.pas.iec1131.aparameters.model.APObject
	 * <em>AP Object</em>}'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>AP Object</em>'.
	 * @see com.dravera.pas.iec1131.aparameters.model.APObject
	 * @generated
	 */
	public T caseAPObject(APObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link java.io.Serializable <em>Serializable</em>}'. <!-- begin-user-doc
	 * --> This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Serializable</em>'.
	 * @see java.io.Serializable
	 * @generated
	 */
	public T caseSerializable(Serializable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.dravera.pas.platform.model.PBaseObject <em>PBase Object</em>}'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>
	 *         PBase Object</em>'.
	 * @see com.dravera.pas.platform.model.PBaseObject
	 * @generated
	 */
	public T casePBaseObject(PBaseObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link org.eclipse.core.runtime.IAdaptable <em>IAdaptable</em>}'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null
	 * result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>IAdaptable</em>'.
	 * @see org.eclipse.core.runtime.IAdaptable
	 * @generated
	 */
	public T caseIAdaptable(IAdaptable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.dravera.pas.platform.model.PObject <em>PObject</em>}'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null
	 * result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>PObject</em>'.
	 * @see com.dravera.pas.platform.model.PObject
	 * @generated
	 */
	public T casePObject(PObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * <em><b>EObject</b></em>'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see org.eclipse.emf.ecore.EObject
	 * @generated
	 */
	public T defaultCase(EObject object) {
		return null;
	}

} // APModelSwitch
