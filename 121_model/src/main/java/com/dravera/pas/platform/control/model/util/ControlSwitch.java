package com.dravera.pas.platform.control.model.util;

import com.dravera.pas.platform.control.model.ControlAspect;
import com.dravera.pas.platform.control.model.ControlPackage;
import com.dravera.pas.platform.model.Aspect;
import com.dravera.pas.platform.model.IVersionable;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.PVersionObject;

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
 * @see com.dravera.pas.platform.control.model.ControlPackage
 * @generated
 */
public class ControlSwitch<T> extends Switch<T> {
    /**
     * The cached model package
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected static ControlPackage modelPackage;

    /**
     * Creates an instance of the switch.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public ControlSwitch() {
        if (modelPackage == null) {
            modelPackage = ControlPackage.eINSTANCE;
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
            case ControlPackage.CONTROL_ASPECT: {
                ControlAspect controlAspect = (ControlAspect)theEObject;
                T result = caseControlAspect(controlAspect);
                if (result == null) result = caseAspect(controlAspect);
                if (result == null) result = casePVersionObject(controlAspect);
                if (result == null) result = casePObject(controlAspect);
                if (result == null) result = caseIVersionable(controlAspect);
                if (result == null) result = casePBaseObject(controlAspect);
                if (result == null) result = caseIAdaptable(controlAspect);
                if (result == null) result = caseSerializable(controlAspect);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            default: return defaultCase(theEObject);
        }
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Control Aspect</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Control Aspect</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseControlAspect(ControlAspect object) {
        return null;
    }

    /**
     * @generated
     */
    public T caseSerializable(Serializable object) {
        return null;
    }

    /**
     * @generated
     */
    public T casePBaseObject(PBaseObject object) {
        return null;
    }

    /**
     * @generated
     */
    public T caseIAdaptable(IAdaptable object) {
        return null;
    }

    /**
     * @generated
     */
    public T casePObject(PObject object) {
        return null;
    }

    /**
     * @generated
     */
    public T caseIVersionable(IVersionable object) {
        return null;
    }

    /**
     * @generated
     */
    public T casePVersionObject(PVersionObject object) {
        return null;
    }

    /**
     * @generated
     */
    public T caseAspect(Aspect object) {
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

} //ControlSwitch
