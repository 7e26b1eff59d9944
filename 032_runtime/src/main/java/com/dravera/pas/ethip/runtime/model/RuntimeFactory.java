package com.dravera.pas.ethip.runtime.model;

import com.dravera.pas.ethip.runtime.model.impl.RuntimeFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a
 * create method for each non-abstract class of the model. <!-- end-user-doc
 * -->
 * 
 * @see com.dravera.pas.ethip.runtime.model.RuntimePackage
 * @generated
 */
public interface RuntimeFactory extends EFactory {

	/**
	 * The singleton instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	RuntimeFactory eINSTANCE = RuntimeFactoryImpl
			.init();

	/**
	 * Returns a new object of class '<em>EthipRuntime Configuration</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>EthipRuntime Configuration</em>'.
	 * @generated
	 */
	EthipRuntimeConfiguration createEthipRuntimeConfiguration();

	/**
	 * Returns a new object of class '<em>EthipRuntime ST Input Assembly</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>EthipRuntime ST Input Assembly</em>'.
	 * @generated
	 */
	EthipRuntimeStInputAssembly createEthipRuntimeStInputAssembly();

	/**
	 * Returns a new object of class '<em>EthipRuntime ST Output Assembly</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>EthipRuntime ST Output
	 *         Assembly</em>'.
	 * @generated
	 */
	EthipRuntimeStOutputAssembly createEthipRuntimeStOutputAssembly();

	/**
	 * Returns a new object of class '<em>EthipRuntime Module</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>EthipRuntime Module</em>'.
	 * @generated
	 */
	EthipRuntimeModule createEthipRuntimeModule();

	/**
	 * Returns a new object of class '<em>Rio Generic Configuration</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Rio Generic Configuration</em>'.
	 * @generated
	 */
	EthipRioGenericConfiguration createEthipRioGenericConfiguration();

	/**
	 * Returns a new object of class '<em>Rio Translation Entry</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Rio Translation Entry</em>'.
	 * @generated
	 */
	EthipDocumentTranslationEntry createEthipDocumentTranslationEntry();

	/**
	 * Returns a new object of class '<em>EthipRuntime Production</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>EthipRuntime Production</em>'.
	 * @generated
	 */
	EthipProduction createEthipProduction();

	/**
	 * Returns a new object of class '<em>EthipRuntime Consumption</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>EthipRuntime Consumption</em>'.
	 * @generated
	 */
	EthipConsumption createEthipConsumption();

	/**
	 * Returns a new object of class '<em>Data Flow Mapping</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Data Flow Mapping</em>'.
	 * @generated
	 */
	EthipDataFlowMapping createEthipDataFlowMapping();

	/**
	 * Returns a new object of class '<em>EthipRuntime Flow</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>EthipRuntime Flow</em>'.
	 * @generated
	 */
	EthipFlow createEthipFlow();

	/**
	 * Returns a new object of class 'Ethip Cycle Time'
	 * @return
	 */
	EthipTaskCycleTime createEthipTaskCycleTime();
	
	/**
	 * Returns the package supported by this factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the package supported by this factory.
	 * @generated
	 */
	RuntimePackage getRuntimePackage();

}
