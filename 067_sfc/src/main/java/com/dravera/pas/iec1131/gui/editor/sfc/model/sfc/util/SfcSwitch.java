package com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.ActionContainer;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Convergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Divergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithID;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithLabel;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithMultipleConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Jump;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCDiagram;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCObject;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SfcPackage;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Step;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Transition;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.WithConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.WithName;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

public class SfcSwitch<T> extends Switch<T> {
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static SfcPackage modelPackage;
	
	/**
	 * Creates an instance of the switch.
	 * 
	 * @generated
	 */
	public SfcSwitch() {
		if (modelPackage == null) {
			modelPackage = SfcPackage.eINSTANCE;
		}
	}
	
	/**
	 * Checks whether this is a switch for the given package.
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
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case 0: {
				SFCDiagram sfcDiagram = (SFCDiagram)theEObject;
				T result = caseSFCDiagram(sfcDiagram);
				if (result == null) result = caseIWithID(sfcDiagram);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				WithConnections withConnections = (WithConnections)theEObject;
				T result = caseWithConnections(withConnections);
				if (result == null) result = caseIWithMultipleConnections(withConnections);
				if (result == null) result = caseSFCObject(withConnections);
				if (result == null) result = caseIWithID(withConnections);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				Step step = (Step)theEObject;
				T result = caseStep(step);
				if (result == null) result = caseWithConnections(step);
				if (result == null) result = caseIWithLabel(step);
				if (result == null) result = caseIWithMultipleConnections(step);
				if (result == null) result = caseSFCObject(step);
				if (result == null) result = caseIWithID(step);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				Transition transition = (Transition)theEObject;
				T result = caseTransition(transition);
				if (result == null) result = caseWithConnections(transition);
				if (result == null) result = caseIWithLabel(transition);
				if (result == null) result = caseIWithMultipleConnections(transition);
				if (result == null) result = caseSFCObject(transition);
				if (result == null) result = caseIWithID(transition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				Jump jump = (Jump)theEObject;
				T result = caseJump(jump);
				if (result == null) result = caseWithConnections(jump);
				if (result == null) result = caseIWithLabel(jump);
				if (result == null) result = caseIWithMultipleConnections(jump);
				if (result == null) result = caseSFCObject(jump);
				if (result == null) result = caseIWithID(jump);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				ActionContainer actionContainer = (ActionContainer)theEObject;
				T result = caseActionContainer(actionContainer);
				if (result == null) result = caseSFCObject(actionContainer);
				if (result == null) result = caseIWithLabel(actionContainer);
				if (result == null) result = caseIWithID(actionContainer);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6: {
				SFCObject sfcObject = (SFCObject)theEObject;
				T result = caseSFCObject(sfcObject);
				if (result == null) result = caseIWithID(sfcObject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7: {
				IWithID iWithID = (IWithID)theEObject;
				T result = caseIWithID(iWithID);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8: {
				WithName withName = (WithName)theEObject;
				T result = caseWithName(withName);
				if (result == null) result = caseIWithID(withName);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9: {
				IWithLabel iWithLabel = (IWithLabel)theEObject;
				T result = caseIWithLabel(iWithLabel);
				if (result == null) result = caseIWithID(iWithLabel);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 10: {
				IWithMultipleConnections iWithMultipleConnections = (IWithMultipleConnections)theEObject;
				T result = caseIWithMultipleConnections(iWithMultipleConnections);
				if (result == null) result = caseSFCObject(iWithMultipleConnections);
				if (result == null) result = caseIWithID(iWithMultipleConnections);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 11: {
				Divergent divergent = (Divergent)theEObject;
				T result = caseDivergent(divergent);
				if (result == null) result = caseIWithMultipleConnections(divergent);
				if (result == null) result = caseSFCObject(divergent);
				if (result == null) result = caseIWithID(divergent);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 12: {
				Convergent convergent = (Convergent)theEObject;
				T result = caseConvergent(convergent);
				if (result == null) result = caseIWithMultipleConnections(convergent);
				if (result == null) result = caseSFCObject(convergent);
				if (result == null) result = caseIWithID(convergent);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>SFC Diagram</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>SFC Diagram</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSFCDiagram(SFCDiagram object) {
		return null;
	}
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>With Connections</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>With Connections</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseWithConnections(WithConnections object) {
		return null;
	}
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Step</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Step</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseStep(Step object) {
		return null;
	}
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Transition</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Transition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTransition(Transition object) {
		return null;
	}
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Jump</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Jump</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseJump(Jump object) {
		return null;
	}
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Action Container</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Action Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseActionContainer(ActionContainer object) {
		return null;
	}
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>SFC Object</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>SFC Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSFCObject(SFCObject object) {
		return null;
	}
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>IWith ID</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IWith ID</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIWithID(IWithID object) {
		return null;
	}
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>With Name</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>With Name</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseWithName(WithName object) {
		return null;
	}
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>IWith Label</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IWith Label</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIWithLabel(IWithLabel object) {
		return null;
	}
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>IWith Multiple Connections</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IWith Multiple Connections</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIWithMultipleConnections(IWithMultipleConnections object) {
		return null;
	}
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Divergent</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Divergent</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDivergent(Divergent object) {
		return null;
	}
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Convergent</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Convergent</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseConvergent(Convergent object) {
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
	public T defaultCase(EObject object) {
		return null;
	}
	
} //SfcSwitch
