package com.dravera.pas.motion.safetycard.common.model.diagram;

import com.dravera.pas.motion.safetycard.common.model.diagram.impl.DiagramFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 *
 */
public interface DiagramFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 */
	DiagramFactory eINSTANCE = DiagramFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Location</em>'.
	 * 
	 * @return a new object of class '<em>Location</em>'.
	 */
	Location createLocation();

	/**
	 * Returns the package supported by this factory.
	 * 
	 * @return the package supported by this factory.
	 */
	DiagramPackage getDiagramPackage();

} // DiagramFactory
