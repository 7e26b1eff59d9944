package com.dravera.pas.profibus.model;

import com.dravera.pas.profibus.model.impl.ProfibusFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a
 * create method for each non-abstract class of the model. <!-- end-user-doc -->
 * 
 * @see com.dravera.pas.profibus.model.ProfibusPackage
 * @generated
 */
public interface ProfibusFactory extends EFactory {
	/**
	 * The singleton instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	ProfibusFactory eINSTANCE = ProfibusFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Configuration</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Configuration</em>'.
	 * @generated
	 */
	ProfibusConfiguration createProfibusConfiguration();

	/**
	 * Returns a new object of class '<em>Module</em>'. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Module</em>'.
	 * @generated
	 */
	ProfibusModule createProfibusModule();

	/**
	 * Returns a new object of class '<em>IO Point</em>'. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>IO Point</em>'.
	 * @generated
	 */
	ProfibusIOPoint createProfibusIOPoint();

	/**
	 * Returns a new object of class '<em>Output</em>'. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Output</em>'.
	 * @generated
	 */
	ProfibusOutput createProfibusOutput();

	/**
	 * Returns a new object of class '<em>Input</em>'. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Input</em>'.
	 * @generated
	 */
	ProfibusInput createProfibusInput();

	/**
	 * Returns a new object of class '<em>IM Variable</em>'. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>IM Variable</em>'.
	 * @generated
	 */
	ProfibusIMVariable createProfibusIMVariable();


	/**
	 * Returns a new object of class '<em>IM Variable Extension</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>IM Variable Extension</em>'.
	 * @generated
	 */
	ProfibusIMVariableExtension createProfibusIMVariableExtension();


	/**
	 * Returns a new object of class '<em>Failsafe Module</em>'. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Failsafe Module</em>'.
	 * @generated
	 */
	ProfibusFailsafeModule createProfibusFailsafeModule();

	/**
	 * Returns a new object of class '<em>Diagnostic Group</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Diagnostic Group</em>'.
	 * @generated
	 */
	ProfibusDiagnosticGroup createProfibusDiagnosticGroup();

	/**
	 * Returns a new object of class '<em>Diagnostic Element</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Diagnostic Element</em>'.
	 * @generated
	 */
	ProfibusDiagnosticElement createProfibusDiagnosticElement();

	/**
	 * Returns the package supported by this factory. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the package supported by this factory.
	 * @generated
	 */
	ProfibusPackage getProfibusPackage();

} // ProfibusFactory
