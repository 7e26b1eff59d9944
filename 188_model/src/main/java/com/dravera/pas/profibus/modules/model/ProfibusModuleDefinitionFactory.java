package com.dravera.pas.profibus.modules.model;

import com.dravera.pas.profibus.modules.model.impl.ProfibusModuleDefinitionFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionPackage
 * @generated
 */
public interface ProfibusModuleDefinitionFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * @generated
	 */
	ProfibusModuleDefinitionFactory eINSTANCE = ProfibusModuleDefinitionFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Profibus Module Definition</em>'.
	 * @generated
	 */
	ProfibusModuleDefinition createProfibusModuleDefinition();

	/**
	 * Returns a new object of class '<em>Process Image</em>'.
	 * @generated
	 */
	ProcessImage createProcessImage();

	/**
	 * Returns a new object of class '<em>Structure</em>'.
	 * @generated
	 */
	Structure createStructure();

	/**
	 * Returns a new object of class '<em>PII</em>'.
	 * @generated
	 */
	PII createPII();

	/**
	 * Returns a new object of class '<em>PIO</em>'.
	 * @generated
	 */
	PIO createPIO();

	/**
	 * Returns a new object of class '<em>Profibus Modules List</em>'.
	 * @generated
	 */
	ProfibusModulesList createProfibusModulesList();

	/**
	 * Returns a new object of class '<em>Fixed Submodule Position</em>'.
	 * @generated
	 */
	FixedSubmodulePosition createFixedSubmodulePosition();

	/**
	 * Returns the package supported by this factory.
	 * @generated
	 */
	ProfibusModuleDefinitionPackage getProfibusModuleDefinitionPackage();

} //ProfibusModuleDefinitionFactory
