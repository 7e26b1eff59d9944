package com.dravera.pas.iec1131.aparameters.model;

import com.dravera.pas.iec1131.aparameters.model.impl.APModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @see com.dravera.pas.iec1131.aparameters.model.APModelFactory
 * @model kind="package"
 *        annotation="http://www.eclipse.org/uml2/2.0.0/UML originalName='aparameters'"
 * @generated
 */
public interface APModelPackage extends EPackage {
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
	String eNS_URI = "http://www.dravera.com/pas/iec1131/aparameters/model/1.0.0";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "com.dravera.pas.iec1131.aparameters.model";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	APModelPackage eINSTANCE = APModelPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.pas.iec1131.aparameters.model.impl.APRootContainerImpl <em>AP Root Container</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.iec1131.aparameters.model.impl.APRootContainerImpl
	 * @see com.dravera.pas.iec1131.aparameters.model.impl.APModelPackageImpl#getAPRootContainer()
	 * @generated
	 */
	int AP_ROOT_CONTAINER = 0;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AP_ROOT_CONTAINER__ID = 0;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AP_ROOT_CONTAINER__CHILDREN = 1;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AP_ROOT_CONTAINER__OBJECT_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AP_ROOT_CONTAINER__NAME = 3;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AP_ROOT_CONTAINER__CREATION_DATE = 4;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AP_ROOT_CONTAINER__LAST_MODIFICATION_DATE = 5;

	/**
	 * The feature id for the '<em><b>Parameters</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AP_ROOT_CONTAINER__PARAMETERS = 6;

	/**
	 * The feature id for the '<em><b>Groups</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AP_ROOT_CONTAINER__GROUPS = 7;

	/**
	 * The number of structural features of the '<em>AP Root Container</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AP_ROOT_CONTAINER_FEATURE_COUNT = 8;

	/**
	 * The meta object id for the '{@link com.dravera.pas.iec1131.aparameters.model.impl.APObjectImpl <em>AP Object</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.iec1131.aparameters.model.impl.APObjectImpl
	 * @see com.dravera.pas.iec1131.aparameters.model.impl.APModelPackageImpl#getAPObject()
	 * @generated
	 */
	int AP_OBJECT = 4;

	/**
	 * The meta object id for the '{@link com.dravera.pas.iec1131.aparameters.model.impl.IParameterContainerImpl <em>IParameter Container</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.iec1131.aparameters.model.impl.IParameterContainerImpl
	 * @see com.dravera.pas.iec1131.aparameters.model.impl.APModelPackageImpl#getIParameterContainer()
	 * @generated
	 */
	int IPARAMETER_CONTAINER = 3;

	/**
	 * The meta object id for the '{@link com.dravera.pas.iec1131.aparameters.model.impl.APGroupImpl <em>AP Group</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.iec1131.aparameters.model.impl.APGroupImpl
	 * @see com.dravera.pas.iec1131.aparameters.model.impl.APModelPackageImpl#getAPGroup()
	 * @generated
	 */
	int AP_GROUP = 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.iec1131.aparameters.model.impl.ApplicationParameterImpl <em>Application Parameter</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.iec1131.aparameters.model.impl.ApplicationParameterImpl
	 * @see com.dravera.pas.iec1131.aparameters.model.impl.APModelPackageImpl#getApplicationParameter()
	 * @generated
	 */
	int APPLICATION_PARAMETER = 2;

