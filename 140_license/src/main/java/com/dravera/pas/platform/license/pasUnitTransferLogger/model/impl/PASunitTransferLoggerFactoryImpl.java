package com.dravera.pas.platform.license.pasUnitTransferLogger.model.impl;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.cost.model.CostFactory;
import com.dravera.pas.platform.cost.model.PASunit;
import com.dravera.pas.platform.license.pasUnitTransferLogger.model.PASunitTransferLoggerFactory;
import com.dravera.pas.platform.license.pasUnitTransferLogger.model.PASunitTransferLoggerPackage;
import com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class PASunitTransferLoggerFactoryImpl extends EFactoryImpl implements PASunitTransferLoggerFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static PASunitTransferLoggerFactory init() {
		try {
			PASunitTransferLoggerFactory thePASunitTransferLoggerFactory = (PASunitTransferLoggerFactory)EPackage.Registry.INSTANCE.getEFactory("http://com/dravera/pas/platform/license/transferLogger/1.0.0"); 
			if (thePASunitTransferLoggerFactory != null) {
				return thePASunitTransferLoggerFactory;
			}
		}
		catch (Exception exception) {
			ExceptionLogger.logException(exception);
			EcorePlugin.INSTANCE.log(exception);
		}
		return new PASunitTransferLoggerFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PASunitTransferLoggerFactoryImpl() {
		super();
	}

	/**
	 * @generated NOT
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case PASunitTransferLoggerPackage.TRANSACTION: return createTransaction();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated NOT
	 */
	@Override
	public Transaction createTransaction() {
		TransactionImpl transaction = new TransactionImpl();
		PASunit pasUnit = CostFactory.eINSTANCE.createPASunit();
		transaction.setAmount(pasUnit);
		return transaction;
	}

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	public PASunitTransferLoggerPackage getPASunitTransferLoggerPackage() {
		return (PASunitTransferLoggerPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static PASunitTransferLoggerPackage getPackage() {
		return PASunitTransferLoggerPackage.eINSTANCE;
	}

} //PASunitTransferLoggerFactoryImpl
