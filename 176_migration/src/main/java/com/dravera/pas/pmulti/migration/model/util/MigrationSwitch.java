package com.dravera.pas.pmulti.migration.model.util;

import com.dravera.pas.pmulti.migration.model.MBlock;
import com.dravera.pas.pmulti.migration.model.MBlockType;
import com.dravera.pas.pmulti.migration.model.MComponent;
import com.dravera.pas.pmulti.migration.model.MConnection;
import com.dravera.pas.pmulti.migration.model.MDeployment;
import com.dravera.pas.pmulti.migration.model.MDevice;
import com.dravera.pas.pmulti.migration.model.MElement;
import com.dravera.pas.pmulti.migration.model.MExpectedSeqNum;
import com.dravera.pas.pmulti.migration.model.MInfo;
import com.dravera.pas.pmulti.migration.model.MInterface;
import com.dravera.pas.pmulti.migration.model.MInterfaceDecoration;
import com.dravera.pas.pmulti.migration.model.MLadderPoint;
import com.dravera.pas.pmulti.migration.model.MNamedElement;
import com.dravera.pas.pmulti.migration.model.MNamedSafeElement;
import com.dravera.pas.pmulti.migration.model.MPage;
import com.dravera.pas.pmulti.migration.model.MPageInfo;
import com.dravera.pas.pmulti.migration.model.MPou;
import com.dravera.pas.pmulti.migration.model.MProgram;
import com.dravera.pas.pmulti.migration.model.MProject;
import com.dravera.pas.pmulti.migration.model.MigrationPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * @see com.dravera.pas.pmulti.migration.model.MigrationPackage
 */
