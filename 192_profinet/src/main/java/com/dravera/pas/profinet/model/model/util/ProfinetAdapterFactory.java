/*
 * Base adapter factory of the PROFINET package. createAdapter runs the target through a
 * ProfinetSwitch whose cases call overridable create methods. Every create method here returns
 * null, so subclasses such as the item provider factory decide which classes get adapters. A null
 * from a specific case lets the switch try the supertypes and finally createEObjectAdapter.
 */
package com.dravera.pas.profinet.model.model.util;

import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetIMVariable;
import com.dravera.pas.profinet.model.model.ProfinetModuleCCA;
import com.dravera.pas.profinet.model.model.ProfinetPackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> of the model: an adapter for each class, found through the model's
 * switch, so a class without its own adapter gets its supertype's (an I/O point the IM
 * variable's).
 * @see com.dravera.pas.profinet.model.model.ProfinetPackage
 */
public class ProfinetAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 */
	protected static ProfinetPackage modelPackage;

	public ProfinetAdapterFactory() {
		// The package is cached in a static field shared by all instances and filled on the first
		// construction.
		if (modelPackage == null) {
			modelPackage = ProfinetPackage.eINSTANCE;
		}
	}

	@Override
	public boolean isFactoryForType(Object object) {
		// The package itself counts as a supported type, as does any object whose class belongs to
		// this package. Every other object gives false.
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	protected ProfinetSwitch<Adapter> modelSwitch = new ProfinetSwitch<Adapter>() {
		@Override
		public Adapter caseProfinetConfiguration(ProfinetConfiguration object) {
			return createProfinetConfigurationAdapter();
		}

		@Override
		public Adapter caseProfinetModuleCCA(ProfinetModuleCCA object) {
			return createProfinetModuleCCAAdapter();
		}

		@Override
		public Adapter caseProfinetIMVariable(ProfinetIMVariable object) {
			return createProfinetIMVariableAdapter();
		}

		@Override
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	@Override
	public Adapter createAdapter(Notifier target) {
		// The cast means the target must be an EObject; any other notifier fails with
		// ClassCastException.
		return modelSwitch.doSwitch((EObject)target);
	}

	public Adapter createProfinetConfigurationAdapter() {
		return null;
	}

	public Adapter createProfinetModuleCCAAdapter() {
		return null;
	}

	public Adapter createProfinetIMVariableAdapter() {
		return null;
	}

	public Adapter createEObjectAdapter() {
		return null;
	}

} //ProfinetAdapterFactory
