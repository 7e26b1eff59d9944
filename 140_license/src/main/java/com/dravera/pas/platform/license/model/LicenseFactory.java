package com.dravera.pas.platform.license.model;

import com.dravera.pas.platform.license.model.impl.LicenseFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.platform.license.model.LicensePackage
 * @generated
 */
public interface LicenseFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	LicenseFactory eINSTANCE = LicenseFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Project License</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Project License</em>'.
	 * @generated
	 */
	ProjectLicense createProjectLicense();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	LicensePackage getLicensePackage();

} //LicenseFactory