	/**
	 * The feature id for the '<em><b>Parameters</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IPARAMETER_CONTAINER__PARAMETERS = 0;

	/**
	 * The number of structural features of the '<em>IParameter Container</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IPARAMETER_CONTAINER_FEATURE_COUNT = 1;

	/**
	 * The feature id for the '<em><b>Parameters</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AP_GROUP__PARAMETERS = IPARAMETER_CONTAINER__PARAMETERS;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AP_GROUP__ID = IPARAMETER_CONTAINER_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AP_GROUP__NAME = IPARAMETER_CONTAINER_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>AP Group</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AP_GROUP_FEATURE_COUNT = IPARAMETER_CONTAINER_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AP_OBJECT__ID = 0;

	/**
	 * The number of structural features of the '<em>AP Object</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AP_OBJECT_FEATURE_COUNT = 1;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int APPLICATION_PARAMETER__ID = AP_OBJECT__ID;

	/**
	 * The feature id for the '<em><b>Instance Link</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int APPLICATION_PARAMETER__INSTANCE_LINK = AP_OBJECT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int APPLICATION_PARAMETER__VALUE = AP_OBJECT_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Comment</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int APPLICATION_PARAMETER__COMMENT = AP_OBJECT_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Format Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int APPLICATION_PARAMETER__FORMAT_TYPE = AP_OBJECT_FEATURE_COUNT + 3;

	/**
	 * The number of structural features of the '<em>Application Parameter</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int APPLICATION_PARAMETER_FEATURE_COUNT = AP_OBJECT_FEATURE_COUNT + 4;


	/**
	 * Returns the meta object for class '{@link com.dravera.pas.iec1131.aparameters.model.APRootContainer <em>AP Root Container</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>AP Root Container</em>'.
	 * @see com.dravera.pas.iec1131.aparameters.model.APRootContainer
	 * @generated
	 */
	EClass getAPRootContainer();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.iec1131.aparameters.model.APRootContainer#getGroups <em>Groups</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Groups</em>'.
	 * @see com.dravera.pas.iec1131.aparameters.model.APRootContainer#getGroups()
	 * @see #getAPRootContainer()
	 * @generated
	 */
	EReference getAPRootContainer_Groups();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.iec1131.aparameters.model.APGroup <em>AP Group</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>AP Group</em>'.
	 * @see com.dravera.pas.iec1131.aparameters.model.APGroup
	 * @generated
	 */
	EClass getAPGroup();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.iec1131.aparameters.model.APGroup#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.dravera.pas.iec1131.aparameters.model.APGroup#getName()
	 * @see #getAPGroup()
	 * @generated
	 */
	EAttribute getAPGroup_Name();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.iec1131.aparameters.model.ApplicationParameter <em>Application Parameter</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Application Parameter</em>'.
	 * @see com.dravera.pas.iec1131.aparameters.model.ApplicationParameter
	 * @generated
	 */
	EClass getApplicationParameter();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.iec1131.aparameters.model.ApplicationParameter#getInstanceLink <em>Instance Link</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Instance Link</em>'.
	 * @see com.dravera.pas.iec1131.aparameters.model.ApplicationParameter#getInstanceLink()
	 * @see #getApplicationParameter()
	 * @generated
	 */
	EAttribute getApplicationParameter_InstanceLink();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.iec1131.aparameters.model.ApplicationParameter#getValue <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see com.dravera.pas.iec1131.aparameters.model.ApplicationParameter#getValue()
	 * @see #getApplicationParameter()
	 * @generated
	 */
	EAttribute getApplicationParameter_Value();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.iec1131.aparameters.model.ApplicationParameter#getComment <em>Comment</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Comment</em>'.
	 * @see com.dravera.pas.iec1131.aparameters.model.ApplicationParameter#getComment()
	 * @see #getApplicationParameter()
	 * @generated
	 */
	EAttribute getApplicationParameter_Comment();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.iec1131.aparameters.model.ApplicationParameter#getFormatType <em>Format Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Format Type</em>'.
	 * @see com.dravera.pas.iec1131.aparameters.model.ApplicationParameter#getFormatType()
	 * @see #getApplicationParameter()
	 * @generated
	 */
	EAttribute getApplicationParameter_FormatType();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.iec1131.aparameters.model.IParameterContainer <em>IParameter Container</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>IParameter Container</em>'.
	 * @see com.dravera.pas.iec1131.aparameters.model.IParameterContainer
	 * @generated
	 */
	EClass getIParameterContainer();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.iec1131.aparameters.model.IParameterContainer#getParameters <em>Parameters</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Parameters</em>'.
	 * @see com.dravera.pas.iec1131.aparameters.model.IParameterContainer#getParameters()
	 * @see #getIParameterContainer()
	 * @generated
	 */
	EReference getIParameterContainer_Parameters();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.iec1131.aparameters.model.APObject <em>AP Object</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>AP Object</em>'.
	 * @see com.dravera.pas.iec1131.aparameters.model.APObject
	 * @generated
	 */
	EClass getAPObject();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.iec1131.aparameters.model.APObject#getId <em>Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see com.dravera.pas.iec1131.aparameters.model.APObject#getId()
	 * @see #getAPObject()
	 * @generated
	 */
	EAttribute getAPObject_Id();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	APModelFactory getAPModelFactory();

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
		 * The meta object literal for the '{@link com.dravera.pas.iec1131.aparameters.model.impl.APRootContainerImpl <em>AP Root Container</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.iec1131.aparameters.model.impl.APRootContainerImpl
		 * @see com.dravera.pas.iec1131.aparameters.model.impl.APModelPackageImpl#getAPRootContainer()
		 * @generated
		 */
		EClass AP_ROOT_CONTAINER = eINSTANCE.getAPRootContainer();

