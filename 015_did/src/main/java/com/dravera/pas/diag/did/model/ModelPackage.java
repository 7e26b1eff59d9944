package com.dravera.pas.diag.did.model;

import com.dravera.pas.diag.did.model.impl.ModelPackageImpl;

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
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * <!-- begin-model-doc -->
 * 
 *                 This model provides data for the project specific Diagnostic ID Manager. It
 *                 takes care of the project specific data that must be saved / managed through several
 *                 software builds for each project: the Diagnostic IDs used in the project and the
 *                 Diagnostic IDs of the last build.
 *                 
 *               
 * <!-- end-model-doc -->
 * @see com.dravera.pas.diag.did.model.ModelFactory
 * @model kind="package"
 * @generated
 */
public interface ModelPackage extends EPackage {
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
	String eNS_URI = "http://www.dravera.com/pas/diag/did/model/1.0.0";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "com.dravera.pas.diag.did.model";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	ModelPackage eINSTANCE = ModelPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.pas.diag.did.model.impl.DiagnosticIDInfoImpl <em>Diagnostic ID Info</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.diag.did.model.impl.DiagnosticIDInfoImpl
	 * @see com.dravera.pas.diag.did.model.impl.ModelPackageImpl#getDiagnosticIDInfo()
	 * @generated
	 */
	int DIAGNOSTIC_ID_INFO = 0;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_ID_INFO__ID = 0;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_ID_INFO__CHILDREN = 1;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_ID_INFO__OBJECT_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Used DID In Project List</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_ID_INFO__USED_DID_IN_PROJECT_LIST = 3;

	/**
	 * The feature id for the '<em><b>Used DID In Last Build List</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_ID_INFO__USED_DID_IN_LAST_BUILD_LIST = 4;

	/**
	 * The number of structural features of the '<em>Diagnostic ID Info</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_ID_INFO_FEATURE_COUNT = 5;

	/**
	 * The meta object id for the '{@link com.dravera.pas.diag.did.model.impl.DiagnosticIDImpl <em>Diagnostic ID</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.diag.did.model.impl.DiagnosticIDImpl
	 * @see com.dravera.pas.diag.did.model.impl.ModelPackageImpl#getDiagnosticID()
	 * @generated
	 */
	int DIAGNOSTIC_ID = 1;

	/**
	 * The feature id for the '<em><b>Kind Part</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_ID__KIND_PART = 0;

	/**
	 * The feature id for the '<em><b>Class Part</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_ID__CLASS_PART = 1;

	/**
	 * The feature id for the '<em><b>Number Part</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_ID__NUMBER_PART = 2;

	/**
	 * The number of structural features of the '<em>Diagnostic ID</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_ID_FEATURE_COUNT = 3;


	/**
	 * Returns the meta object for class '{@link com.dravera.pas.diag.did.model.DiagnosticIDInfo <em>Diagnostic ID Info</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Diagnostic ID Info</em>'.
	 * @see com.dravera.pas.diag.did.model.DiagnosticIDInfo
	 * @generated
	 */
	EClass getDiagnosticIDInfo();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.diag.did.model.DiagnosticIDInfo#getUsedDIDInProjectList <em>Used DID In Project List</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Used DID In Project List</em>'.
	 * @see com.dravera.pas.diag.did.model.DiagnosticIDInfo#getUsedDIDInProjectList()
	 * @see #getDiagnosticIDInfo()
	 * @generated
	 */
	EReference getDiagnosticIDInfo_UsedDIDInProjectList();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.diag.did.model.DiagnosticIDInfo#getUsedDIDInLastBuildList <em>Used DID In Last Build List</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Used DID In Last Build List</em>'.
	 * @see com.dravera.pas.diag.did.model.DiagnosticIDInfo#getUsedDIDInLastBuildList()
	 * @see #getDiagnosticIDInfo()
	 * @generated
	 */
	EReference getDiagnosticIDInfo_UsedDIDInLastBuildList();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.diag.did.model.DiagnosticID <em>Diagnostic ID</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Diagnostic ID</em>'.
	 * @see com.dravera.pas.diag.did.model.DiagnosticID
	 * @generated
	 */
	EClass getDiagnosticID();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.diag.did.model.DiagnosticID#getKindPart <em>Kind Part</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Kind Part</em>'.
	 * @see com.dravera.pas.diag.did.model.DiagnosticID#getKindPart()
	 * @see #getDiagnosticID()
	 * @generated
	 */
	EAttribute getDiagnosticID_KindPart();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.diag.did.model.DiagnosticID#getClassPart <em>Class Part</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Class Part</em>'.
	 * @see com.dravera.pas.diag.did.model.DiagnosticID#getClassPart()
	 * @see #getDiagnosticID()
	 * @generated
	 */
	EAttribute getDiagnosticID_ClassPart();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.diag.did.model.DiagnosticID#getNumberPart <em>Number Part</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Number Part</em>'.
	 * @see com.dravera.pas.diag.did.model.DiagnosticID#getNumberPart()
	 * @see #getDiagnosticID()
	 * @generated
	 */
	EAttribute getDiagnosticID_NumberPart();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	ModelFactory getModelFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each operation of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.dravera.pas.diag.did.model.impl.DiagnosticIDInfoImpl <em>Diagnostic ID Info</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.diag.did.model.impl.DiagnosticIDInfoImpl
		 * @see com.dravera.pas.diag.did.model.impl.ModelPackageImpl#getDiagnosticIDInfo()
		 * @generated
		 */
		EClass DIAGNOSTIC_ID_INFO = eINSTANCE.getDiagnosticIDInfo();

		/**
		 * The meta object literal for the '<em><b>Used DID In Project List</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference DIAGNOSTIC_ID_INFO__USED_DID_IN_PROJECT_LIST = eINSTANCE.getDiagnosticIDInfo_UsedDIDInProjectList();

		/**
		 * The meta object literal for the '<em><b>Used DID In Last Build List</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference DIAGNOSTIC_ID_INFO__USED_DID_IN_LAST_BUILD_LIST = eINSTANCE.getDiagnosticIDInfo_UsedDIDInLastBuildList();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.diag.did.model.impl.DiagnosticIDImpl <em>Diagnostic ID</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.diag.did.model.impl.DiagnosticIDImpl
		 * @see com.dravera.pas.diag.did.model.impl.ModelPackageImpl#getDiagnosticID()
		 * @generated
		 */
		EClass DIAGNOSTIC_ID = eINSTANCE.getDiagnosticID();

		/**
		 * The meta object literal for the '<em><b>Kind Part</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DIAGNOSTIC_ID__KIND_PART = eINSTANCE.getDiagnosticID_KindPart();

		/**
		 * The meta object literal for the '<em><b>Class Part</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DIAGNOSTIC_ID__CLASS_PART = eINSTANCE.getDiagnosticID_ClassPart();

		/**
		 * The meta object literal for the '<em><b>Number Part</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DIAGNOSTIC_ID__NUMBER_PART = eINSTANCE.getDiagnosticID_NumberPart();

	}

} //ModelPackage
