package com.dravera.pas.sspbuildsystem.model.ps;

import com.dravera.pas.sspbuildsystem.model.ps.impl.PSFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model. It provides a create method for each non-abstract class of
 * the model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.ps.PSPackage
 * @generated
 */
public interface PSFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * @generated
	 */
	PSFactory eINSTANCE = PSFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>ProjectServer</em>'.
	 * @return a new object of class '<em>ProjectServer</em>'.
	 * @generated
	 */
	ProjectServer createProjectServer();

	/**
	 * Returns a new object of class '<em>DocumentDescription</em>'.
	 * @return a new object of class '<em>DocumentDescription</em>'.
	 * @generated
	 */
	DocumentDescription createDocumentDescription();

	/**
	 * Returns a new object of class '<em>DocumentDescriptionChId</em>'.
	 * @return a new object of class '<em>DocumentDescriptionChId</em>'.
	 * @generated
	 */
	DocumentDescriptionChId createDocumentDescriptionChId();

	/**
	 * Returns the package supported by this factory.
	 * @return the package supported by this factory.
	 * @generated
	 */
	PSPackage getPSPackage();

} //PSFactory
