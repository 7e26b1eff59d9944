package com.dravera.pas.platform.control.model;

import com.dravera.pas.platform.control.model.impl.ControlFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.platform.control.model.ControlPackage
 * @generated
 */
public interface ControlFactory extends EFactory {
	/**
     * The singleton instance of the factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	ControlFactory eINSTANCE = ControlFactoryImpl.init();

	/**
     * Returns a new object of class '<em>Control Aspect</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Control Aspect</em>'.
     * @generated
     */
    ControlAspect createControlAspect();

    /**
     * Returns the package supported by this factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the package supported by this factory.
     * @generated
     */
	ControlPackage getControlPackage();

} //ControlFactory
