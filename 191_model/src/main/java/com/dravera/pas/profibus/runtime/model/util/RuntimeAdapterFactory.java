package com.dravera.pas.profibus.runtime.model.util;

import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.profibus.runtime.model.Diagnostics;
import com.dravera.pas.profibus.runtime.model.ProfibusConsumption;
import com.dravera.pas.profibus.runtime.model.ProfibusDocumentTranslationEntry;
import com.dravera.pas.profibus.runtime.model.ProfibusProduction;
import com.dravera.pas.profibus.runtime.model.ProfibusRioGenericConfiguration;
import com.dravera.pas.profibus.runtime.model.ProfibusRuntimeConfiguration;
import com.dravera.pas.profibus.runtime.model.ProfibusRuntimeModule;
import com.dravera.pas.profibus.runtime.model.RuntimePackage;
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

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.profibus.runtime.model.RuntimePackage
 * @generated
 */
public class RuntimeAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static RuntimePackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RuntimeAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = RuntimePackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected RuntimeSwitch<Adapter> modelSwitch = new RuntimeSwitch<Adapter>() {
		@Override
		public Adapter caseProfibusRuntimeConfiguration(ProfibusRuntimeConfiguration object) {
			return createProfibusRuntimeConfigurationAdapter();
		}
		@Override
		public Adapter caseProfibusRuntimeModule(ProfibusRuntimeModule object) {
			return createProfibusRuntimeModuleAdapter();
		}
		@Override
		public Adapter caseDiagnostics(Diagnostics object) {
			return createDiagnosticsAdapter();
		}
		@Override
		public Adapter caseProfibusRioGenericConfiguration(ProfibusRioGenericConfiguration object) {
			return createProfibusRioGenericConfigurationAdapter();
		}
		@Override
		public Adapter caseProfibusDocumentTranslationEntry(ProfibusDocumentTranslationEntry object) {
			return createProfibusDocumentTranslationEntryAdapter();
		}
		@Override
		public Adapter caseProfibusConsumption(ProfibusConsumption object) {
			return createProfibusConsumptionAdapter();
		}
		@Override
		public Adapter caseProfibusProduction(ProfibusProduction object) {
			return createProfibusProductionAdapter();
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

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.profibus.runtime.model.ProfibusRuntimeConfiguration <em>Profibus Runtime Configuration</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.profibus.runtime.model.ProfibusRuntimeConfiguration
	 * @generated
	 */
	public Adapter createProfibusRuntimeConfigurationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.profibus.runtime.model.ProfibusRuntimeModule <em>Profibus Runtime Module</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.profibus.runtime.model.ProfibusRuntimeModule
	 * @generated
	 */
	public Adapter createProfibusRuntimeModuleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.profibus.runtime.model.Diagnostics <em>Diagnostics</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.profibus.runtime.model.Diagnostics
	 * @generated
	 */
	public Adapter createDiagnosticsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.profibus.runtime.model.ProfibusRioGenericConfiguration <em>Profibus Rio Generic Configuration</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.profibus.runtime.model.ProfibusRioGenericConfiguration
	 * @generated
	 */
	public Adapter createProfibusRioGenericConfigurationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.profibus.runtime.model.ProfibusDocumentTranslationEntry <em>Profibus Document Translation Entry</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.profibus.runtime.model.ProfibusDocumentTranslationEntry
	 * @generated
	 */
	public Adapter createProfibusDocumentTranslationEntryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.profibus.runtime.model.ProfibusConsumption <em>Profibus Consumption</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.profibus.runtime.model.ProfibusConsumption
	 * @generated
	 */
	public Adapter createProfibusConsumptionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.profibus.runtime.model.ProfibusProduction <em>Profibus Production</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.profibus.runtime.model.ProfibusProduction
	 * @generated
	 */
	public Adapter createProfibusProductionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.IEntity <em>IEntity</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.sspbuildsystem.model.IEntity
	 * @generated
	 */
	public Adapter createIEntityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.ISystemEntity <em>ISystem Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.sspbuildsystem.model.ISystemEntity
	 * @generated
	 */
	public Adapter createISystemEntityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.SSPSystemEntity <em>SSP System Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.sspbuildsystem.model.SSPSystemEntity
	 * @generated
	 */
	public Adapter createSSPSystemEntityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity <em>SSP End Point System Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity
	 * @generated
	 */
	public Adapter createSSPEndPointSystemEntityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link java.io.Serializable <em>Serializable</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see java.io.Serializable
	 * @generated
	 */
	public Adapter createSerializableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.model.PBaseObject <em>PBase Object</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.model.PBaseObject
	 * @generated
	 */
	public Adapter createPBaseObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.core.runtime.IAdaptable <em>IAdaptable</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.core.runtime.IAdaptable
	 * @generated
	 */
	public Adapter createIAdaptableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.model.PObject <em>PObject</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.model.PObject
	 * @generated
	 */
	public Adapter createPObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.DataFlowNode <em>Data Flow Node</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.sspbuildsystem.model.DataFlowNode
	 * @generated
	 */
	public Adapter createDataFlowNodeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.Consumption <em>Consumption</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.sspbuildsystem.model.Consumption
	 * @generated
	 */
	public Adapter createConsumptionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.Production <em>Production</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.sspbuildsystem.model.Production
	 * @generated
	 */
	public Adapter createProductionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
