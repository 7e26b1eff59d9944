package com.dravera.pas.ethip.runtime.model.util;

import com.dravera.pas.ethip.runtime.model.EthipConsumption;
import com.dravera.pas.ethip.runtime.model.EthipDataFlowMapping;
import com.dravera.pas.ethip.runtime.model.EthipDocumentTranslationEntry;
import com.dravera.pas.ethip.runtime.model.EthipFlow;
import com.dravera.pas.ethip.runtime.model.EthipProduction;
import com.dravera.pas.ethip.runtime.model.EthipRioGenericConfiguration;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeAssembly;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeConfiguration;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeModule;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeStInputAssembly;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeStOutputAssembly;
import com.dravera.pas.ethip.runtime.model.EthipTaskCycleTime;
import com.dravera.pas.ethip.runtime.model.RuntimePackage;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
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

/**
 * Runtime Switch implementation
 * 
 */
public class RuntimeSwitch<T> extends Switch<T> {

	/** Model package */
	protected static RuntimePackage runtimePackage;

	/**
	 * Model package Switch
	 */
	public RuntimeSwitch() {
		// The field is static, so the first constructed switch fills it and every later instance,
		// including the anonymous one in RuntimeAdapterFactory, reuses that value.
		if (runtimePackage == null) {
			runtimePackage = RuntimePackage.eINSTANCE;
		}
	}

	/**
	 * checks whether this switch applies to the given package.
	 * 
	 * @param ePackage
	 *          the Ecore package.
	 * @return true if the ePackage is the model package
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		// The comparison is by identity with the shared package instance. An equal but distinct
		// package object does not count, and EMF's Switch then walks the EClass supertypes instead
		// of calling the int-based doSwitch.
		if (ePackage == runtimePackage) {
			return true;
		}
		return false;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a
	 * non null result; it yields that result.
	 * 
	 * @param classifierID
	 *          the classifier identifier.
	 * @param theEObject
	 *          the object to be processed.
	 * @return the result.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		// The classifier IDs 0 to 11 must match the classifier IDs that RuntimePackage assigns to
		// these classes. The cast in each branch trusts that match, so a renumbered package
		// without a matching change here gives a ClassCastException or sends the object to the
		// wrong case chain.
		switch (classifierID) {
		case 0: {
			EthipRuntimeConfiguration ethipRuntimeConfiguration = (EthipRuntimeConfiguration) theEObject;
			T result = caseEthipRuntimeConfiguration(ethipRuntimeConfiguration);
			// Each chain tries the most specific case first and then the supertypes, and the first
			// non-null result wins. Reordering the calls changes which override takes effect when
			// a subclass answers more than one of them.
			if (result == null) result = caseSSPEndPointSystemEntity(ethipRuntimeConfiguration);
			if (result == null) result = caseSSPSystemEntity(ethipRuntimeConfiguration);
			if (result == null) result = caseISystemEntity(ethipRuntimeConfiguration);
			if (result == null) result = caseIEntity(ethipRuntimeConfiguration);
			// defaultCase runs only when every typed case returned null, so it is the last
			// fallback for an object of this class.
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 1: {
			EthipRuntimeStInputAssembly ethipRuntimeStInputAssembly = (EthipRuntimeStInputAssembly) theEObject;
			T result = caseEthipRuntimeStInputAssembly(ethipRuntimeStInputAssembly);
			// Both structured assembly classes fall back to caseEthipRuntimeAssembly. An override
			// there covers input, output and plain assemblies unless a more specific case answers
			// first.
			if (result == null) result = caseEthipRuntimeAssembly(ethipRuntimeStInputAssembly);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 2: {
			EthipRuntimeStOutputAssembly ethipRuntimeStOutputAssembly = (EthipRuntimeStOutputAssembly) theEObject;
			T result = caseEthipRuntimeStOutputAssembly(ethipRuntimeStOutputAssembly);
			if (result == null) result = caseEthipRuntimeAssembly(ethipRuntimeStOutputAssembly);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 3: {
			// An object whose classifier ID is 3 reaches only its own case and the default. The
			// input and output assemblies come here only through their own branches.
			EthipRuntimeAssembly ethipRuntimeAssembly = (EthipRuntimeAssembly) theEObject;
			T result = caseEthipRuntimeAssembly(ethipRuntimeAssembly);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 4: {
			EthipRuntimeModule ethipRuntimeModule = (EthipRuntimeModule) theEObject;
			T result = caseEthipRuntimeModule(ethipRuntimeModule);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 5: {
			EthipRioGenericConfiguration ethipRioGenericConfiguration = (EthipRioGenericConfiguration) theEObject;
			T result = caseEthipRioGenericConfiguration(ethipRioGenericConfiguration);
			// The PObject chain always runs PObject, PBaseObject, IAdaptable, Serializable in that
			// order. Cases 5, 6, 9 and 10 share it, so an override of casePObject answers all four
			// classes.
			if (result == null) result = casePObject(ethipRioGenericConfiguration);
			if (result == null) result = casePBaseObject(ethipRioGenericConfiguration);
			if (result == null) result = caseIAdaptable(ethipRioGenericConfiguration);
			if (result == null) result = caseSerializable(ethipRioGenericConfiguration);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 6: {
			EthipDocumentTranslationEntry ethipDocumentTranslationEntry = (EthipDocumentTranslationEntry) theEObject;
			T result = caseEthipDocumentTranslationEntry(ethipDocumentTranslationEntry);
			if (result == null) result = casePObject(ethipDocumentTranslationEntry);
			if (result == null) result = casePBaseObject(ethipDocumentTranslationEntry);
			if (result == null) result = caseIAdaptable(ethipDocumentTranslationEntry);
			if (result == null) result = caseSerializable(ethipDocumentTranslationEntry);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 7: {
			EthipProduction ethipProduction = (EthipProduction) theEObject;
			T result = caseEthipProduction(ethipProduction);
			// Production is tried before DataFlowNode, so a non-null caseProduction hides
			// caseDataFlowNode for EthipProduction objects.
			if (result == null) result = caseProduction(ethipProduction);
			if (result == null) result = caseDataFlowNode(ethipProduction);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 8: {
			EthipConsumption ethipConsumption = (EthipConsumption) theEObject;
			T result = caseEthipConsumption(ethipConsumption);
			// Same order as the production chain: Consumption before DataFlowNode.
			if (result == null) result = caseConsumption(ethipConsumption);
			if (result == null) result = caseDataFlowNode(ethipConsumption);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 9: {
			EthipDataFlowMapping ethipDataFlowMapping = (EthipDataFlowMapping) theEObject;
			T result = caseEthipDataFlowMapping(ethipDataFlowMapping);
			if (result == null) result = casePObject(ethipDataFlowMapping);
			if (result == null) result = casePBaseObject(ethipDataFlowMapping);
			if (result == null) result = caseIAdaptable(ethipDataFlowMapping);
			if (result == null) result = caseSerializable(ethipDataFlowMapping);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 10: {
			EthipFlow ethipDataFlowName = (EthipFlow) theEObject;
			T result = caseEthipFlow(ethipDataFlowName);
			if (result == null) result = casePObject(ethipDataFlowName);
			if (result == null) result = casePBaseObject(ethipDataFlowName);
			if (result == null) result = caseIAdaptable(ethipDataFlowName);
			if (result == null) result = caseSerializable(ethipDataFlowName);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 11: {
			EthipTaskCycleTime ethipTaskCycleTime = (EthipTaskCycleTime) theEObject;
			T result = caseEthipTaskCycleTime(ethipTaskCycleTime);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		// IDs outside 0 to 11 skip every typed case, so only defaultCase can answer them.
		default:
			return defaultCase(theEObject);
		}
	}

	/**
	 * Treat an EthipRuntimeConfiguration
	 * 
	 * @param ethipRuntimeConfiguration
	 *          EthipRuntimeConfiguration object
	 * @return the result
	 */
	public T caseEthipRuntimeConfiguration(EthipRuntimeConfiguration ethipRuntimeConfiguration) {
		// Every case here returns null, which means "not handled, try the next supertype". A
		// subclass overrides only the cases it needs. A non-null return stops the chain.
		return null;
	}
	
