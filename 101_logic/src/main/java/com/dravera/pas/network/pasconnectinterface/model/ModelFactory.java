/*
 * Creates the two kinds of object in the interface model. eINSTANCE is the factory already
 * registered for the package's namespace, or a new one when none is registered yet.
 */
package com.dravera.pas.network.pasconnectinterface.model;

import com.dravera.pas.network.pasconnectinterface.model.impl.ModelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface ModelFactory extends EFactory {
	ModelFactory eINSTANCE = ModelFactoryImpl.init();

	PasconnectInterfaceContainer createPasconnectInterfaceContainer();

	PasconnectInterfaceVar createPasconnectInterfaceVar();

	ModelPackage getModelPackage();

} //ModelFactory
