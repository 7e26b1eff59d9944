package com.dravera.pas.platform.interaspect.interfaceModel.util;

import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitor;
import com.dravera.pas.platform.interaspect.interfaceModel.IOnDemandArray;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelRoot;
import com.dravera.pas.platform.model.PBaseObject;

import java.io.Serializable;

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
 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage
 * @generated
 */
public class InterfaceModelSwitch<T> extends Switch<T> {
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static InterfaceModelPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public InterfaceModelSwitch() {
		if (modelPackage == null) {
			modelPackage = InterfaceModelPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param ePackage the package in question.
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
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	@Override
    protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case 0: {
				InterfaceModelRoot interfaceModelRoot = (InterfaceModelRoot)theEObject;
				T result = caseInterfaceModelRoot(interfaceModelRoot);
				if (result == null) result = caseIMInterface(interfaceModelRoot);
				if (result == null) result = casePBaseObject(interfaceModelRoot);
				if (result == null) result = caseSerializable(interfaceModelRoot);
				if (result == null) result = caseIMVisitable(interfaceModelRoot);
				if (result == null) result = caseILinkable(interfaceModelRoot);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				IMVariable imVariable = (IMVariable)theEObject;
				T result = caseIMVariable(imVariable);
				if (result == null) result = caseIMAbstractVariable(imVariable);
				if (result == null) result = caseIMInterface(imVariable);
				if (result == null) result = casePBaseObject(imVariable);
				if (result == null) result = caseIMVisitable(imVariable);
				if (result == null) result = caseILinkable(imVariable);
				if (result == null) result = caseSerializable(imVariable);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				IMExecution imExecution = (IMExecution)theEObject;
				T result = caseIMExecution(imExecution);
				if (result == null) result = caseIMAbstractExecution(imExecution);
				if (result == null) result = caseIMInterface(imExecution);
				if (result == null) result = casePBaseObject(imExecution);
				if (result == null) result = caseIMVisitable(imExecution);
				if (result == null) result = caseILinkable(imExecution);
				if (result == null) result = caseSerializable(imExecution);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				IMInterface imInterface = (IMInterface)theEObject;
				T result = caseIMInterface(imInterface);
				if (result == null) result = casePBaseObject(imInterface);
				if (result == null) result = caseIMVisitable(imInterface);
				if (result == null) result = caseILinkable(imInterface);
				if (result == null) result = caseSerializable(imInterface);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				IMVisitable imVisitable = (IMVisitable)theEObject;
				T result = caseIMVisitable(imVisitable);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				IMSwitch imSwitch = (IMSwitch)theEObject;
				T result = caseIMSwitch(imSwitch);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6: {
				IMVisitor imVisitor = (IMVisitor)theEObject;
				T result = caseIMVisitor(imVisitor);
				if (result == null) result = caseIMSwitch(imVisitor);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7: {
				IMAbstractVariable imAbstractVariable = (IMAbstractVariable)theEObject;
				T result = caseIMAbstractVariable(imAbstractVariable);
				if (result == null) result = caseIMInterface(imAbstractVariable);
				if (result == null) result = casePBaseObject(imAbstractVariable);
				if (result == null) result = caseIMVisitable(imAbstractVariable);
				if (result == null) result = caseILinkable(imAbstractVariable);
				if (result == null) result = caseSerializable(imAbstractVariable);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8: {
				IMAbstractExecution imAbstractExecution = (IMAbstractExecution)theEObject;
				T result = caseIMAbstractExecution(imAbstractExecution);
				if (result == null) result = caseIMInterface(imAbstractExecution);
				if (result == null) result = casePBaseObject(imAbstractExecution);
				if (result == null) result = caseIMVisitable(imAbstractExecution);
				if (result == null) result = caseILinkable(imAbstractExecution);
				if (result == null) result = caseSerializable(imAbstractExecution);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9: {
				IMVariableType imVariableType = (IMVariableType)theEObject;
				T result = caseIMVariableType(imVariableType);
				if (result == null) result = caseIMAbstractVariable(imVariableType);
				if (result == null) result = caseIMInterface(imVariableType);
				if (result == null) result = casePBaseObject(imVariableType);
				if (result == null) result = caseIMVisitable(imVariableType);
				if (result == null) result = caseILinkable(imVariableType);
				if (result == null) result = caseSerializable(imVariableType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 10: {
				IMAbstractVariableExtension imAbstractVariableExtension = (IMAbstractVariableExtension)theEObject;
				T result = caseIMAbstractVariableExtension(imAbstractVariableExtension);
				if (result == null) result = caseIMAbstractVariable(imAbstractVariableExtension);
				if (result == null) result = caseIMInterface(imAbstractVariableExtension);
				if (result == null) result = casePBaseObject(imAbstractVariableExtension);
				if (result == null) result = caseIMVisitable(imAbstractVariableExtension);
				if (result == null) result = caseILinkable(imAbstractVariableExtension);
				if (result == null) result = caseSerializable(imAbstractVariableExtension);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 11: {
				ArrayIndexVarProxy arrayIndexVarProxy = (ArrayIndexVarProxy)theEObject;
				T result = caseArrayIndexVarProxy(arrayIndexVarProxy);
				if (result == null) result = caseIMVariable(arrayIndexVarProxy);
				if (result == null) result = caseIMAbstractVariable(arrayIndexVarProxy);
				if (result == null) result = caseIMInterface(arrayIndexVarProxy);
				if (result == null) result = casePBaseObject(arrayIndexVarProxy);
				if (result == null) result = caseIMVisitable(arrayIndexVarProxy);
				if (result == null) result = caseILinkable(arrayIndexVarProxy);
				if (result == null) result = caseSerializable(arrayIndexVarProxy);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 12: {
				IOnDemandArray iOnDemandArray = (IOnDemandArray)theEObject;
				T result = caseIOnDemandArray(iOnDemandArray);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 13: {
				ILinkable iLinkable = (ILinkable)theEObject;
				T result = caseILinkable(iLinkable);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Root</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Root</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseInterfaceModelRoot(InterfaceModelRoot object) {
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
	 * @generated
	 */
	public T caseIMVariable(IMVariable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IM Execution</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IM Execution</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIMExecution(IMExecution object) {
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
	 * @generated
	 */
	public T caseIMInterface(IMInterface object) {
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
	 * @generated
	 */
	public T caseIMVisitable(IMVisitable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IM Switch</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IM Switch</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIMSwitch(IMSwitch object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IM Visitor</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IM Visitor</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIMVisitor(IMVisitor object) {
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
	 * @generated
	 */
	public T caseIMAbstractVariable(IMAbstractVariable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IM Abstract Execution</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IM Abstract Execution</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIMAbstractExecution(IMAbstractExecution object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IM Variable Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IM Variable Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIMVariableType(IMVariableType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IM Abstract Variable Extension</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IM Abstract Variable Extension</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIMAbstractVariableExtension(IMAbstractVariableExtension object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Array Index Var Proxy</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Array Index Var Proxy</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseArrayIndexVarProxy(ArrayIndexVarProxy object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IOn Demand Array</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IOn Demand Array</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIOnDemandArray(IOnDemandArray object) {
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
	 * @generated
	 */
	public T caseILinkable(ILinkable object) {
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
	 * @generated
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
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>PBase Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePBaseObject(PBaseObject object) {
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
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //InterfaceModelSwitch