	/**
	 * Treat an EthipRuntimeStInputAssembly
	 * 
	 * @param ethipRuntimeStInputAssembly
	 *          EthipRuntimeStInputAssembly object
	 * @return the result
	 */
	public T caseEthipRuntimeStInputAssembly(EthipRuntimeStInputAssembly ethipRuntimeStInputAssembly) {
		return null;
	}
	
	/**
	 * Treat an EthipRuntimeStOutputAssembly
	 * 
	 * @param ethipRuntimeStOutputAssembly
	 *          EthipRuntimeStOutputAssembly object
	 * @return the result
	 */
	public T caseEthipRuntimeStOutputAssembly(EthipRuntimeStOutputAssembly ethipRuntimeStOutputAssembly) {
		return null;
	}
	
	/**
	 * Treat an EthipRuntimeAssembly
	 * 
	 * @param ethipRuntimeAssembly
	 *          EthipRuntimeAssembly object
	 * @return the result
	 */
	public T caseEthipRuntimeAssembly(EthipRuntimeAssembly ethipRuntimeAssembly) {
		return null;
	}

	/**
	 * Treat an EthipRuntimeModule
	 * 
	 * @param ethipRuntimeModule
	 *          EthipRuntimeModule object
	 * @return the result
	 */
	public T caseEthipRuntimeModule(EthipRuntimeModule ethipRuntimeModule) {
		return null;
	}
	
