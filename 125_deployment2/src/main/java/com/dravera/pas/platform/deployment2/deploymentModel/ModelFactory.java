package com.dravera.pas.platform.deployment2.deploymentModel;

import com.dravera.pas.platform.deployment2.deploymentModel.impl.ModelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a
 * create method for each non-abstract class of the model. <!-- end-user-doc -->
 * 
 * @see com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage
 * @generated
 */
public interface ModelFactory extends EFactory {
	/**
	 * The singleton instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	ModelFactory eINSTANCE = ModelFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Task</em>'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return a new object of class '<em>Task</em>'.
	 * @generated
	 */
	Task createTask();

	/**
	 * Returns a new object of class '<em>Deployment Container</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Deployment Container</em>'.
	 * @generated
	 */
	DeploymentContainer createDeploymentContainer();

	/**
	 * Returns a new object of class '<em>Task Container</em>'. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Task Container</em>'.
	 * @generated
	 */
	TaskContainer createTaskContainer();

	/**
	 * Returns a new object of class '<em>Disabled Deployment</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Disabled Deployment</em>'.
	 * @generated
	 */
	DisabledDeployment createDisabledDeployment();

	/**
	 * Returns a new object of class '<em>Single Deployment2</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Single Deployment2</em>'.
	 * @generated
	 */
	SingleDeployment2 createSingleDeployment2();

	/**
	 * Returns a new object of class '<em>Split Deployment2</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Split Deployment2</em>'.
	 * @generated
	 */
	SplitDeployment2 createSplitDeployment2();

	/**
	 * Returns the package supported by this factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the package supported by this factory.
	 * @generated
	 */
	ModelPackage getModelPackage();

} // ModelFactory
