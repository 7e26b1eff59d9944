package com.dravera.pas.tracing.model.util;

import com.dravera.pas.platform.model.IVersionable;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.tracing.model.ITRContainer;
import com.dravera.pas.tracing.model.ITraceVarContainer;
import com.dravera.pas.tracing.model.TRComparison;
import com.dravera.pas.tracing.model.TRCondition;
import com.dravera.pas.tracing.model.TRModelPackage;
import com.dravera.pas.tracing.model.TRObject;
import com.dravera.pas.tracing.model.TROperand;
import com.dravera.pas.tracing.model.TRRootContainer;
import com.dravera.pas.tracing.model.TRStartCondition;
import com.dravera.pas.tracing.model.TRStopCondition;
import com.dravera.pas.tracing.model.TRVariable;
import com.dravera.pas.tracing.model.TraceRule;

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
 * @see com.dravera.pas.tracing.model.TRModelPackage
 * @generated
 */
public class TRModelSwitch<T> extends Switch<T> {
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static TRModelPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public TRModelSwitch() {
		if (modelPackage == null) {
			modelPackage = TRModelPackage.eINSTANCE;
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
				TRRootContainer trRootContainer = (TRRootContainer)theEObject;
				T result = caseTRRootContainer(trRootContainer);
				if (result == null) result = casePObject(trRootContainer);
				if (result == null) result = caseITRContainer(trRootContainer);
				if (result == null) result = casePBaseObject(trRootContainer);
				if (result == null) result = caseIAdaptable(trRootContainer);
				if (result == null) result = caseSerializable(trRootContainer);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				TraceRule traceRule = (TraceRule)theEObject;
				T result = caseTraceRule(traceRule);
				if (result == null) result = caseTRObject(traceRule);
				if (result == null) result = caseITraceVarContainer(traceRule);
				if (result == null) result = casePVersionObject(traceRule);
				if (result == null) result = casePObject(traceRule);
				if (result == null) result = caseIVersionable(traceRule);
				if (result == null) result = casePBaseObject(traceRule);
				if (result == null) result = caseIAdaptable(traceRule);
				if (result == null) result = caseSerializable(traceRule);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				ITRContainer itrContainer = (ITRContainer)theEObject;
				T result = caseITRContainer(itrContainer);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				TRComparison trComparison = (TRComparison)theEObject;
				T result = caseTRComparison(trComparison);
				if (result == null) result = caseTRObject(trComparison);
				if (result == null) result = casePVersionObject(trComparison);
				if (result == null) result = casePObject(trComparison);
				if (result == null) result = caseIVersionable(trComparison);
				if (result == null) result = casePBaseObject(trComparison);
				if (result == null) result = caseIAdaptable(trComparison);
				if (result == null) result = caseSerializable(trComparison);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				TRCondition trCondition = (TRCondition)theEObject;
				T result = caseTRCondition(trCondition);
				if (result == null) result = caseTRObject(trCondition);
				if (result == null) result = casePVersionObject(trCondition);
				if (result == null) result = casePObject(trCondition);
				if (result == null) result = caseIVersionable(trCondition);
				if (result == null) result = casePBaseObject(trCondition);
				if (result == null) result = caseIAdaptable(trCondition);
				if (result == null) result = caseSerializable(trCondition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				TRVariable trVariable = (TRVariable)theEObject;
				T result = caseTRVariable(trVariable);
				if (result == null) result = caseTRObject(trVariable);
				if (result == null) result = casePVersionObject(trVariable);
				if (result == null) result = casePObject(trVariable);
				if (result == null) result = caseIVersionable(trVariable);
				if (result == null) result = casePBaseObject(trVariable);
				if (result == null) result = caseIAdaptable(trVariable);
				if (result == null) result = caseSerializable(trVariable);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6: {
				TRObject trObject = (TRObject)theEObject;
				T result = caseTRObject(trObject);
				if (result == null) result = casePVersionObject(trObject);
				if (result == null) result = casePObject(trObject);
				if (result == null) result = caseIVersionable(trObject);
				if (result == null) result = casePBaseObject(trObject);
				if (result == null) result = caseIAdaptable(trObject);
				if (result == null) result = caseSerializable(trObject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7: {
				ITraceVarContainer iTraceVarContainer = (ITraceVarContainer)theEObject;
				T result = caseITraceVarContainer(iTraceVarContainer);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8: {
				TROperand trOperand = (TROperand)theEObject;
				T result = caseTROperand(trOperand);
				if (result == null) result = caseTRObject(trOperand);
				if (result == null) result = casePVersionObject(trOperand);
				if (result == null) result = casePObject(trOperand);
				if (result == null) result = caseIVersionable(trOperand);
				if (result == null) result = casePBaseObject(trOperand);
				if (result == null) result = caseIAdaptable(trOperand);
				if (result == null) result = caseSerializable(trOperand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9: {
				TRStartCondition trStartCondition = (TRStartCondition)theEObject;
				T result = caseTRStartCondition(trStartCondition);
				if (result == null) result = caseTRCondition(trStartCondition);
				if (result == null) result = caseTRObject(trStartCondition);
				if (result == null) result = casePVersionObject(trStartCondition);
				if (result == null) result = casePObject(trStartCondition);
				if (result == null) result = caseIVersionable(trStartCondition);
				if (result == null) result = casePBaseObject(trStartCondition);
				if (result == null) result = caseIAdaptable(trStartCondition);
				if (result == null) result = caseSerializable(trStartCondition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 10: {
				TRStopCondition trStopCondition = (TRStopCondition)theEObject;
				T result = caseTRStopCondition(trStopCondition);
				if (result == null) result = caseTRCondition(trStopCondition);
				if (result == null) result = caseTRObject(trStopCondition);
				if (result == null) result = casePVersionObject(trStopCondition);
				if (result == null) result = casePObject(trStopCondition);
				if (result == null) result = caseIVersionable(trStopCondition);
				if (result == null) result = casePBaseObject(trStopCondition);
				if (result == null) result = caseIAdaptable(trStopCondition);
				if (result == null) result = caseSerializable(trStopCondition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TR Root Container</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TR Root Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTRRootContainer(TRRootContainer object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Trace Rule</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Trace Rule</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTraceRule(TraceRule object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>ITR Container</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>ITR Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseITRContainer(ITRContainer object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TR Comparison</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TR Comparison</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTRComparison(TRComparison object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TR Condition</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TR Condition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTRCondition(TRCondition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TR Variable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TR Variable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTRVariable(TRVariable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TR Object</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TR Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTRObject(TRObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>ITrace Var Container</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>ITrace Var Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseITraceVarContainer(ITraceVarContainer object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TR Operand</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TR Operand</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTROperand(TROperand object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TR Start Condition</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TR Start Condition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTRStartCondition(TRStartCondition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TR Stop Condition</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TR Stop Condition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTRStopCondition(TRStopCondition object) {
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
	 * Returns the result of interpreting the object as an instance of '<em>PVersion Object</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>PVersion Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePVersionObject(PVersionObject object) {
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

} //TRModelSwitch
