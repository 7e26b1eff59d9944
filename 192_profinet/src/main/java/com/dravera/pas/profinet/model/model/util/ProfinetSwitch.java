/*
 * Type dispatch over the PROFINET package. doSwitch takes an object's classifier ID and calls the
 * most specific case method, then those of its supertypes in a fixed order. It stops at the first
 * non-null result and ends with defaultCase. All cases here return null, so a subclass overrides
 * only what it handles and keeps the fallback chain. isSwitchFor limits this dispatch to objects
 * of this package.
 */
package com.dravera.pas.profinet.model.model.util;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.profinet.model.model.IProfinetModule;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticElement;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticGroup;
import com.dravera.pas.profinet.model.model.ProfinetIMVariable;
import com.dravera.pas.profinet.model.model.ProfinetIOPoint;
import com.dravera.pas.profinet.model.model.ProfinetModuleCCA;
import com.dravera.pas.profinet.model.model.ProfinetPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)}
 * calls <code>caseXXX</code> for each class of the model, from the object's own class up its
 * supertypes, until one returns a non-null result.
 * @see com.dravera.pas.profinet.model.model.ProfinetPackage
 */
public class ProfinetSwitch<T> extends Switch<T> {
	/**
	 * The cached model package.
	 */
	protected static ProfinetPackage modelPackage;

	public ProfinetSwitch() {
		// The package is kept in a static field shared by all switches and filled on the first
		// construction.
		if (modelPackage == null) {
			modelPackage = ProfinetPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		// Compares by identity with the cached package instance.
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		// Each branch casts to the class that matches the ID, so the ID must belong to the
		// object's own class.
		switch (classifierID) {
			case ProfinetPackage.PROFINET_CONFIGURATION: {
				ProfinetConfiguration profinetConfiguration = (ProfinetConfiguration)theEObject;
				T result = caseProfinetConfiguration(profinetConfiguration);
				// A configuration falls back to ChildSideOfReference, then PObject, then the
				// default case.
				if (result == null) result = caseChildSideOfReference(profinetConfiguration);
				if (result == null) result = casePObject(profinetConfiguration);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ProfinetPackage.PROFINET_MODULE_CCA: {
				ProfinetModuleCCA profinetModuleCCA = (ProfinetModuleCCA)theEObject;
				T result = caseProfinetModuleCCA(profinetModuleCCA);
				// A module tries the IProfinetModule interface case before PObject.
				if (result == null) result = caseIProfinetModule(profinetModuleCCA);
				if (result == null) result = casePObject(profinetModuleCCA);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ProfinetPackage.PROFINET_IM_VARIABLE: {
				ProfinetIMVariable profinetIMVariable = (ProfinetIMVariable)theEObject;
				T result = caseProfinetIMVariable(profinetIMVariable);
				// PObject is tried before IMVariable here, so a casePObject override that returns
				// non-null hides caseIMVariable for IM variables.
				if (result == null) result = casePObject(profinetIMVariable);
				if (result == null) result = caseIMVariable(profinetIMVariable);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ProfinetPackage.PROFINET_IO_POINT: {
				ProfinetIOPoint profinetIOPoint = (ProfinetIOPoint)theEObject;
				// An I/O point tries its own case first, then the IM variable case. With
				// caseProfinetIOPoint returning null, this is how the adapter factory gives an I/O
				// point the IM variable's provider.
				T result = caseProfinetIOPoint(profinetIOPoint);
				if (result == null) result = caseProfinetIMVariable(profinetIOPoint);
				if (result == null) result = casePObject(profinetIOPoint);
				if (result == null) result = caseIMVariable(profinetIOPoint);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ProfinetPackage.PROFINET_DIAGNOSTIC_GROUP: {
				// Diagnostic groups and elements have no supertype cases, so a null result goes
				// straight to defaultCase.
				T result = caseProfinetDiagnosticGroup((ProfinetDiagnosticGroup)theEObject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ProfinetPackage.PROFINET_DIAGNOSTIC_ELEMENT: {
				T result = caseProfinetDiagnosticElement((ProfinetDiagnosticElement)theEObject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// IDs of this package without a branch go directly to defaultCase, skipping every
			// case.
			default: return defaultCase(theEObject);
		}
	}

	public T caseProfinetConfiguration(ProfinetConfiguration object) {
		return null;
	}

	public T caseIProfinetModule(IProfinetModule object) {
		return null;
	}

	public T caseProfinetModuleCCA(ProfinetModuleCCA object) {
		return null;
	}

	public T caseProfinetIMVariable(ProfinetIMVariable object) {
		return null;
	}

	public T caseProfinetIOPoint(ProfinetIOPoint object) {
		return null;
	}

	public T caseProfinetDiagnosticGroup(ProfinetDiagnosticGroup object) {
		return null;
	}

	public T caseProfinetDiagnosticElement(ProfinetDiagnosticElement object) {
		return null;
	}

	public T caseChildSideOfReference(ChildSideOfReference object) {
		return null;
	}

	public T casePObject(PObject object) {
		return null;
	}

	public T caseIMVariable(IMVariable object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		// Returning null makes doSwitch answer null when no case matched.
		return null;
	}

} //ProfinetSwitch
