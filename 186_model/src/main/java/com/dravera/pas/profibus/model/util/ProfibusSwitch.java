package com.dravera.pas.profibus.model.util;

import com.dravera.pas.fieldbus.model.FieldbusIMVariable;
import com.dravera.pas.fieldbus.model.IDataFieldBus;
import com.dravera.pas.fieldbus.model.IFieldBusConfiguration;
import com.dravera.pas.fieldbus.model.IModule;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.IVersionable;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusDiagnosticElement;
import com.dravera.pas.profibus.model.ProfibusDiagnosticGroup;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusIMVariable;
import com.dravera.pas.profibus.model.ProfibusIMVariableExtension;
import com.dravera.pas.profibus.model.ProfibusIOPoint;
import com.dravera.pas.profibus.model.ProfibusInput;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.ProfibusOutput;
import com.dravera.pas.profibus.model.ProfibusPackage;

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
 * @see com.dravera.pas.profibus.model.ProfibusPackage
 * @generated
 */
public class ProfibusSwitch<T> extends Switch<T> {

    /**
     * The cached model package <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    protected static ProfibusPackage modelPackage;

    /**
     * Creates an instance of the switch. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated
     */
    public ProfibusSwitch() {
        if (modelPackage == null) {
            modelPackage = ProfibusPackage.eINSTANCE;
        }
    }