	/**
	 * Treat an EthipRioGenericConfiguration
	 * 
	 * @param ethipRioGenericConfiguration
	 *          EthipRioGenericConfiguration object
	 * @return the result
	 */
	public T caseEthipRioGenericConfiguration(EthipRioGenericConfiguration ethipRioGenericConfiguration) {
		return null;
	}
	
	/**
	 * Treat an EthipDocumentTranslationEntry
	 * 
	 * @param ethipDocumentTranslationEntry
	 *          EthipDocumentTranslationEntry object
	 * @return the result
	 */
	public T caseEthipDocumentTranslationEntry(EthipDocumentTranslationEntry ethipDocumentTranslationEntry) {
		return null;
	}
	
	/**
	 * Treat an EthipProduction
	 * 
	 * @param ethipProduction
	 *          EthipProduction object
	 * @return the result
	 */
	public T caseEthipProduction(EthipProduction ethipProduction) {
		return null;
	}

	/**
	 * Treat an EthipConsumption
	 * 
	 * @param ethipConsumption
	 *          EthipConsumption object
	 * @return the result
	 */
	public T caseEthipConsumption(EthipConsumption ethipConsumption) {
		return null;
	}

	/**
	 * Treat an EthipDataFlowMapping
	 * 
	 * @param ethipDataFlowMapping
	 *          EthipDataFlowMapping object
	 * @return the result
	 */
	public T caseEthipDataFlowMapping(EthipDataFlowMapping ethipDataFlowMapping) {
		return null;
	}

	/**
	 * Treat an EthipFlow
	 * 
	 * @param ethipDataFlowName
	 *          EthipFlow object
	 * @return the result
	 */
	public T caseEthipFlow(EthipFlow ethipDataFlowName) {
		return null;
	}

	/**
	 * Treat an EthipTaskCycleTime
	 * 
	 * @param ethipTaskCycleTime
	 *          EthipTaskCycleTime object
	 * @return the result
	 */
	public T caseEthipTaskCycleTime(EthipTaskCycleTime ethipTaskCycleTime) {
		return null;
	}
	
	/**
	 * Treat an IEntity
	 * 
	 * @param iEntity
	 *          IEntity object
	 * @return the result
	 */
	public T caseIEntity(IEntity iEntity) {
		return null;
	}

	/**
	 * Treat an ISystemEntity
	 * 
	 * @param iSystemEntity
	 *          ISystemEntity object
	 * @return the result
	 */
	public T caseISystemEntity(ISystemEntity iSystemEntity) {
		return null;
	}

	/**
	 * Treat an SSPSystemEntity
	 * 
	 * @param sspSystemEntity
	 *          SSPSystemEntity object
	 * @return the result
	 */
	public T caseSSPSystemEntity(SSPSystemEntity sspSystemEntity) {
		return null;
	}

	/**
	 * Treat an SSPEndPointSystemEntity
	 * 
	 * @param sspEndPointSystemEntity
	 *          SSPEndPointSystemEntity object
	 * @return the result
	 */
	public T caseSSPEndPointSystemEntity(SSPEndPointSystemEntity sspEndPointSystemEntity) {
		return null;
	}

	/**
	 * Treat a Serializable
	 * 
	 * @param serializable
	 *          Serializable object
	 * @return the result
	 */
	public T caseSerializable(Serializable serializable) {
		return null;
	}

	/**
	 * Treat a PBaseObject
	 * 
	 * @param pBaseObject
	 *          PBaseObject object
	 * @return the result
	 */
	public T casePBaseObject(PBaseObject pBaseObject) {
		return null;
	}

	/**
	 * Treat an IAdaptable
	 * 
	 * @param iAdaptable
	 *          IAdaptable object
	 * @return the result
	 */
	public T caseIAdaptable(IAdaptable iAdaptable) {
		return null;
	}

	/**
	 * Treat a PObject
	 * 
	 * @param pObject
	 *          PObject object
	 * @return the result
	 */
	public T casePObject(PObject pObject) {
		return null;
	}

	/**
	 * Treat a DataFlowNode
	 * 
	 * @param dataFlowNode
	 *          DataFlowNode object
	 * @return the result
	 */
	public T caseDataFlowNode(DataFlowNode dataFlowNode) {
		return null;
	}

	/**
	 * Treat a Production
	 * 
	 * @param  production
	 *          Production object
	 * @return the result
	 */
	public T caseProduction(Production  production) {
		return null;
	}

	/**
	 * Treat a Consumption
	 * 
	 * @param consumption
	 *          Consumption object
	 * @return the result
	 */
	public T caseConsumption(Consumption consumption) {
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of 'EObject'
	 * 
	 * @param object
	 *          EObject object
	 * @return the result
	 */
	public T defaultCase(EObject object) {
		// Returning null here makes doSwitch return null for any object that no override answered.
		return null;
	}

}
