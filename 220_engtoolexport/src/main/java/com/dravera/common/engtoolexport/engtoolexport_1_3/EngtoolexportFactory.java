package com.dravera.common.engtoolexport.engtoolexport_1_3;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.EngtoolexportPackage
 * @generated
 */
public interface EngtoolexportFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EngtoolexportFactory eINSTANCE = com.dravera.common.engtoolexport.engtoolexport_1_3.impl.EngtoolexportFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Eng Tool Export 1 3</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Eng Tool Export 1 3</em>'.
	 * @generated
	 */
	EngToolExport_1_3 createEngToolExport_1_3();

	/**
	 * Returns a new object of class '<em>Eng Tool Project 1 3</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Eng Tool Project 1 3</em>'.
	 * @generated
	 */
	EngToolProject_1_3 createEngToolProject_1_3();

	/**
	 * Returns a new object of class '<em>Device 1 3</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Device 1 3</em>'.
	 * @generated
	 */
	Device_1_3 createDevice_1_3();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	EngtoolexportPackage getEngtoolexportPackage();

} //EngtoolexportFactory
