package com.dravera.pas.platform.logicaladdress.mapping.model;

import com.dravera.pas.platform.logicaladdress.mapping.model.impl.MappingPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains accessors for the meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 *
 * @see com.dravera.pas.platform.logicaladdress.mapping.model.MappingFactory
 * @model kind="package"
 * @generated
 */
public interface MappingPackage extends EPackage
{
	/**
	 * The package name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	String eNAME = "model";

	/**
	 * The package namespace URI. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	String eNS_URI = "http://www.dravera.com/pas/platform/logicaladdress/mapping/model/1.0.0";

	/**
	 * The package namespace name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	String eNS_PREFIX = "com.dravera.pas.platform.logicaladdress.mapping.model";

	/**
	 * The singleton instance of the package. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	MappingPackage eINSTANCE = MappingPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.logicaladdress.mapping.model.impl.BaseMappingImpl <em>Base
	 * Mapping</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see com.dravera.pas.platform.logicaladdress.mapping.model.impl.BaseMappingImpl
	 * @see com.dravera.pas.platform.logicaladdress.mapping.model.impl.MappingPackageImpl#getBaseMapping()
	 * @generated
	 */
	int BASE_MAPPING = 0;

	/**
	 * The feature id for the '<em><b>Links</b></em>' attribute list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	int BASE_MAPPING__LINKS = 0;

	/**
	 * The number of structural features of the '<em>Base Mapping</em>' class. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 *
	 * @generated
	 * @ordered
	 */
	int BASE_MAPPING_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.logicaladdress.mapping.model.impl.MappingImpl <em>Mapping</em>}' class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see com.dravera.pas.platform.logicaladdress.mapping.model.impl.MappingImpl
	 * @see com.dravera.pas.platform.logicaladdress.mapping.model.impl.MappingPackageImpl#getMapping()
	 * @generated
	 */
	int MAPPING = 1;

	/**
	 * The feature id for the '<em><b>Links</b></em>' attribute list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	int MAPPING__LINKS = BASE_MAPPING__LINKS;

	/**
	 * The feature id for the '<em><b>One</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	int MAPPING__ONE = BASE_MAPPING_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Two</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	int MAPPING__TWO = BASE_MAPPING_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>Mapping</em>' class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	int MAPPING_FEATURE_COUNT = BASE_MAPPING_FEATURE_COUNT + 2;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.logicaladdress.mapping.model.impl.AgreeMappingImpl <em>Agree
	 * Mapping</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see com.dravera.pas.platform.logicaladdress.mapping.model.impl.AgreeMappingImpl
	 * @see com.dravera.pas.platform.logicaladdress.mapping.model.impl.MappingPackageImpl#getAgreeMapping()
	 * @generated
	 */
	int AGREE_MAPPING = 2;

	/**
	 * The feature id for the '<em><b>Links</b></em>' attribute list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	int AGREE_MAPPING__LINKS = BASE_MAPPING__LINKS;

	/**
	 * The feature id for the '<em><b>Standard</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	int AGREE_MAPPING__STANDARD = BASE_MAPPING_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Safe</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	int AGREE_MAPPING__SAFE = BASE_MAPPING_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Fs Out</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	int AGREE_MAPPING__FS_OUT = BASE_MAPPING_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Led</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	int AGREE_MAPPING__LED = BASE_MAPPING_FEATURE_COUNT + 3;

	/**
	 * The number of structural features of the '<em>Agree Mapping</em>' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	int AGREE_MAPPING_FEATURE_COUNT = BASE_MAPPING_FEATURE_COUNT + 4;

	/**
	 * The meta object id for the '{@link org.eclipse.core.runtime.IAdaptable <em>IAdaptable</em>}' class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see com.dravera.pas.platform.logicaladdress.mapping.model.impl.MappingPackageImpl#getIAdaptable()
	 * @generated
	 */
	int IADAPTABLE = 4;

	/**
	 * The number of structural features of the '<em>IAdaptable</em>' interface. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	int IADAPTABLE_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.logicaladdress.mapping.model.impl.MappingsContainerImpl <em>Mappings
	 * Container</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see com.dravera.pas.platform.logicaladdress.mapping.model.impl.MappingsContainerImpl
	 * @see com.dravera.pas.platform.logicaladdress.mapping.model.impl.MappingPackageImpl#getMappingsContainer()
	 * @generated
	 */
	int MAPPINGS_CONTAINER = 3;

	/**
	 * The feature id for the '<em><b>Mappings</b></em>' containment reference list. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	int MAPPINGS_CONTAINER__MAPPINGS = 0;

	/**
	 * The feature id for the '<em><b>Agree Mappings</b></em>' containment reference list. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	int MAPPINGS_CONTAINER__AGREE_MAPPINGS = 1;

	/**
	 * The number of structural features of the '<em>Mappings Container</em>' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	int MAPPINGS_CONTAINER_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '<em>ELink</em>' data type. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 * @see com.dravera.pas.platform.logicaladdress.model.Link
	 * @see com.dravera.pas.platform.logicaladdress.mapping.model.impl.MappingPackageImpl#getELink()
	 */
	int ELINK = 5;

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping <em>Base
	 * Mapping</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for class '<em>Base Mapping</em>'.
	 * @see com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping
	 * @generated
	 */
	EClass getBaseMapping();

	/**
	 * Returns the meta object for the attribute list '{@link com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping#getLinks
	 * <em>Links</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for the attribute list '<em>Links</em>'.
	 * @see com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping#getLinks()
	 * @see #getBaseMapping()
	 * @generated
	 */
	EAttribute getBaseMapping_Links();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.logicaladdress.mapping.model.Mapping <em>Mapping</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for class '<em>Mapping</em>'.
	 * @see com.dravera.pas.platform.logicaladdress.mapping.model.Mapping
	 * @generated
	 */
	EClass getMapping();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logicaladdress.mapping.model.Mapping#getOne
	 * <em>One</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for the attribute '<em>One</em>'.
	 * @see com.dravera.pas.platform.logicaladdress.mapping.model.Mapping#getOne()
	 * @see #getMapping()
	 * @generated
	 */
	EAttribute getMapping_One();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logicaladdress.mapping.model.Mapping#getTwo
	 * <em>Two</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for the attribute '<em>Two</em>'.
	 * @see com.dravera.pas.platform.logicaladdress.mapping.model.Mapping#getTwo()
	 * @see #getMapping()
	 * @generated
	 */
	EAttribute getMapping_Two();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping <em>Agree
	 * Mapping</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for class '<em>Agree Mapping</em>'.
	 * @see com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping
	 * @generated
	 */
	EClass getAgreeMapping();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping#getStandard
	 * <em>Standard</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for the attribute '<em>Standard</em>'.
	 * @see com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping#getStandard()
	 * @see #getAgreeMapping()
	 * @generated
	 */
	EAttribute getAgreeMapping_Standard();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping#getSafe
	 * <em>Safe</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for the attribute '<em>Safe</em>'.
	 * @see com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping#getSafe()
	 * @see #getAgreeMapping()
	 * @generated
	 */
	EAttribute getAgreeMapping_Safe();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping#getFsOut
	 * <em>Fs Out</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for the attribute '<em>Fs Out</em>'.
	 * @see com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping#getFsOut()
	 * @see #getAgreeMapping()
	 * @generated
	 */
	EAttribute getAgreeMapping_FsOut();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping#getLed
	 * <em>Led</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for the attribute '<em>Led</em>'.
	 * @see com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping#getLed()
	 * @see #getAgreeMapping()
	 * @generated
	 */
	EAttribute getAgreeMapping_Led();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.logicaladdress.mapping.model.MappingsContainer <em>Mappings
	 * Container</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for class '<em>Mappings Container</em>'.
	 * @see com.dravera.pas.platform.logicaladdress.mapping.model.MappingsContainer
	 * @generated
	 */
	EClass getMappingsContainer();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.platform.logicaladdress.mapping.model.MappingsContainer#getMappings
	 * <em>Mappings</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for the containment reference list '<em>Mappings</em>'.
	 * @see com.dravera.pas.platform.logicaladdress.mapping.model.MappingsContainer#getMappings()
	 * @see #getMappingsContainer()
	 * @generated
	 */
	EReference getMappingsContainer_Mappings();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.platform.logicaladdress.mapping.model.MappingsContainer#getAgreeMappings
	 * <em>Agree Mappings</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for the containment reference list '<em>Agree Mappings</em>'.
	 * @see com.dravera.pas.platform.logicaladdress.mapping.model.MappingsContainer#getAgreeMappings()
	 * @see #getMappingsContainer()
	 * @generated
	 */
	EReference getMappingsContainer_AgreeMappings();

	/**
	 * Returns the meta object for class '{@link org.eclipse.core.runtime.IAdaptable <em>IAdaptable</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for class '<em>IAdaptable</em>'.
	 * @see org.eclipse.core.runtime.IAdaptable
	 * @model interface="true" instanceClass="org.eclipse.core.runtime.IAdaptable"
	 * @generated
	 */
	EClass getIAdaptable();

	/**
	 * Returns the meta object for data type '{@link com.dravera.pas.platform.logicaladdress.model.Link <em>ELink</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for data type '<em>ELink</em>'.
	 * @see com.dravera.pas.platform.logicaladdress.model.Link
	 * @model instanceClass="com.dravera.pas.platform.logicaladdress.model.Link"
	 * @generated
	 */
	EDataType getELink();

	/**
	 * Returns the factory that creates the instances of the model. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	MappingFactory getMappingFactory();

	/**
	 * <!-- begin-user-doc --> Defines literals for the meta objects that represent
	 * <ul>
	 * <li>each class,</li>
	 * <li>each feature of each class,</li>
	 * <li>each enum,</li>
	 * <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	interface Literals
	{
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.logicaladdress.mapping.model.impl.BaseMappingImpl <em>Base
		 * Mapping</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
		 *
		 * @see com.dravera.pas.platform.logicaladdress.mapping.model.impl.BaseMappingImpl
		 * @see com.dravera.pas.platform.logicaladdress.mapping.model.impl.MappingPackageImpl#getBaseMapping()
		 * @generated
		 */
		EClass BASE_MAPPING = MappingPackage.eINSTANCE.getBaseMapping();

		/**
		 * The meta object literal for the '<em><b>Links</b></em>' attribute list feature. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 *
		 * @generated
		 */
		EAttribute BASE_MAPPING__LINKS = MappingPackage.eINSTANCE.getBaseMapping_Links();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.logicaladdress.mapping.model.impl.MappingImpl <em>Mapping</em>}'
		 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
		 *
		 * @see com.dravera.pas.platform.logicaladdress.mapping.model.impl.MappingImpl
		 * @see com.dravera.pas.platform.logicaladdress.mapping.model.impl.MappingPackageImpl#getMapping()
		 * @generated
		 */
		EClass MAPPING = MappingPackage.eINSTANCE.getMapping();

		/**
		 * The meta object literal for the '<em><b>One</b></em>' attribute feature. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 *
		 * @generated
		 */
		EAttribute MAPPING__ONE = MappingPackage.eINSTANCE.getMapping_One();

		/**
		 * The meta object literal for the '<em><b>Two</b></em>' attribute feature. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 *
		 * @generated
		 */
		EAttribute MAPPING__TWO = MappingPackage.eINSTANCE.getMapping_Two();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.logicaladdress.mapping.model.impl.AgreeMappingImpl <em>Agree
		 * Mapping</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
		 *
		 * @see com.dravera.pas.platform.logicaladdress.mapping.model.impl.AgreeMappingImpl
		 * @see com.dravera.pas.platform.logicaladdress.mapping.model.impl.MappingPackageImpl#getAgreeMapping()
		 * @generated
		 */
		EClass AGREE_MAPPING = MappingPackage.eINSTANCE.getAgreeMapping();

		/**
		 * The meta object literal for the '<em><b>Standard</b></em>' attribute feature. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 *
		 * @generated
		 */
		EAttribute AGREE_MAPPING__STANDARD = MappingPackage.eINSTANCE.getAgreeMapping_Standard();

		/**
		 * The meta object literal for the '<em><b>Safe</b></em>' attribute feature. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 *
		 * @generated
		 */
		EAttribute AGREE_MAPPING__SAFE = MappingPackage.eINSTANCE.getAgreeMapping_Safe();

		/**
		 * The meta object literal for the '<em><b>Fs Out</b></em>' attribute feature. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 *
		 * @generated
		 */
		EAttribute AGREE_MAPPING__FS_OUT = MappingPackage.eINSTANCE.getAgreeMapping_FsOut();

		/**
		 * The meta object literal for the '<em><b>Led</b></em>' attribute feature. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 *
		 * @generated
		 */
		EAttribute AGREE_MAPPING__LED = MappingPackage.eINSTANCE.getAgreeMapping_Led();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.logicaladdress.mapping.model.impl.MappingsContainerImpl <em>Mappings
		 * Container</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
		 *
		 * @see com.dravera.pas.platform.logicaladdress.mapping.model.impl.MappingsContainerImpl
		 * @see com.dravera.pas.platform.logicaladdress.mapping.model.impl.MappingPackageImpl#getMappingsContainer()
		 * @generated
		 */
		EClass MAPPINGS_CONTAINER = MappingPackage.eINSTANCE.getMappingsContainer();

		/**
		 * The meta object literal for the '<em><b>Mappings</b></em>' containment reference list feature. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 *
		 * @generated
		 */
		EReference MAPPINGS_CONTAINER__MAPPINGS = MappingPackage.eINSTANCE.getMappingsContainer_Mappings();

		/**
		 * The meta object literal for the '<em><b>Agree Mappings</b></em>' containment reference list feature. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 *
		 * @generated
		 */
		EReference MAPPINGS_CONTAINER__AGREE_MAPPINGS = MappingPackage.eINSTANCE.getMappingsContainer_AgreeMappings();

		/**
		 * The meta object literal for the '{@link org.eclipse.core.runtime.IAdaptable <em>IAdaptable</em>}' class. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 *
		 * @see org.eclipse.core.runtime.IAdaptable
		 * @see com.dravera.pas.platform.logicaladdress.mapping.model.impl.MappingPackageImpl#getIAdaptable()
		 * @generated
		 */
		EClass IADAPTABLE = MappingPackage.eINSTANCE.getIAdaptable();

		/**
		 * The meta object literal for the '<em>ELink</em>' data type. <!-- begin-user-doc --> <!-- end-user-doc -->
		 *
		 * @see com.dravera.pas.platform.logicaladdress.model.Link
		 * @see com.dravera.pas.platform.logicaladdress.mapping.model.impl.MappingPackageImpl#getELink()
		 * @generated
		 */
		EDataType ELINK = MappingPackage.eINSTANCE.getELink();

	}

} // MappingPackage
