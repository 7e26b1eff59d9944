/*
 * Dispatches an object of the EtherNet/IP model to typed handler methods, trying its own type and
 * then the types it inherits, most specific first, and returns the first non-null answer. EMF's
 * Switch.doSwitch(EObject) asks isSwitchFor whether the object's class belongs to this package
 * and, if so, hands its classifier ID to doSwitch(int, EObject). Each branch casts the object once
 * and calls the caseXXX methods in a fixed order, ending with defaultCase. Every handler here
 * returns null, so a subclass picks the types it answers for by overriding those methods. A null
 * from an override means "not handled" and passes the object to the next type in the chain, so
 * null can never be a real answer. The package these checks compare against is held in one static
 * field shared by every instance.
 */
package com.dravera.pas.ethip.model.util;

import com.dravera.pas.ethip.model.EthipAssembly;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipIMVariable;
import com.dravera.pas.ethip.model.EthipIMVariableExtension;
import com.dravera.pas.ethip.model.EthipIOPoint;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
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
import java.io.Serializable;
import org.eclipse.core.runtime.IAdaptable;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)}
 * calls <code>caseXXX</code> for each class of the model, from the object's own class up its
 * supertypes, until one returns a non-null result.
 * @see com.dravera.pas.ethip.model.EthipPackage
 */
public class EthipSwitch<T> extends Switch<T> {
	/**
	 * The cached model package.
	 */
	protected static EthipPackage modelPackage;

	/**
	 * Fills the shared package field the first time any switch is built. Later instances keep the
	 * same value, so isSwitchFor compares against EthipPackage.eINSTANCE in all of them.
	 */
	public EthipSwitch() {
		if (modelPackage == null) {
			modelPackage = EthipPackage.eINSTANCE;
		}
	}

