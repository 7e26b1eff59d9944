package com.dravera.pas.diagnostic.model;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the diagnostic model: a create method for each
 * non-abstract class. <!-- end-user-doc -->
 * @see com.dravera.pas.diagnostic.model.DiagnosticPackage
 * @generated
 */
public interface DiagnosticFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * @generated
	 */
	DiagnosticFactory eINSTANCE = com.dravera.pas.diagnostic.model.impl.DiagnosticFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>DiagnosticAspect</em>'.
	 * @generated
	 */
	DiagnosticAspect createDiagnosticAspect();

	/**
	 * Returns a new object of class '<em>DiagnosticItem</em>'.
	 * @generated
	 */
	DiagnosticItem createDiagnosticItem();

	/**
	 * Returns a new object of class '<em>DiagnosticInfoDeciderConfig</em>'.
	 * @generated
	 */
	DiagnosticInfoDeciderConfig createDiagnosticInfoDeciderConfig();

	/**
	 * Returns a new object of class '<em>DiagnosticInformation</em>'.
	 * @generated
	 */
	DiagnosticInformation createDiagnosticInformation();

	/**
	 * Returns a new object of class '<em>PSRListItem</em>'.
	 * @generated
	 */
	PSRListItem createPSRListItem();

	/**
	 * Returns a new object of class '<em>RemedyList</em>'.
	 * @generated
	 */
	RemedyList createRemedyList();

	/**
	 * Returns a new object of class '<em>Remedy</em>'.
	 * @generated
	 */
	Remedy createRemedy();

	/**
	 * Returns a new object of class '<em>LocationInformation</em>'.
	 * @generated
	 */
	LocationInformation createLocationInformation();

	/**
	 * Returns a new object of class '<em>Condition</em>'.
	 * @generated
	 */
	Condition createCondition();

	/**
	 * Returns a new object of class '<em>DiagnosticID</em>'.
	 * @generated
	 */
	DiagnosticID createDiagnosticID();

	/**
	 * Returns the package supported by this factory.
	 * @generated
	 */
	DiagnosticPackage getDiagnosticPackage();

} // DiagnosticFactory
