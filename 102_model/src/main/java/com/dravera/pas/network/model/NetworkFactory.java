/*
 * EMF factory for the network model. eINSTANCE is the factory registered for the package URI if
 * there is one, otherwise a new default factory.
 */
package com.dravera.pas.network.model;

import com.dravera.pas.network.model.impl.NetworkFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface NetworkFactory extends EFactory {
	NetworkFactory eINSTANCE = NetworkFactoryImpl.init();

	NetworkContainer createNetworkContainer();

	NetworkPackage getNetworkPackage();

} //NetworkFactory