    /**
     * Checks whether this is a switch for the given package. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @parameter ePackage the package in question.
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
     * Calls <code>caseXXX</code> for each class of the model until one returns a
     * non null result; it yields that result. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    @Override
    protected T doSwitch(int classifierID, EObject theEObject) {
        switch (classifierID) {
            case 0: {
                ProfibusConfiguration profibusConfiguration = (ProfibusConfiguration) theEObject;
                T result = caseProfibusConfiguration(profibusConfiguration);
                if (result == null)
                    result = caseChildSideOfReference(profibusConfiguration);
                if (result == null)
                    result = caseIFieldBusConfiguration(profibusConfiguration);
                if (result == null)
                    result = casePVersionObject(profibusConfiguration);
                if (result == null)
                    result = casePObject(profibusConfiguration);
                if (result == null)
                    result = caseIVersionable(profibusConfiguration);
                if (result == null)
                    result = casePBaseObject(profibusConfiguration);
                if (result == null)
                    result = caseIAdaptable(profibusConfiguration);
                if (result == null)
                    result = caseSerializable(profibusConfiguration);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 1: {
                ProfibusModule profibusModule = (ProfibusModule) theEObject;
                T result = caseProfibusModule(profibusModule);
                if (result == null)
                    result = caseIModule(profibusModule);
                if (result == null)
                    result = caseProfibusIMVariable(profibusModule);
                if (result == null)
                    result = caseIAdaptable(profibusModule);
                if (result == null)
                    result = caseIDataFieldBus(profibusModule);
                if (result == null)
                    result = caseFieldbusIMVariable(profibusModule);
                if (result == null)
                    result = casePObject(profibusModule);
                if (result == null)
                    result = caseSerializable(profibusModule);
                if (result == null)
                    result = caseIMVariable(profibusModule);
                if (result == null)
                    result = caseIMAbstractVariable(profibusModule);
                if (result == null)
                    result = caseIMInterface(profibusModule);
                if (result == null)
                    result = casePBaseObject(profibusModule);
                if (result == null)
                    result = caseIMVisitable(profibusModule);
                if (result == null)
                    result = caseILinkable(profibusModule);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 2: {
                ProfibusIOPoint profibusIOPoint = (ProfibusIOPoint) theEObject;
                T result = caseProfibusIOPoint(profibusIOPoint);
                if (result == null)
                    result = caseProfibusIMVariable(profibusIOPoint);
                if (result == null)
                    result = caseFieldbusIMVariable(profibusIOPoint);
                if (result == null)
                    result = caseIMVariable(profibusIOPoint);
                if (result == null)
                    result = casePObject(profibusIOPoint);
                if (result == null)
                    result = caseIMAbstractVariable(profibusIOPoint);
                if (result == null)
                    result = caseIAdaptable(profibusIOPoint);
                if (result == null)
                    result = caseIMInterface(profibusIOPoint);
                if (result == null)
                    result = casePBaseObject(profibusIOPoint);
                if (result == null)
                    result = caseIMVisitable(profibusIOPoint);
                if (result == null)
                    result = caseILinkable(profibusIOPoint);
                if (result == null)
                    result = caseSerializable(profibusIOPoint);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 3: {
                ProfibusOutput profibusOutput = (ProfibusOutput) theEObject;
                T result = caseProfibusOutput(profibusOutput);
                if (result == null)
                    result = caseProfibusIOPoint(profibusOutput);
                if (result == null)
                    result = caseProfibusIMVariable(profibusOutput);
                if (result == null)
                    result = caseFieldbusIMVariable(profibusOutput);
                if (result == null)
                    result = caseIMVariable(profibusOutput);
                if (result == null)
                    result = casePObject(profibusOutput);
                if (result == null)
                    result = caseIMAbstractVariable(profibusOutput);
                if (result == null)
                    result = caseIAdaptable(profibusOutput);
                if (result == null)
                    result = caseIMInterface(profibusOutput);
                if (result == null)
                    result = casePBaseObject(profibusOutput);
                if (result == null)
                    result = caseIMVisitable(profibusOutput);
                if (result == null)
                    result = caseILinkable(profibusOutput);
                if (result == null)
                    result = caseSerializable(profibusOutput);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 4: {
                ProfibusInput profibusInput = (ProfibusInput) theEObject;
                T result = caseProfibusInput(profibusInput);
                if (result == null)
                    result = caseProfibusIOPoint(profibusInput);
                if (result == null)
                    result = caseProfibusIMVariable(profibusInput);
                if (result == null)
                    result = caseFieldbusIMVariable(profibusInput);
                if (result == null)
                    result = caseIMVariable(profibusInput);
                if (result == null)
                    result = casePObject(profibusInput);
                if (result == null)
                    result = caseIMAbstractVariable(profibusInput);
                if (result == null)
                    result = caseIAdaptable(profibusInput);
                if (result == null)
                    result = caseIMInterface(profibusInput);
                if (result == null)
                    result = casePBaseObject(profibusInput);
                if (result == null)
                    result = caseIMVisitable(profibusInput);
                if (result == null)
                    result = caseILinkable(profibusInput);
                if (result == null)
                    result = caseSerializable(profibusInput);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 5: {
                ProfibusIMVariable profibusIMVariable = (ProfibusIMVariable) theEObject;
                T result = caseProfibusIMVariable(profibusIMVariable);
                if (result == null)
                    result = caseFieldbusIMVariable(profibusIMVariable);
                if (result == null)
                    result = caseIMVariable(profibusIMVariable);
                if (result == null)
                    result = casePObject(profibusIMVariable);
                if (result == null)
                    result = caseIMAbstractVariable(profibusIMVariable);
                if (result == null)
                    result = caseIAdaptable(profibusIMVariable);
                if (result == null)
                    result = caseIMInterface(profibusIMVariable);
                if (result == null)
                    result = casePBaseObject(profibusIMVariable);
                if (result == null)
                    result = caseIMVisitable(profibusIMVariable);
                if (result == null)
                    result = caseILinkable(profibusIMVariable);
                if (result == null)
                    result = caseSerializable(profibusIMVariable);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 6: {
                ProfibusIMVariableExtension profibusIMVariableExtension = (ProfibusIMVariableExtension) theEObject;
                T result = caseProfibusIMVariableExtension(profibusIMVariableExtension);
                if (result == null)
                    result = caseIMAbstractVariableExtension(profibusIMVariableExtension);
                if (result == null)
                    result = casePObject(profibusIMVariableExtension);
                if (result == null)
                    result = caseIMAbstractVariable(profibusIMVariableExtension);
                if (result == null)
                    result = caseIAdaptable(profibusIMVariableExtension);
                if (result == null)
                    result = caseIMInterface(profibusIMVariableExtension);
                if (result == null)
                    result = casePBaseObject(profibusIMVariableExtension);
                if (result == null)
                    result = caseIMVisitable(profibusIMVariableExtension);
                if (result == null)
                    result = caseILinkable(profibusIMVariableExtension);
                if (result == null)
                    result = caseSerializable(profibusIMVariableExtension);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 7: {
                ProfibusFailsafeModule profibusFailsafeModule = (ProfibusFailsafeModule) theEObject;
                T result = caseProfibusFailsafeModule(profibusFailsafeModule);
                if (result == null)
                    result = caseProfibusModule(profibusFailsafeModule);
                if (result == null)
                    result = caseIModule(profibusFailsafeModule);
                if (result == null)
                    result = caseProfibusIMVariable(profibusFailsafeModule);
                if (result == null)
                    result = caseIAdaptable(profibusFailsafeModule);
                if (result == null)
                    result = caseIDataFieldBus(profibusFailsafeModule);
                if (result == null)
                    result = caseFieldbusIMVariable(profibusFailsafeModule);
                if (result == null)
                    result = casePObject(profibusFailsafeModule);
                if (result == null)
                    result = caseSerializable(profibusFailsafeModule);
                if (result == null)
                    result = caseIMVariable(profibusFailsafeModule);
                if (result == null)
                    result = caseIMAbstractVariable(profibusFailsafeModule);
                if (result == null)
                    result = caseIMInterface(profibusFailsafeModule);
                if (result == null)
                    result = casePBaseObject(profibusFailsafeModule);
                if (result == null)
                    result = caseIMVisitable(profibusFailsafeModule);
                if (result == null)
                    result = caseILinkable(profibusFailsafeModule);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 8: {
                ProfibusDiagnosticGroup profibusDiagnosticGroup = (ProfibusDiagnosticGroup) theEObject;
                T result = caseProfibusDiagnosticGroup(profibusDiagnosticGroup);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case 9: {
                ProfibusDiagnosticElement profibusDiagnosticElement = (ProfibusDiagnosticElement) theEObject;
                T result = caseProfibusDiagnosticElement(profibusDiagnosticElement);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            default:
                return defaultCase(theEObject);
        }
    }

    /**
     * Returns the result of interpreting the object as an instance of
     * '<em>Profibus Configuration</em>'. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of
     * '<em>Profibus Configuration</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseProfibusConfiguration(ProfibusConfiguration object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of
     * '<em>Profibus Module</em>'. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of
     * '<em>Profibus Module</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseProfibusModule(ProfibusModule object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of
     * '<em>Profibus IO Point</em>'. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of
     * '<em>Profibus IO Point</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseProfibusIOPoint(ProfibusIOPoint object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of
     * '<em>Profibus Output</em>'. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of
     * '<em>Profibus Output</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseProfibusOutput(ProfibusOutput object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of
     * '<em>Profibus Input</em>'. <!-- begin-user-doc --> This implementation
     * returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of
     * '<em>Profibus Input</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseProfibusInput(ProfibusInput object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of
     * '<em>Profibus IM Variable</em>'. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of
     * '<em>Profibus IM Variable</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseProfibusIMVariable(ProfibusIMVariable object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of
     * '<em>Profibus IM Variable Extension</em>'. <!-- begin-user-doc -->
     * This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of
     * '<em>Profibus IM Variable Extension</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseProfibusIMVariableExtension(ProfibusIMVariableExtension object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of
     * '<em>Profibus Failsafe Module</em>'. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of
     * '<em>Profibus Failsafe Module</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseProfibusFailsafeModule(ProfibusFailsafeModule object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of
     * '<em>Profibus Diagnostic Group</em>'. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of
     * '<em>Profibus Diagnostic Group</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseProfibusDiagnosticGroup(ProfibusDiagnosticGroup object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of
     * '<em>Profibus Diagnostic Element</em>'. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of
     * '<em>Profibus Diagnostic Element</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseProfibusDiagnosticElement(ProfibusDiagnosticElement object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of
     * '<em>Serializable</em>'. <!-- begin-user-doc --> This implementation
     * returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of
     * '<em>Serializable</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSerializable(Serializable object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of
     * '<em>PBase Object</em>'. <!-- begin-user-doc --> This implementation
     * returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of
     * '<em>PBase Object</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T casePBaseObject(PBaseObject object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of
     * '<em>IAdaptable</em>'. <!-- begin-user-doc --> This implementation
     * returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of
     * '<em>IAdaptable</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseIAdaptable(IAdaptable object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of
     * '<em>PObject</em>'. <!-- begin-user-doc --> This implementation returns
     * null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of
     * '<em>PObject</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T casePObject(PObject object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of
     * '<em>IVersionable</em>'. <!-- begin-user-doc --> This implementation
     * returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of
     * '<em>IVersionable</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseIVersionable(IVersionable object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of
     * '<em>PVersion Object</em>'. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of
     * '<em>PVersion Object</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T casePVersionObject(PVersionObject object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of
     * '<em>Child Side Of Reference</em>'. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of
     * '<em>Child Side Of Reference</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseChildSideOfReference(ChildSideOfReference object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of
     * '<em>IField Bus Configuration</em>'. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of
     * '<em>IField Bus Configuration</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseIFieldBusConfiguration(IFieldBusConfiguration object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of
     * '<em>IData Field Bus</em>'. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of
     * '<em>IData Field Bus</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseIDataFieldBus(IDataFieldBus object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of
     * '<em>IModule</em>'. <!-- begin-user-doc --> This implementation
     * returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of
     * '<em>IModule</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseIModule(IModule object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of
     * '<em>IM Visitable</em>'. <!-- begin-user-doc --> This implementation
     * returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of
     * '<em>IM Visitable</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseIMVisitable(IMVisitable object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of
     * '<em>ILinkable</em>'. <!-- begin-user-doc --> This implementation
     * returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of
     * '<em>ILinkable</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseILinkable(ILinkable object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of
     * '<em>IM Interface</em>'. <!-- begin-user-doc --> This implementation
     * returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of
     * '<em>IM Interface</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseIMInterface(IMInterface object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of
     * '<em>IM Abstract Variable</em>'. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of
     * '<em>IM Abstract Variable</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseIMAbstractVariable(IMAbstractVariable object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of
     * '<em>IM Variable</em>'. <!-- begin-user-doc --> This implementation
     * returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of
     * '<em>IM Variable</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseIMVariable(IMVariable object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of
     * '<em>Fieldbus IM Variable</em>'. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of
     * '<em>Fieldbus IM Variable</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseFieldbusIMVariable(FieldbusIMVariable object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of
     * '<em>IM Abstract Variable Extension</em>'. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of
     * '<em>IM Abstract Variable Extension</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseIMAbstractVariableExtension(IMAbstractVariableExtension object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of
     * '<em>EObject</em>'. <!-- begin-user-doc --> This implementation returns
     * null; returning a non-null result will terminate the switch, but this is the
     * last case anyway. <!-- end-user-doc -->
     * 
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of
     * '<em>EObject</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    @Override
    public T defaultCase(EObject object) {
        return null;
    }

} // ProfibusSwitch
