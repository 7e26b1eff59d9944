package com.dravera.pas.platform.license.model;

import com.dravera.pas.platform.license.model.impl.LicensePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.dravera.pas.platform.license.model.LicenseFactory
 * @model kind="package"
 * @generated
 */
public interface LicensePackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "model";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://com/dravera/pas/platform/license/1.0.0";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "com.dravera.pas.platform.license.model";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	LicensePackage eINSTANCE = LicensePackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.license.model.impl.ProjectLicenseImpl <em>Project License</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.license.model.impl.ProjectLicenseImpl
	 * @see com.dravera.pas.platform.license.model.impl.LicensePackageImpl#getProjectLicense()
	 * @generated
	 */
	int PROJECT_LICENSE = 0;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_LICENSE__ID = 0;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_LICENSE__CHILDREN = 1;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_LICENSE__OBJECT_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Is Licensed</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_LICENSE__IS_LICENSED = 3;

	/**
	 * The feature id for the '<em><b>Project Credit</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_LICENSE__PROJECT_CREDIT = 4;

	/**
	 * The feature id for the '<em><b>Catalogue</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_LICENSE__CATALOGUE = 5;

	/**
	 * The number of structural features of the '<em>Project License</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_LICENSE_FEATURE_COUNT = 6;


	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.license.model.ProjectLicense <em>Project License</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Project License</em>'.
	 * @see com.dravera.pas.platform.license.model.ProjectLicense
	 * @generated
	 */
	EClass getProjectLicense();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.license.model.ProjectLicense#isIsLicensed <em>Is Licensed</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Is Licensed</em>'.
	 * @see com.dravera.pas.platform.license.model.ProjectLicense#isIsLicensed()
	 * @see #getProjectLicense()
	 * @generated
	 */
	EAttribute getProjectLicense_IsLicensed();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.pas.platform.license.model.ProjectLicense#getProjectCredit <em>Project Credit</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Project Credit</em>'.
	 * @see com.dravera.pas.platform.license.model.ProjectLicense#getProjectCredit()
	 * @see #getProjectLicense()
	 * @generated
	 */
	EReference getProjectLicense_ProjectCredit();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.platform.license.model.ProjectLicense#getCatalogue <em>Catalogue</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Catalogue</em>'.
	 * @see com.dravera.pas.platform.license.model.ProjectLicense#getCatalogue()
	 * @see #getProjectLicense()
	 * @generated
	 */
	EReference getProjectLicense_Catalogue();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	LicenseFactory getLicenseFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.license.model.impl.ProjectLicenseImpl <em>Project License</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.license.model.impl.ProjectLicenseImpl
		 * @see com.dravera.pas.platform.license.model.impl.LicensePackageImpl#getProjectLicense()
		 * @generated
		 */
		EClass PROJECT_LICENSE = eINSTANCE.getProjectLicense();

		/**
		 * The meta object literal for the '<em><b>Is Licensed</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PROJECT_LICENSE__IS_LICENSED = eINSTANCE.getProjectLicense_IsLicensed();

		/**
		 * The meta object literal for the '<em><b>Project Credit</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PROJECT_LICENSE__PROJECT_CREDIT = eINSTANCE.getProjectLicense_ProjectCredit();

		/**
		 * The meta object literal for the '<em><b>Catalogue</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PROJECT_LICENSE__CATALOGUE = eINSTANCE.getProjectLicense_Catalogue();

	}

} //LicensePackage
