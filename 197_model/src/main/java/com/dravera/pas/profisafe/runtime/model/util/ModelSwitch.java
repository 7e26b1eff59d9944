/*
 * Dispatches a model object to type-specific case methods by its classifier ID from ModelPackage.
 * For each class, doSwitch calls the case for the class itself, then the cases for its supertypes
 * in a fixed order, stopping at the first non-null result and ending with defaultCase. All case
 * methods return null, so a subclass overrides only the cases it needs and the others fall
 * through. isSwitchFor limits the ID-based dispatch to this package.
 */
package com.dravera.pas.profisafe.runtime.model.util;

import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.profisafe.runtime.model.Diagnostics;
import com.dravera.pas.profisafe.runtime.model.ModelPackage;
import com.dravera.pas.profisafe.runtime.model.ProfisafeConsumption;
import com.dravera.pas.profisafe.runtime.model.ProfisafeDocumentTranslationEntry;
import com.dravera.pas.profisafe.runtime.model.ProfisafeProduction;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRioGenericConfiguration;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRuntimeConfiguration;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRuntimeFailsafeModule;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRuntimeModule;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;

import java.io.Serializable;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

public class ModelSwitch<T> extends Switch<T> {
	/**
	 * Cached once from ModelPackage.eINSTANCE and shared by all switch instances.
	 */
	protected static ModelPackage modelPackage;
	public ModelSwitch() {
		if (modelPackage == null) {
			modelPackage = ModelPackage.eINSTANCE;
		}
	}
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		if (ePackage == modelPackage) {
			return true;
		}
		else {
			return false;
		}
	}
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case ModelPackage.PROFISAFE_RUNTIME_CONFIGURATION: {
				ProfisafeRuntimeConfiguration profisafeRuntimeConfiguration = (ProfisafeRuntimeConfiguration)theEObject;
				T result = caseProfisafeRuntimeConfiguration(profisafeRuntimeConfiguration);
				// A configuration falls back through SSPEndPointSystemEntity, SSPSystemEntity,
				// ISystemEntity and IEntity in that order. If only caseISystemEntity returns a
				// value, that value is the result and caseIEntity is never called.
				if (result == null) result = caseSSPEndPointSystemEntity(profisafeRuntimeConfiguration);
				if (result == null) result = caseSSPSystemEntity(profisafeRuntimeConfiguration);
				if (result == null) result = caseISystemEntity(profisafeRuntimeConfiguration);
				if (result == null) result = caseIEntity(profisafeRuntimeConfiguration);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ModelPackage.PROFISAFE_RUNTIME_MODULE: {
				ProfisafeRuntimeModule profisafeRuntimeModule = (ProfisafeRuntimeModule)theEObject;
				// A plain module has no modelled supertypes, so a null here goes straight to
				// defaultCase.
				T result = caseProfisafeRuntimeModule(profisafeRuntimeModule);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ModelPackage.DIAGNOSTICS: {
				Diagnostics diagnostics = (Diagnostics)theEObject;
				T result = caseDiagnostics(diagnostics);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ModelPackage.PROFISAFE_RIO_GENERIC_CONFIGURATION: {
				ProfisafeRioGenericConfiguration profisafeRioGenericConfiguration = (ProfisafeRioGenericConfiguration)theEObject;
				T result = caseProfisafeRioGenericConfiguration(profisafeRioGenericConfiguration);
				// PObject-derived types try PObject, then PBaseObject, then IAdaptable, then
				// Serializable, and the translation entry below uses the same order.
				if (result == null) result = casePObject(profisafeRioGenericConfiguration);
				if (result == null) result = casePBaseObject(profisafeRioGenericConfiguration);
				if (result == null) result = caseIAdaptable(profisafeRioGenericConfiguration);
				if (result == null) result = caseSerializable(profisafeRioGenericConfiguration);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ModelPackage.PROFISAFE_DOCUMENT_TRANSLATION_ENTRY: {
				ProfisafeDocumentTranslationEntry profisafeDocumentTranslationEntry = (ProfisafeDocumentTranslationEntry)theEObject;
				T result = caseProfisafeDocumentTranslationEntry(profisafeDocumentTranslationEntry);
				if (result == null) result = casePObject(profisafeDocumentTranslationEntry);
				if (result == null) result = casePBaseObject(profisafeDocumentTranslationEntry);
				if (result == null) result = caseIAdaptable(profisafeDocumentTranslationEntry);
				if (result == null) result = caseSerializable(profisafeDocumentTranslationEntry);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ModelPackage.PROFISAFE_CONSUMPTION: {
				ProfisafeConsumption profisafeConsumption = (ProfisafeConsumption)theEObject;
				T result = caseProfisafeConsumption(profisafeConsumption);
				// Consumption is tried before DataFlowNode, so a more specific override takes
				// precedence over the general node case.
				if (result == null) result = caseConsumption(profisafeConsumption);
				if (result == null) result = caseDataFlowNode(profisafeConsumption);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ModelPackage.PROFISAFE_PRODUCTION: {
				ProfisafeProduction profisafeProduction = (ProfisafeProduction)theEObject;
				T result = caseProfisafeProduction(profisafeProduction);
				if (result == null) result = caseProduction(profisafeProduction);
				if (result == null) result = caseDataFlowNode(profisafeProduction);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ModelPackage.PROFISAFE_RUNTIME_FAILSAFE_MODULE: {
				ProfisafeRuntimeFailsafeModule profisafeRuntimeFailsafeModule = (ProfisafeRuntimeFailsafeModule)theEObject;
				T result = caseProfisafeRuntimeFailsafeModule(profisafeRuntimeFailsafeModule);
				// A failsafe module is also treated as a runtime module, so overriding only
				// caseProfisafeRuntimeModule covers both classes.
				if (result == null) result = caseProfisafeRuntimeModule(profisafeRuntimeFailsafeModule);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// IDs with no branch here skip all typed cases.
			default: return defaultCase(theEObject);
		}
	}
	/**
	 * Returning null means the case was not handled, which tells doSwitch to try the next
	 * supertype.
	 */
	public T caseProfisafeRuntimeConfiguration(ProfisafeRuntimeConfiguration object) {
		return null;
	}
	public T caseProfisafeRuntimeModule(ProfisafeRuntimeModule object) {
		return null;
	}
	public T caseDiagnostics(Diagnostics object) {
		return null;
	}
	public T caseProfisafeRioGenericConfiguration(ProfisafeRioGenericConfiguration object) {
		return null;
	}
	public T caseProfisafeDocumentTranslationEntry(ProfisafeDocumentTranslationEntry object) {
		return null;
	}
	public T caseProfisafeConsumption(ProfisafeConsumption object) {
		return null;
	}
	public T caseProfisafeProduction(ProfisafeProduction object) {
		return null;
	}
	public T caseProfisafeRuntimeFailsafeModule(ProfisafeRuntimeFailsafeModule object) {
		return null;
	}
	public T caseIEntity(IEntity object) {
		return null;
	}
	public T caseISystemEntity(ISystemEntity object) {
		return null;
	}
	public T caseSSPSystemEntity(SSPSystemEntity object) {
		return null;
	}
	public T caseSSPEndPointSystemEntity(SSPEndPointSystemEntity object) {
		return null;
	}
	/**
	 * Called only from the two PObject-derived chains, as their last typed fallback.
	 */
	public T caseSerializable(Serializable object) {
		return null;
	}
	public T casePBaseObject(PBaseObject object) {
		return null;
	}
	public T caseIAdaptable(IAdaptable object) {
		return null;
	}
	public T casePObject(PObject object) {
		return null;
	}
	public T caseDataFlowNode(DataFlowNode object) {
		return null;
	}
	public T caseConsumption(Consumption object) {
		return null;
	}
	public T caseProduction(Production object) {
		return null;
	}
	@Override
	public T defaultCase(EObject object) {
		return null;
	}
}
