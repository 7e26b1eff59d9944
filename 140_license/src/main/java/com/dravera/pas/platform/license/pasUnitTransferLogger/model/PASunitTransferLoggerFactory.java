package com.dravera.pas.platform.license.pasUnitTransferLogger.model;

import com.dravera.pas.platform.license.pasUnitTransferLogger.model.impl.PASunitTransferLoggerFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.platform.license.pasUnitTransferLogger.model.PASunitTransferLoggerPackage
 * @generated
 */
public interface PASunitTransferLoggerFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	PASunitTransferLoggerFactory eINSTANCE = PASunitTransferLoggerFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Transaction</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Transaction</em>'.
	 * @generated
	 */
	Transaction createTransaction();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	PASunitTransferLoggerPackage getPASunitTransferLoggerPackage();

} //PASunitTransferLoggerFactory
