package com.dravera.pas.motion.safetycard.common.model.dis3.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3.DIS3SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis3.Dis3Factory;
import com.dravera.pas.motion.safetycard.common.model.dis3.Dis3Package;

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
public class Dis3FactoryImpl extends EFactoryImpl implements Dis3Factory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static Dis3Factory init() {
		try {
			Dis3Factory theDis3Factory = (Dis3Factory)EPackage.Registry.INSTANCE.getEFactory(Dis3Package.eNS_URI);
			if (theDis3Factory != null) {
				return theDis3Factory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new Dis3FactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Dis3FactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case Dis3Package.DIS3_SAFETY_CARD: return createDIS3SafetyCard();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public DIS3SafetyCard createDIS3SafetyCard() {
		DIS3SafetyCardImpl dis3SafetyCard = new DIS3SafetyCardImpl();
		return dis3SafetyCard;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Dis3Package getDis3Package() {
		return (Dis3Package)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static Dis3Package getPackage() {
		return Dis3Package.eINSTANCE;
	}

} //Dis3FactoryImpl
