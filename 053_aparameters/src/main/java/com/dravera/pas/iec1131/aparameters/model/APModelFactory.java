package com.dravera.pas.iec1131.aparameters.model;

import com.dravera.pas.iec1131.aparameters.model.impl.APModelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @see com.dravera.pas.iec1131.aparameters.model.APModelPackage
 * @generated
 */
public interface APModelFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	APModelFactory eINSTANCE = APModelFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>AP Root Container</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>AP Root Container</em>'.
	 * @generated
	 */
	APRootContainer createAPRootContainer();

	/**
	 * Returns a new object of class '<em>AP Group</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>AP Group</em>'.
	 * @generated
	 */
	APGroup createAPGroup();

	/**
	 * Returns a new object of class '<em>Application Parameter</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Application Parameter</em>'.
	 * @generated
	 */
	ApplicationParameter createApplicationParameter();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	APModelPackage getAPModelPackage();

} //APModelFactory
