package com.dravera.pas.platform.uai.model.util;

import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.IVersionable;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.uai.model.Command;
import com.dravera.pas.platform.uai.model.Element;
import com.dravera.pas.platform.uai.model.Entity;
import com.dravera.pas.platform.uai.model.Group;
import com.dravera.pas.platform.uai.model.ModelPackage;
import com.dravera.pas.platform.uai.model.UAIDeviceConfiguration;

import java.io.Serializable;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The Adapter Factory for the model. It provides an adapter createXXX
 * method for each class of the model.
 * 
 * @see com.dravera.pas.platform.uai.model.ModelPackage
 */
public class ModelAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 */
	protected static ModelPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 */
	public ModelAdapterFactory() {
		// The package is cached in a static field shared by every factory instance, so only the
		// first construction assigns it; later instances reuse the same reference.
		if (modelPackage == null) {
			modelPackage = ModelPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * This implementation returns <code>true</code> if
	 * the object is either the model's package or is an instance object of the
	 * model.
	 * 
	 * @return whether this factory is applicable for the type of the object.
	 */
	public boolean isFactoryForType(Object object) {
		// Identity comparison is intended: the package is a singleton, so only the very same
		// instance counts as this model's package.
		if (object == modelPackage) {
			return true;
		}
		// Anything that is not an EObject, including null, is rejected here, because the switch
		// below can only dispatch on EObjects.
		if (object instanceof EObject) {
			// Only objects whose class belongs directly to this package qualify; instances of
			// classes from the base platform package return false even if they appear as
			// supertypes in the switch.
			if (((EObject) object).eClass().getEPackage() == modelPackage) {
				return true;
			}
			else {
				return false;
			}
		}
		else {
			return false;
		}
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 */
	protected ModelSwitch<Adapter> modelSwitch = new ModelSwitch<Adapter>() {
		// The switch tries the most specific case first and falls through to supertype cases while
		// a case returns null. Because every create method here returns null, each object reaches
		// defaultCase unless a subclass overrides one of them.
		@Override
		public Adapter caseCommand(Command object) {
			return createCommandAdapter();
		}

		@Override
		public Adapter caseElement(Element object) {
			return createElementAdapter();
		}

		@Override
		public Adapter caseGroup(Group object) {
			return createGroupAdapter();
		}

		@Override
		public Adapter caseEntity(Entity object) {
			return createEntityAdapter();
		}

		@Override
		public Adapter caseUAIDeviceConfiguration(UAIDeviceConfiguration object) {
			return createUAIDeviceConfigurationAdapter();
		}

		// Serializable, IAdaptable and IVersionable are interfaces mixed into the model classes,
		// so they get cases like ordinary supertypes; an override here applies to every model
		// class that implements them.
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
		public Adapter caseIVersionable(IVersionable object) {
			return createIVersionableAdapter();
		}

		@Override
		public Adapter casePVersionObject(PVersionObject object) {
			return createPVersionObjectAdapter();
		}

		@Override
		public Adapter caseChildSideOfReference(ChildSideOfReference object) {
			return createChildSideOfReferenceAdapter();
		}

		// This is reached when no more specific case produced an adapter, so createEObjectAdapter
		// acts as the catch-all for every object of this package.
		@Override
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * 
	 * @param target
	 *            the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 */
	public Adapter createAdapter(Notifier target) {
		// The cast assumes that callers only pass notifiers accepted by isFactoryForType; a
		// non-EObject notifier would throw ClassCastException here.
		return modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dravera.pas.platform.uai.model.Command <em>Command</em>}'.
	 * This default implementation returns null.
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.uai.model.Command
	 */
	public Adapter createCommandAdapter() {
		// A null result makes the switch move on to the next supertype case for this object, so
		// overriding one create method does not block the others.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dravera.pas.platform.uai.model.Element <em>Element</em>}'.
	 * This default implementation returns null.
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.uai.model.Element
	 */
	public Adapter createElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dravera.pas.platform.uai.model.Group <em>Group</em>}'.
	 * This default implementation returns null.
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.uai.model.Group
	 */
	public Adapter createGroupAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dravera.pas.platform.uai.model.Entity <em>Entity</em>}'.
	 * This default implementation returns null.
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.uai.model.Entity
	 */
	public Adapter createEntityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dravera.pas.platform.uai.model.UAIDeviceConfiguration <em>UAI Device Configuration</em>}'.
	 * This default implementation returns null.
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.uai.model.UAIDeviceConfiguration
	 */
	public Adapter createUAIDeviceConfigurationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link java.io.Serializable <em>Serializable</em>}'.
	 * This default implementation returns null.
	 * 
	 * @return the new adapter.
	 * @see java.io.Serializable
	 */
	public Adapter createSerializableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dravera.pas.platform.model.PBaseObject <em>PBase Object</em>}'.
	 * This default implementation returns null.
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.model.PBaseObject
	 */
	public Adapter createPBaseObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link org.eclipse.core.runtime.IAdaptable <em>IAdaptable</em>}'.
	 * This default implementation returns null.
	 * 
	 * @return the new adapter.
	 * @see org.eclipse.core.runtime.IAdaptable
	 */
	public Adapter createIAdaptableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dravera.pas.platform.model.PObject <em>PObject</em>}'.
	 * This default implementation returns null.
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.model.PObject
	 */
	public Adapter createPObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dravera.pas.platform.model.IVersionable <em>IVersionable</em>}'.
	 * This default implementation returns null.
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.model.IVersionable
	 */
	public Adapter createIVersionableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dravera.pas.platform.model.PVersionObject <em>PVersion Object</em>}'.
	 * This default implementation returns null.
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.model.PVersionObject
	 */
	public Adapter createPVersionObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dravera.pas.platform.model.ChildSideOfReference <em>Child Side Of Reference</em>}'.
	 * This default implementation returns null.
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.model.ChildSideOfReference
	 */
	public Adapter createChildSideOfReferenceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case. This
	 * default implementation returns null.
	 * 
	 * @return the new adapter.
	 */
	public Adapter createEObjectAdapter() {
		// Returning null here means no adapter is created at all for an object whose more specific
		// cases also returned null.
		return null;
	}

}
