/*
 * Builds the model's objects, either by class through create or directly through the two typed
 * methods.
 */
package com.dravera.pas.network.pasconnectinterface.model.impl;

import com.dravera.pas.network.pasconnectinterface.model.ModelFactory;
import com.dravera.pas.network.pasconnectinterface.model.ModelPackage;
import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceContainer;
import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class ModelFactoryImpl extends EFactoryImpl implements ModelFactory {

	public static ModelFactory init() {
		try {
			// A factory already registered for the namespace URI is reused, so all code shares one
			// instance.
			ModelFactory theModelFactory = (ModelFactory) EPackage.Registry.INSTANCE.getEFactory(ModelPackage.eNS_URI);
			if (theModelFactory != null) {
				return theModelFactory;
			}
		}
		catch (Exception exception) {
			// A failed lookup is only logged, and a new factory is returned instead.
			EcorePlugin.INSTANCE.log(exception);
		}
		// A new factory is not registered here; registration is left to whoever holds it.
		return new ModelFactoryImpl();
	}

	public ModelFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// The classifier ids come from the package: 0 for the container and 1 for the variable.
		switch (eClass.getClassifierID()) {
			case ModelPackage.PASCONNECT_INTERFACE_CONTAINER: return createPasconnectInterfaceContainer();
			case ModelPackage.PASCONNECT_INTERFACE_VAR: return createPasconnectInterfaceVar();
			default:
				// Any id other than 0 or 1 is refused with an exception that names the class.
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public PasconnectInterfaceContainer createPasconnectInterfaceContainer() {
		return new PasconnectInterfaceContainerImpl();
	}

	@Override
	public PasconnectInterfaceVar createPasconnectInterfaceVar() {
		return new PasconnectInterfaceVarImpl();
	}

	@Override
	public ModelPackage getModelPackage() {
		// Casts the package that EMF linked to this factory.
		return (ModelPackage) getEPackage();
	}

} //ModelFactoryImpl