public class MigrationSwitch<T> extends Switch<T> {
	/**
	 * The cached model package
	 */
	protected static MigrationPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 */
	public MigrationSwitch() {
		// The package instance is cached in a static field shared by all switches, so only the
		// first construction assigns it.
		if (modelPackage == null) {
			modelPackage = MigrationPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * @param ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 */
	protected boolean isSwitchFor(EPackage ePackage) {
		// Identity comparison is enough because the model package is a singleton; the base switch
		// uses this to decide whether the classifier IDs below apply to an object.
		if (ePackage == modelPackage) {
			return true;
		}
		return false;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		// Each case number is the classifier ID of one model class, and the case calls the
		// handlers from the most specific type up to MElement before falling back to defaultCase.
		// The numbers must match the package's classifier IDs. If the IDs are renumbered without
		// updating these cases, objects get cast to the wrong type and throw ClassCastException.
		switch (classifierID) {
			// MComponent is handled as an MPage first, then as a named element. An override of
			// caseMPage therefore also catches components unless caseMComponent returns a non-null
			// result.
			case 0: {
				MComponent mComponent = (MComponent)theEObject;
				T result = caseMComponent(mComponent);
				if (result == null) result = caseMPage(mComponent);
				if (result == null) result = caseMNamedElement(mComponent);
				if (result == null) result = caseMElement(mComponent);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// MBlock goes through the safe-element handler before the named-element handler, so
			// caseMNamedSafeElement takes precedence over caseMNamedElement for blocks.
			case 1: {
				MBlock mBlock = (MBlock)theEObject;
				T result = caseMBlock(mBlock);
				if (result == null) result = caseMNamedSafeElement(mBlock);
				if (result == null) result = caseMNamedElement(mBlock);
				if (result == null) result = caseMElement(mBlock);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				MPou mPou = (MPou)theEObject;
				T result = caseMPou(mPou);
				if (result == null) result = caseMNamedElement(mPou);
				if (result == null) result = caseMElement(mPou);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				MProject mProject = (MProject)theEObject;
				T result = caseMProject(mProject);
				if (result == null) result = caseMNamedElement(mProject);
				if (result == null) result = caseMElement(mProject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// MProgram shares the MPage chain with MComponent, so a caseMPage override applies to
			// programs as well.
			case 4: {
				MProgram mProgram = (MProgram)theEObject;
				T result = caseMProgram(mProgram);
				if (result == null) result = caseMPage(mProgram);
				if (result == null) result = caseMNamedElement(mProgram);
				if (result == null) result = caseMElement(mProgram);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// MLadderPoint has the longest chain: interface, then safe element, then named
			// element, then element. A non-null caseMInterface result hides all the more general
			// handlers.
			case 5: {
				MLadderPoint mLadderPoint = (MLadderPoint)theEObject;
				T result = caseMLadderPoint(mLadderPoint);
				if (result == null) result = caseMInterface(mLadderPoint);
				if (result == null) result = caseMNamedSafeElement(mLadderPoint);
				if (result == null) result = caseMNamedElement(mLadderPoint);
				if (result == null) result = caseMElement(mLadderPoint);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// MConnection skips the named-element level and goes straight to caseMElement.
			case 6: {
				MConnection mConnection = (MConnection)theEObject;
				T result = caseMConnection(mConnection);
				if (result == null) result = caseMElement(mConnection);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// These types have no model supertype, so only their own handler and defaultCase are
			// ever consulted.
			case 7: {
				MExpectedSeqNum mExpectedSeqNum = (MExpectedSeqNum)theEObject;
				T result = caseMExpectedSeqNum(mExpectedSeqNum);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8: {
				MDeployment mDeployment = (MDeployment)theEObject;
				T result = caseMDeployment(mDeployment);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9: {
				MDevice mDevice = (MDevice)theEObject;
				T result = caseMDevice(mDevice);
				if (result == null) result = caseMNamedElement(mDevice);
				if (result == null) result = caseMElement(mDevice);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 10: {
				MInterfaceDecoration mInterfaceDecoration = (MInterfaceDecoration)theEObject;
				T result = caseMInterfaceDecoration(mInterfaceDecoration);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// MPageInfo falls back to caseMInfo, not to the element chain. It is not treated as an
			// MElement here.
			case 11: {
				MPageInfo mPageInfo = (MPageInfo)theEObject;
				T result = caseMPageInfo(mPageInfo);
				if (result == null) result = caseMInfo(mPageInfo);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 12: {
				MPage mPage = (MPage)theEObject;
				T result = caseMPage(mPage);
				if (result == null) result = caseMNamedElement(mPage);
				if (result == null) result = caseMElement(mPage);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 13: {
				MInfo mInfo = (MInfo)theEObject;
				T result = caseMInfo(mInfo);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 14: {
				MNamedElement mNamedElement = (MNamedElement)theEObject;
				T result = caseMNamedElement(mNamedElement);
				if (result == null) result = caseMElement(mNamedElement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 15: {
				MNamedSafeElement mNamedSafeElement = (MNamedSafeElement)theEObject;
				T result = caseMNamedSafeElement(mNamedSafeElement);
				if (result == null) result = caseMNamedElement(mNamedSafeElement);
				if (result == null) result = caseMElement(mNamedSafeElement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 16: {
				MInterface mInterface = (MInterface)theEObject;
				T result = caseMInterface(mInterface);
				if (result == null) result = caseMNamedSafeElement(mInterface);
				if (result == null) result = caseMNamedElement(mInterface);
				if (result == null) result = caseMElement(mInterface);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 17: {
				MBlockType mBlockType = (MBlockType)theEObject;
				T result = caseMBlockType(mBlockType);
				if (result == null) result = caseMNamedElement(mBlockType);
				if (result == null) result = caseMElement(mBlockType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 18: {
				MElement mElement = (MElement)theEObject;
				T result = caseMElement(mElement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// An ID not listed here, which includes any newly added class, gets only defaultCase.
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MComponent</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>MComponent</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseMComponent(MComponent object) {
		// Every case handler returns null, so by default the chain always reaches defaultCase,
		// which also returns null. An unmodified switch therefore yields null for every object.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MBlock</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>MBlock</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseMBlock(MBlock object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MPou</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>MPou</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseMPou(MPou object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MProject</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>MProject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseMProject(MProject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MProgram</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>MProgram</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseMProgram(MProgram object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MLadder Point</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>MLadder Point</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseMLadderPoint(MLadderPoint object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MConnection</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>MConnection</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseMConnection(MConnection object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MExpected Seq Num</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>MExpected Seq Num</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseMExpectedSeqNum(MExpectedSeqNum object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MDeployment</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>MDeployment</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseMDeployment(MDeployment object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MDevice</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>MDevice</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseMDevice(MDevice object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MInterface Decoration</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>MInterface Decoration</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseMInterfaceDecoration(MInterfaceDecoration object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MPage Info</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>MPage Info</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseMPageInfo(MPageInfo object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MPage</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>MPage</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseMPage(MPage object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MInfo</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>MInfo</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseMInfo(MInfo object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MNamed Element</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>MNamed Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseMNamedElement(MNamedElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MNamed Safe Element</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>MNamed Safe Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseMNamedSafeElement(MNamedSafeElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MInterface</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>MInterface</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseMInterface(MInterface object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MBlock Type</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>MBlock Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseMBlockType(MBlockType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MElement</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>MElement</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseMElement(MElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T defaultCase(EObject object) {
		// This is reached when every more specific handler returned null, or when the classifier
		// ID is unknown.
		return null;
	}

} //MigrationSwitch