	/**
	 * The comparison is by identity, so only classes defined by this exact package instance reach
	 * doSwitch(int, EObject). For any other class, the base Switch tries the class's first
	 * supertype instead, or calls defaultCase when it has none.
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	/**
	 * The classifier ID chooses the branch, and the order of calls inside a branch sets priority,
	 * so moving a line changes which handler wins when a subclass overrides two of them. For
	 * example, take an StInputAssembly where only caseEthipAssembly and casePObject are
	 * overridden: caseStInputAssembly gives null, caseEthipAssembly answers, and casePObject is
	 * never called.
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			// A configuration is also tried as ChildSideOfReference, PVersionObject and
			// IVersionable, and no other branch reaches those three handlers.
			case EthipPackage.ETHIP_CONFIGURATION: {
				EthipConfiguration ethipConfiguration = (EthipConfiguration)theEObject;
				T result = caseEthipConfiguration(ethipConfiguration);
				if (result == null) result = caseChildSideOfReference(ethipConfiguration);
				if (result == null) result = casePVersionObject(ethipConfiguration);
				if (result == null) result = casePObject(ethipConfiguration);
				if (result == null) result = caseIVersionable(ethipConfiguration);
				if (result == null) result = casePBaseObject(ethipConfiguration);
				if (result == null) result = caseIAdaptable(ethipConfiguration);
				if (result == null) result = caseSerializable(ethipConfiguration);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case EthipPackage.ST_INPUT_ASSEMBLY: {
				StInputAssembly stInputAssembly = (StInputAssembly)theEObject;
				T result = caseStInputAssembly(stInputAssembly);
				// Input and output assemblies run the same chain after their own case, so one
				// override of caseEthipAssembly answers for both kinds of assembly.
				if (result == null) result = caseEthipAssembly(stInputAssembly);
				if (result == null) result = casePObject(stInputAssembly);
				if (result == null) result = casePBaseObject(stInputAssembly);
				if (result == null) result = caseIAdaptable(stInputAssembly);
				if (result == null) result = caseSerializable(stInputAssembly);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case EthipPackage.ST_OUTPUT_ASSEMBLY: {
				StOutputAssembly stOutputAssembly = (StOutputAssembly)theEObject;
				T result = caseStOutputAssembly(stOutputAssembly);
				if (result == null) result = caseEthipAssembly(stOutputAssembly);
				if (result == null) result = casePObject(stOutputAssembly);
				if (result == null) result = casePBaseObject(stOutputAssembly);
				if (result == null) result = caseIAdaptable(stOutputAssembly);
				if (result == null) result = caseSerializable(stOutputAssembly);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case EthipPackage.ETHIP_MODULE: {
				EthipModule ethipModule = (EthipModule)theEObject;
				T result = caseEthipModule(ethipModule);
				// A module goes straight from its own case to the platform object types, with no
				// shared Ethip supertype in between.
				if (result == null) result = casePObject(ethipModule);
				if (result == null) result = casePBaseObject(ethipModule);
				if (result == null) result = caseIAdaptable(ethipModule);
				if (result == null) result = caseSerializable(ethipModule);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case EthipPackage.ETHIP_IO_POINT: {
				EthipIOPoint ethipIOPoint = (EthipIOPoint)theEObject;
				T result = caseEthipIOPoint(ethipIOPoint);
				// An IO point is tried as an EthipIMVariable right after its own case. Handlers
				// written for variables therefore also cover IO points unless caseEthipIOPoint
				// answers first. The rest of this chain is identical to the EthipIMVariable branch
				// below.
				if (result == null) result = caseEthipIMVariable(ethipIOPoint);
				if (result == null) result = casePObject(ethipIOPoint);
				if (result == null) result = caseIMVariable(ethipIOPoint);
				if (result == null) result = caseIMAbstractVariable(ethipIOPoint);
				if (result == null) result = caseIAdaptable(ethipIOPoint);
				if (result == null) result = caseIMInterface(ethipIOPoint);
				if (result == null) result = casePBaseObject(ethipIOPoint);
				if (result == null) result = caseIMVisitable(ethipIOPoint);
				if (result == null) result = caseILinkable(ethipIOPoint);
				if (result == null) result = caseSerializable(ethipIOPoint);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case EthipPackage.ETHIP_IM_VARIABLE: {
				EthipIMVariable ethipIMVariable = (EthipIMVariable)theEObject;
				T result = caseEthipIMVariable(ethipIMVariable);
				if (result == null) result = casePObject(ethipIMVariable);
				if (result == null) result = caseIMVariable(ethipIMVariable);
				if (result == null) result = caseIMAbstractVariable(ethipIMVariable);
				if (result == null) result = caseIAdaptable(ethipIMVariable);
				if (result == null) result = caseIMInterface(ethipIMVariable);
				if (result == null) result = casePBaseObject(ethipIMVariable);
				if (result == null) result = caseIMVisitable(ethipIMVariable);
				if (result == null) result = caseILinkable(ethipIMVariable);
				if (result == null) result = caseSerializable(ethipIMVariable);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case EthipPackage.ETHIP_IM_VARIABLE_EXTENSION: {
				EthipIMVariableExtension ethipIMVariableExtension = (EthipIMVariableExtension)theEObject;
				T result = caseEthipIMVariableExtension(ethipIMVariableExtension);
				// An extension is tried as IMAbstractVariableExtension before PObject, and unlike
				// the two variable branches it is never tried as IMVariable.
				if (result == null) result = caseIMAbstractVariableExtension(ethipIMVariableExtension);
				if (result == null) result = casePObject(ethipIMVariableExtension);
				if (result == null) result = caseIMAbstractVariable(ethipIMVariableExtension);
				if (result == null) result = caseIAdaptable(ethipIMVariableExtension);
				if (result == null) result = caseIMInterface(ethipIMVariableExtension);
				if (result == null) result = casePBaseObject(ethipIMVariableExtension);
				if (result == null) result = caseIMVisitable(ethipIMVariableExtension);
				if (result == null) result = caseILinkable(ethipIMVariableExtension);
				if (result == null) result = caseSerializable(ethipIMVariableExtension);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// An ID of this package that has no branch here goes straight to defaultCase, and none
			// of the typed handlers is called.
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EthipConfiguration</em>'; this
	 * implementation returns null.
	 */
	public T caseEthipConfiguration(EthipConfiguration object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EthipAssembly</em>'; this
	 * implementation returns null.
	 */
	public T caseEthipAssembly(EthipAssembly object) {
		// No branch dispatches on an EthipAssembly ID, so this handler runs only from the
		// StInputAssembly and StOutputAssembly chains.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>StInputAssembly</em>'; this
	 * implementation returns null.
	 */
	public T caseStInputAssembly(StInputAssembly object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>StOutputAssembly</em>'; this
	 * implementation returns null.
	 */
	public T caseStOutputAssembly(StOutputAssembly object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EthipModule</em>'; this
	 * implementation returns null.
	 */
	public T caseEthipModule(EthipModule object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EthipIOPoint</em>'; this
	 * implementation returns null.
	 */
	public T caseEthipIOPoint(EthipIOPoint object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EthipIMVariable</em>'; this
	 * implementation returns null.
	 */
	public T caseEthipIMVariable(EthipIMVariable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EthipIMVariableExtension</em>'; this
	 * implementation returns null.
	 */
	public T caseEthipIMVariableExtension(EthipIMVariableExtension object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>ChildSideOfReference</em>'; this
	 * implementation returns null.
	 */
	public T caseChildSideOfReference(ChildSideOfReference object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PVersionObject</em>'; this
	 * implementation returns null.
	 */
	public T casePVersionObject(PVersionObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PObject</em>'; this
	 * implementation returns null.
	 */
	public T casePObject(PObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IVersionable</em>'; this
	 * implementation returns null.
	 */
	public T caseIVersionable(IVersionable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PBaseObject</em>'; this
	 * implementation returns null.
	 */
	public T casePBaseObject(PBaseObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IAdaptable</em>'; this
	 * implementation returns null.
	 */
	public T caseIAdaptable(IAdaptable object) {
		// Every branch calls this handler, so an override here answers for any dispatched object
		// that no more specific handler answered.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Serializable</em>'; this
	 * implementation returns null.
	 */
	public T caseSerializable(Serializable object) {
		// Every branch calls this as its last typed handler, just before defaultCase.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IMVariable</em>'; this
	 * implementation returns null.
	 */
	public T caseIMVariable(IMVariable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IMAbstractVariable</em>'; this
	 * implementation returns null.
	 */
	public T caseIMAbstractVariable(IMAbstractVariable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IMInterface</em>'; this
	 * implementation returns null.
	 */
	public T caseIMInterface(IMInterface object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IMVisitable</em>'; this
	 * implementation returns null.
	 */
	public T caseIMVisitable(IMVisitable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>ILinkable</em>'; this
	 * implementation returns null.
	 */
	public T caseILinkable(ILinkable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IMAbstractVariableExtension</em>'; this
	 * implementation returns null.
	 */
	public T caseIMAbstractVariableExtension(IMAbstractVariableExtension object) {
		// Only the EthipIMVariableExtension branch calls this handler.
		return null;
	}

	/**
	 * This is the last step of every branch and the whole answer for unmatched IDs. Because it
	 * returns null, doSwitch returns null whenever no handler answers, and callers must accept a
	 * null result.
	 */
	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //EthipSwitch
