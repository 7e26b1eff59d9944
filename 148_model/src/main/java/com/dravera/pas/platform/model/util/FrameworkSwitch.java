package com.dravera.pas.platform.model.util;

import com.dravera.pas.platform.model.Application;
import com.dravera.pas.platform.model.Aspect;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.Component;
import com.dravera.pas.platform.model.Folder;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.IVersionable;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.ProjectProtection;
import com.dravera.pas.platform.model.User;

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
 * @see com.dravera.pas.platform.model.FrameworkPackage
 * @generated
 */
public class FrameworkSwitch<T> extends Switch<T> {
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static FrameworkPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public FrameworkSwitch() {
		if (modelPackage == null) {
			modelPackage = FrameworkPackage.eINSTANCE;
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
		return ePackage == modelPackage;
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
			case FrameworkPackage.PBASE_OBJECT: {
				PBaseObject pBaseObject = (PBaseObject)theEObject;
				T result = casePBaseObject(pBaseObject);
				if (result == null) result = caseSerializable(pBaseObject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FrameworkPackage.POBJECT: {
				PObject pObject = (PObject)theEObject;
				T result = casePObject(pObject);
				if (result == null) result = casePBaseObject(pObject);
				if (result == null) result = caseIAdaptable(pObject);
				if (result == null) result = caseSerializable(pObject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FrameworkPackage.PVERSION_OBJECT: {
				PVersionObject pVersionObject = (PVersionObject)theEObject;
				T result = casePVersionObject(pVersionObject);
				if (result == null) result = casePObject(pVersionObject);
				if (result == null) result = caseIVersionable(pVersionObject);
				if (result == null) result = casePBaseObject(pVersionObject);
				if (result == null) result = caseIAdaptable(pVersionObject);
				if (result == null) result = caseSerializable(pVersionObject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FrameworkPackage.PROJECT: {
				Project project = (Project)theEObject;
				T result = caseProject(project);
				if (result == null) result = casePVersionObject(project);
				if (result == null) result = casePObject(project);
				if (result == null) result = caseIVersionable(project);
				if (result == null) result = casePBaseObject(project);
				if (result == null) result = caseIAdaptable(project);
				if (result == null) result = caseSerializable(project);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FrameworkPackage.FOLDER: {
				Folder folder = (Folder)theEObject;
				T result = caseFolder(folder);
				if (result == null) result = casePVersionObject(folder);
				if (result == null) result = casePObject(folder);
				if (result == null) result = caseIVersionable(folder);
				if (result == null) result = casePBaseObject(folder);
				if (result == null) result = caseIAdaptable(folder);
				if (result == null) result = caseSerializable(folder);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FrameworkPackage.COMPONENT: {
				Component component = (Component)theEObject;
				T result = caseComponent(component);
				if (result == null) result = casePVersionObject(component);
				if (result == null) result = casePObject(component);
				if (result == null) result = caseIVersionable(component);
				if (result == null) result = casePBaseObject(component);
				if (result == null) result = caseIAdaptable(component);
				if (result == null) result = caseSerializable(component);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FrameworkPackage.APPLICATION: {
				Application application = (Application)theEObject;
				T result = caseApplication(application);
				if (result == null) result = casePVersionObject(application);
				if (result == null) result = casePObject(application);
				if (result == null) result = caseIVersionable(application);
				if (result == null) result = casePBaseObject(application);
				if (result == null) result = caseIAdaptable(application);
				if (result == null) result = caseSerializable(application);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FrameworkPackage.ASPECT: {
				Aspect aspect = (Aspect)theEObject;
				T result = caseAspect(aspect);
				if (result == null) result = casePVersionObject(aspect);
				if (result == null) result = casePObject(aspect);
				if (result == null) result = caseIVersionable(aspect);
				if (result == null) result = casePBaseObject(aspect);
				if (result == null) result = caseIAdaptable(aspect);
				if (result == null) result = caseSerializable(aspect);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FrameworkPackage.USER: {
				User user = (User)theEObject;
				T result = caseUser(user);
				if (result == null) result = casePObject(user);
				if (result == null) result = casePBaseObject(user);
				if (result == null) result = caseIAdaptable(user);
				if (result == null) result = caseSerializable(user);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FrameworkPackage.CHILD_SIDE_OF_REFERENCE: {
				ChildSideOfReference childSideOfReference = (ChildSideOfReference)theEObject;
				T result = caseChildSideOfReference(childSideOfReference);
				if (result == null) result = casePVersionObject(childSideOfReference);
				if (result == null) result = casePObject(childSideOfReference);
				if (result == null) result = caseIVersionable(childSideOfReference);
				if (result == null) result = casePBaseObject(childSideOfReference);
				if (result == null) result = caseIAdaptable(childSideOfReference);
				if (result == null) result = caseSerializable(childSideOfReference);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FrameworkPackage.PARENT_SIDE_OF_REFERENCE: {
				ParentSideOfReference parentSideOfReference = (ParentSideOfReference)theEObject;
				T result = caseParentSideOfReference(parentSideOfReference);
				if (result == null) result = casePObject(parentSideOfReference);
				if (result == null) result = casePBaseObject(parentSideOfReference);
				if (result == null) result = caseIAdaptable(parentSideOfReference);
				if (result == null) result = caseSerializable(parentSideOfReference);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FrameworkPackage.PROJECT_PROTECTION: {
				ProjectProtection projectProtection = (ProjectProtection)theEObject;
				T result = caseProjectProtection(projectProtection);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PBaseObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>PBaseObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePBaseObject(PBaseObject object) {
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
	 * @generated
	 */
	public T casePObject(PObject object) {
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
	 * @generated
	 */
	public T caseIAdaptable(IAdaptable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PVersionObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>PVersionObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePVersionObject(PVersionObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IVersionable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IVersionable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIVersionable(IVersionable object) {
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
	 * Returns the result of interpreting the object as an instance of '<em>Project</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Project</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseProject(Project object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Folder</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Folder</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseFolder(Folder object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Component</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Component</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseComponent(Component object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Application</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Application</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseApplication(Application object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Aspect</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Aspect</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAspect(Aspect object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>User</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>User</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseUser(User object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>ChildSideOfReference</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>ChildSideOfReference</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseChildSideOfReference(ChildSideOfReference object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>ParentSideOfReference</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>ParentSideOfReference</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseParentSideOfReference(ParentSideOfReference object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>ProjectProtection</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>ProjectProtection</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseProjectProtection(ProjectProtection object) {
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

} //FrameworkSwitch