		/**
		 * The meta object literal for the '<em><b>Groups</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference AP_ROOT_CONTAINER__GROUPS = eINSTANCE.getAPRootContainer_Groups();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.iec1131.aparameters.model.impl.APGroupImpl <em>AP Group</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.iec1131.aparameters.model.impl.APGroupImpl
		 * @see com.dravera.pas.iec1131.aparameters.model.impl.APModelPackageImpl#getAPGroup()
		 * @generated
		 */
		EClass AP_GROUP = eINSTANCE.getAPGroup();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute AP_GROUP__NAME = eINSTANCE.getAPGroup_Name();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.iec1131.aparameters.model.impl.ApplicationParameterImpl <em>Application Parameter</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.iec1131.aparameters.model.impl.ApplicationParameterImpl
		 * @see com.dravera.pas.iec1131.aparameters.model.impl.APModelPackageImpl#getApplicationParameter()
		 * @generated
		 */
		EClass APPLICATION_PARAMETER = eINSTANCE.getApplicationParameter();

		/**
		 * The meta object literal for the '<em><b>Instance Link</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute APPLICATION_PARAMETER__INSTANCE_LINK = eINSTANCE.getApplicationParameter_InstanceLink();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute APPLICATION_PARAMETER__VALUE = eINSTANCE.getApplicationParameter_Value();

		/**
		 * The meta object literal for the '<em><b>Comment</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute APPLICATION_PARAMETER__COMMENT = eINSTANCE.getApplicationParameter_Comment();

		/**
		 * The meta object literal for the '<em><b>Format Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute APPLICATION_PARAMETER__FORMAT_TYPE = eINSTANCE.getApplicationParameter_FormatType();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.iec1131.aparameters.model.impl.IParameterContainerImpl <em>IParameter Container</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.iec1131.aparameters.model.impl.IParameterContainerImpl
		 * @see com.dravera.pas.iec1131.aparameters.model.impl.APModelPackageImpl#getIParameterContainer()
		 * @generated
		 */
		EClass IPARAMETER_CONTAINER = eINSTANCE.getIParameterContainer();

		/**
		 * The meta object literal for the '<em><b>Parameters</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference IPARAMETER_CONTAINER__PARAMETERS = eINSTANCE.getIParameterContainer_Parameters();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.iec1131.aparameters.model.impl.APObjectImpl <em>AP Object</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.iec1131.aparameters.model.impl.APObjectImpl
		 * @see com.dravera.pas.iec1131.aparameters.model.impl.APModelPackageImpl#getAPObject()
		 * @generated
		 */
		EClass AP_OBJECT = eINSTANCE.getAPObject();

		/**
		 * The meta object literal for the '<em><b>Id</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute AP_OBJECT__ID = eINSTANCE.getAPObject_Id();

	}

} //APModelPackage
