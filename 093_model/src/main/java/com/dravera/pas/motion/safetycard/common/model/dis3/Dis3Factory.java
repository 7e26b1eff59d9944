package com.dravera.pas.motion.safetycard.common.model.dis3;

import com.dravera.pas.motion.safetycard.common.model.dis3.impl.Dis3FactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * @see com.dravera.pas.motion.safetycard.common.model.dis3.Dis3Package
 * @generated
 */
public interface Dis3Factory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * @generated
	 */
	Dis3Factory eINSTANCE = Dis3FactoryImpl
			.init();

	/**
	 * Returns a new object of class '<em>DIS3 Safety Card</em>'.
	 * @return a new object of class '<em>DIS3 Safety Card</em>'.
	 * @generated
	 */
	DIS3SafetyCard createDIS3SafetyCard();

	/**
	 * Returns the package supported by this factory.
	 * @return the package supported by this factory.
	 * @generated
	 */
	Dis3Package getDis3Package();

} // Dis3Factory
