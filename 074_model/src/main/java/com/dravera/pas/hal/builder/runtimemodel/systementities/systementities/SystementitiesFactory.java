/*
 * EMF factory interface for the model. eINSTANCE is set once, when the interface is initialised,
 * from SystementitiesFactoryImpl.init(), and new POUProtectionProperty objects are made through
 * it.
 */
package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl.SystementitiesFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 */
public interface SystementitiesFactory extends EFactory {
	SystementitiesFactory eINSTANCE = SystementitiesFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>POUProtectionProperty</em>'.
	 */
	POUProtectionProperty createPOUProtectionProperty();

	/**
	 * Links the factory to its package's metadata.
	 */
	SystementitiesPackage getSystementitiesPackage();
} //SystementitiesFactory
