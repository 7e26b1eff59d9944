package com.dravera.pas.platform.logic.internal.pasproject;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model of the project properties.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage
 * @generated
 */
public interface PasProjectFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * @generated
	 */
	PasProjectFactory eINSTANCE = com.dravera.pas.platform.logic.internal.pasproject.impl.PasProjectFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Project Properties</em>'.
	 * @return a new object of class '<em>Project Properties</em>'.
	 * @generated
	 */
	ProjectProperties createProjectProperties();

	/**
	 * Returns the package supported by this factory.
	 * @return the package supported by this factory.
	 * @generated
	 */
	PasProjectPackage getPasProjectPackage();

} //PasProjectFactory
