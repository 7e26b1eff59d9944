package com.dravera.pas.fieldbus.model.util;

import com.dravera.pas.fieldbus.model.FieldbusIMVariable;
import com.dravera.pas.fieldbus.model.IDataFieldBus;
import com.dravera.pas.fieldbus.model.IFieldBusConfiguration;
import com.dravera.pas.fieldbus.model.IModule;
import com.dravera.pas.fieldbus.model.ModelPackage;
import com.dravera.pas.fieldbus.model.ProcessImage;
import com.dravera.pas.fieldbus.model.Structure;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;

import java.io.Serializable;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * @see com.dravera.pas.fieldbus.model.ModelPackage
 */
public class ModelAdapterFactory extends AdapterFactoryImpl
{
	/**
	 * The cached model package.
	 */
	protected static ModelPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 */
	public ModelAdapterFactory() {
		// The package is cached in a static field shared by all factories. Only the first
		// construction fetches it, and the identity checks below compare against it.
		if (modelPackage == null) {
			modelPackage = ModelPackage.eINSTANCE;
		}
	}

	 /**
	  * Returns whether this factory is applicable for the type of the object.
	  * <!-- begin-user-doc -->
	  * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	  * <!-- end-user-doc -->
	  * @return whether this factory is applicable for the type of the object.
	  */
	@Override
	public boolean isFactoryForType(final Object object) {
		// Also answers true for the package object itself, so the factory can be matched by
		// package as well as by instance.
		if (object == ModelAdapterFactory.modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			// This compares the identity of the EClass's package, not subtyping. An object whose
			// class comes from another package answers false even if it implements an interface of
			// this model.
			if (((EObject)object).eClass().getEPackage() == ModelAdapterFactory.modelPackage) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 */
	protected ModelSwitch<Adapter> modelSwitch = new ModelSwitch<Adapter>() {
		// Each case hands off to a create method. A null result lets the switch fall back to the
		// next supertype case. Overriding one create method in a subclass therefore changes the
		// adapter only for classes whose more specific cases still return null.
		@Override
		public Adapter caseIModule(final IModule object) {
			return createIModuleAdapter();
		}
		@Override
		public Adapter caseProcessImage(final ProcessImage object) {
			return createProcessImageAdapter();
		}
		@Override
		public Adapter caseStructure(final Structure object) {
			return createStructureAdapter();
		}
		@Override
		public Adapter caseFieldbusIMVariable(final FieldbusIMVariable object) {
			return createFieldbusIMVariableAdapter();
		}
		@Override
		public Adapter caseIFieldBusConfiguration(final IFieldBusConfiguration object) {
			return createIFieldBusConfigurationAdapter();
		}
		@Override
		public Adapter caseIDataFieldBus(final IDataFieldBus object) {
			return createIDataFieldBusAdapter();
		}
		@Override
		public Adapter caseSerializable(final Serializable object) {
			// Serializable, IAdaptable, PBaseObject and the other platform types are reached only
			// as supertypes of this package's classes, since the switch accepts only this package.
			return createSerializableAdapter();
		}
		@Override
		public Adapter casePBaseObject(final PBaseObject object) {
			return createPBaseObjectAdapter();
		}
		@Override
		public Adapter caseIAdaptable(final IAdaptable object) {
			return createIAdaptableAdapter();
		}
		@Override
		public Adapter casePObject(final PObject object) {
			return createPObjectAdapter();
		}
		@Override
		public Adapter caseIMVisitable(final IMVisitable object) {
			return createIMVisitableAdapter();
		}
		@Override
		public Adapter caseILinkable(final ILinkable object) {
			return createILinkableAdapter();
		}
		@Override
		public Adapter caseIMInterface(final IMInterface object) {
			return createIMInterfaceAdapter();
		}
		@Override
		public Adapter caseIMAbstractVariable(final IMAbstractVariable object) {
			return createIMAbstractVariableAdapter();
		}
		@Override
		public Adapter caseIMVariable(final IMVariable object) {
			return createIMVariableAdapter();
		}
		@Override
		public Adapter defaultCase(final EObject object) {
			// Last resort after every typed case of a branch returned null, and also for objects
			// whose class has no branch. Returning null leaves such targets without an adapter.
			return createEObjectAdapter();
		}
	};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 */
	@Override
	public Adapter createAdapter(final Notifier target) {
		// The cast requires target to be an EObject, and any other Notifier throws
		// ClassCastException. Since every create method below returns null, this factory yields
		// null for every target until a subclass overrides at least one of them.
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.fieldbus.model.IModule <em>IModule</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.fieldbus.model.IModule
	 */
	public Adapter createIModuleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.fieldbus.model.ProcessImage <em>Process Image</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.fieldbus.model.ProcessImage
	 */
	public Adapter createProcessImageAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.fieldbus.model.Structure <em>Structure</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.fieldbus.model.Structure
	 */
	public Adapter createStructureAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.fieldbus.model.FieldbusIMVariable <em>IM Variable</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.fieldbus.model.FieldbusIMVariable
	 */
	public Adapter createFieldbusIMVariableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.fieldbus.model.IFieldBusConfiguration <em>IField Bus Configuration</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.fieldbus.model.IFieldBusConfiguration
	 */
	public Adapter createIFieldBusConfigurationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.fieldbus.model.IDataFieldBus <em>IData Field Bus</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.fieldbus.model.IDataFieldBus
	 */
	public Adapter createIDataFieldBusAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link java.io.Serializable <em>Serializable</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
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
	 */
	public Adapter createPObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable <em>IM Visitable</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable
	 */
	public Adapter createIMVisitableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.ILinkable <em>ILinkable</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.ILinkable
	 */
	public Adapter createILinkableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMInterface <em>IM Interface</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.IMInterface
	 */
	public Adapter createIMInterfaceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable <em>IM Abstract Variable</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable
	 */
	public Adapter createIMAbstractVariableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMVariable <em>IM Variable</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.IMVariable
	 */
	public Adapter createIMVariableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

} //ModelAdapterFactory
