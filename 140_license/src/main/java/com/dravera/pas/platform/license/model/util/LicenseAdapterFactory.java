package com.dravera.pas.platform.license.model.util;

import com.dravera.pas.platform.license.model.LicensePackage;
import com.dravera.pas.platform.license.model.ProjectLicense;
import com.dravera.pas.platform.model.PBaseObject;

import java.io.Serializable;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <em>Adapter Factory</em> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 */
public class LicenseAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 */
	protected static LicensePackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 */
	public LicenseAdapterFactory() {
		// The package is cached once in a static field shared by all instances, so
		// isFactoryForType compares by identity against that single instance.
		if (modelPackage == null) {
			modelPackage = LicensePackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object. 
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		// Only objects whose class belongs to this exact package qualify; instances from other
		// packages return false.
		if (object instanceof EObject) {
			if (((EObject)object).eClass().getEPackage() == modelPackage) {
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
	protected LicenseSwitch<Adapter> modelSwitch =new LicenseSwitch<Adapter>() {
		@Override
		public Adapter caseProjectLicense(ProjectLicense object) {
			// Every create method below returns null, so doSwitch falls through to the next
			// matching case, ending at defaultCase, and createAdapter yields null unless a
			// subclass overrides one.
			return createProjectLicenseAdapter();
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
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * Creates an adapter for the <code>target</code>.
	 */
	public Adapter createAdapter(Notifier target) {
		// The cast assumes every target is an EObject; any other Notifier throws
		// ClassCastException here before the switch runs.
		return modelSwitch.doSwitch((EObject)target);
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.license.model.ProjectLicense <em>Project License</em>}'.
	 */
	public Adapter createProjectLicenseAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link java.io.Serializable <em>Serializable</em>}'.
	 */
	public Adapter createSerializableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.model.PBaseObject <em>PBase Object</em>}'.
	 */
	public Adapter createPBaseObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
