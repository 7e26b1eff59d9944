/*
 * Builds EMF adapters for objects of this model package. isFactoryForType accepts the package
 * itself or any EObject whose EClass belongs to it. createAdapter hands the target to a
 * ModelSwitch whose cases each call one create method. Every create method here returns null, so
 * the switch keeps walking up the type hierarchy to defaultCase, and without overrides no adapter
 * is produced. A subclass supplies adapters by overriding the create methods for the types it
 * cares about.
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
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class ModelAdapterFactory extends AdapterFactoryImpl {
	/**
	 * Static and shared by all instances. It is filled from ModelPackage.eINSTANCE on the first
	 * construction and left unchanged afterwards.
	 */
	protected static ModelPackage modelPackage;
	public ModelAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = ModelPackage.eINSTANCE;
		}
	}
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject)object).eClass().getEPackage() == modelPackage)
				return true;
			else
				return false;
		}
		else {
			return false;
		}
	}
	/**
	 * Each case forwards to the matching create method. Because ModelSwitch moves on to supertype
	 * cases while results are null, overriding createProductionAdapter also serves
	 * ProfisafeProduction objects, unless createProfisafeProductionAdapter returns something
	 * first.
	 */
	protected ModelSwitch<Adapter> modelSwitch =
		new ModelSwitch<Adapter>() {
			@Override
			public Adapter caseProfisafeRuntimeConfiguration(ProfisafeRuntimeConfiguration object) {
				return createProfisafeRuntimeConfigurationAdapter();
			}
			@Override
			public Adapter caseProfisafeRuntimeModule(ProfisafeRuntimeModule object) {
				return createProfisafeRuntimeModuleAdapter();
			}
			@Override
			public Adapter caseDiagnostics(Diagnostics object) {
				return createDiagnosticsAdapter();
			}
			@Override
			public Adapter caseProfisafeRioGenericConfiguration(ProfisafeRioGenericConfiguration object) {
				return createProfisafeRioGenericConfigurationAdapter();
			}
			@Override
			public Adapter caseProfisafeDocumentTranslationEntry(ProfisafeDocumentTranslationEntry object) {
				return createProfisafeDocumentTranslationEntryAdapter();
			}
			@Override
			public Adapter caseProfisafeConsumption(ProfisafeConsumption object) {
				return createProfisafeConsumptionAdapter();
			}
			@Override
			public Adapter caseProfisafeProduction(ProfisafeProduction object) {
				return createProfisafeProductionAdapter();
			}
			@Override
			public Adapter caseProfisafeRuntimeFailsafeModule(ProfisafeRuntimeFailsafeModule object) {
				return createProfisafeRuntimeFailsafeModuleAdapter();
			}
			@Override
			public Adapter caseIEntity(IEntity object) {
				return createIEntityAdapter();
			}
			@Override
			public Adapter caseISystemEntity(ISystemEntity object) {
				return createISystemEntityAdapter();
			}
			@Override
			public Adapter caseSSPSystemEntity(SSPSystemEntity object) {
				return createSSPSystemEntityAdapter();
			}
			@Override
			public Adapter caseSSPEndPointSystemEntity(SSPEndPointSystemEntity object) {
				return createSSPEndPointSystemEntityAdapter();
			}
			@Override
			public Adapter caseSerializable(Serializable object) {
				return createSerializableAdapter();
			}
			@Override
			public Adapter casePBaseObject(PBaseObject object) {
				return createPBaseObjectAdapter();
			}
			@Override
			public Adapter caseIAdaptable(IAdaptable object) {
				return createIAdaptableAdapter();
			}
			@Override
			public Adapter casePObject(PObject object) {
				return createPObjectAdapter();
			}
			@Override
			public Adapter caseDataFlowNode(DataFlowNode object) {
				return createDataFlowNodeAdapter();
			}
			@Override
			public Adapter caseConsumption(Consumption object) {
				return createConsumptionAdapter();
			}
			@Override
			public Adapter caseProduction(Production object) {
				return createProductionAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}
	/**
	 * A null return means this type gives no adapter and lets dispatch continue to its supertypes.
	 */
	public Adapter createProfisafeRuntimeConfigurationAdapter() {
		return null;
	}
	/**
	 * Also reached for ProfisafeRuntimeFailsafeModule targets when
	 * createProfisafeRuntimeFailsafeModuleAdapter returns null.
	 */
	public Adapter createProfisafeRuntimeModuleAdapter() {
		return null;
	}
	public Adapter createDiagnosticsAdapter() {
		return null;
	}
	public Adapter createProfisafeRioGenericConfigurationAdapter() {
		return null;
	}
	public Adapter createProfisafeDocumentTranslationEntryAdapter() {
		return null;
	}
	public Adapter createProfisafeConsumptionAdapter() {
		return null;
	}
	public Adapter createProfisafeProductionAdapter() {
		return null;
	}
	public Adapter createProfisafeRuntimeFailsafeModuleAdapter() {
		return null;
	}
	public Adapter createIEntityAdapter() {
		return null;
	}
	public Adapter createISystemEntityAdapter() {
		return null;
	}
	public Adapter createSSPSystemEntityAdapter() {
		return null;
	}
	public Adapter createSSPEndPointSystemEntityAdapter() {
		return null;
	}
	/**
	 * Reached only for the two PObject-derived types, after the PObject, PBaseObject and
	 * IAdaptable methods have all returned null.
	 */
	public Adapter createSerializableAdapter() {
		return null;
	}
	public Adapter createPBaseObjectAdapter() {
		return null;
	}
	public Adapter createIAdaptableAdapter() {
		return null;
	}
	public Adapter createPObjectAdapter() {
		return null;
	}
	public Adapter createDataFlowNodeAdapter() {
		return null;
	}
	public Adapter createConsumptionAdapter() {
		return null;
	}
	public Adapter createProductionAdapter() {
		return null;
	}
	/**
	 * Last resort for every target. Returning null here leaves createAdapter with no adapter at
	 * all.
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}
}
