/**
 */
package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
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
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiFactory
 * @model kind="package"
 * @generated
 */
public interface PmultiPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "pmultiModel";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://www.dravera.com/pas/pmulti/pmultiModel/1.0.0";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "com.dravera.pas.pmulti.pmultiModel";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	PmultiPackage eINSTANCE = com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.PasMultiProgramImpl <em>Pas Multi Program</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PasMultiProgramImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getPasMultiProgram()
	 * @generated
	 */
	int PAS_MULTI_PROGRAM = 0;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAS_MULTI_PROGRAM__ID = FrameworkPackage.ASPECT__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAS_MULTI_PROGRAM__CHILDREN = FrameworkPackage.ASPECT__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAS_MULTI_PROGRAM__OBJECT_TYPE = FrameworkPackage.ASPECT__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAS_MULTI_PROGRAM__NAME = FrameworkPackage.ASPECT__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAS_MULTI_PROGRAM__CREATION_DATE = FrameworkPackage.ASPECT__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAS_MULTI_PROGRAM__LAST_MODIFICATION_DATE = FrameworkPackage.ASPECT__LAST_MODIFICATION_DATE;

	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAS_MULTI_PROGRAM__VERSION = FrameworkPackage.ASPECT__VERSION;

	/**
	 * The feature id for the '<em><b>User</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAS_MULTI_PROGRAM__USER = FrameworkPackage.ASPECT__USER;

	/**
	 * The feature id for the '<em><b>Author</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAS_MULTI_PROGRAM__AUTHOR = FrameworkPackage.ASPECT__AUTHOR;

	/**
	 * The feature id for the '<em><b>Version Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAS_MULTI_PROGRAM__VERSION_LABEL = FrameworkPackage.ASPECT__VERSION_LABEL;

	/**
	 * The feature id for the '<em><b>Comment</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAS_MULTI_PROGRAM__COMMENT = FrameworkPackage.ASPECT__COMMENT;

	/**
	 * The feature id for the '<em><b>Programs Container</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAS_MULTI_PROGRAM__PROGRAMS_CONTAINER = FrameworkPackage.ASPECT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Component Block Types Container</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAS_MULTI_PROGRAM__COMPONENT_BLOCK_TYPES_CONTAINER = FrameworkPackage.ASPECT_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>Pas Multi Program</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAS_MULTI_PROGRAM_FEATURE_COUNT = FrameworkPackage.ASPECT_FEATURE_COUNT + 2;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.ProgramsContainerImpl <em>Programs Container</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.ProgramsContainerImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getProgramsContainer()
	 * @generated
	 */
	int PROGRAMS_CONTAINER = 1;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROGRAMS_CONTAINER__ID = FrameworkPackage.POBJECT__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROGRAMS_CONTAINER__CHILDREN = FrameworkPackage.POBJECT__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROGRAMS_CONTAINER__OBJECT_TYPE = FrameworkPackage.POBJECT__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROGRAMS_CONTAINER__NAME = FrameworkPackage.POBJECT__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROGRAMS_CONTAINER__CREATION_DATE = FrameworkPackage.POBJECT__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROGRAMS_CONTAINER__LAST_MODIFICATION_DATE = FrameworkPackage.POBJECT__LAST_MODIFICATION_DATE;

	/**
	 * The feature id for the '<em><b>Page Definitions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROGRAMS_CONTAINER__PAGE_DEFINITIONS = FrameworkPackage.POBJECT_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Programs Container</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROGRAMS_CONTAINER_FEATURE_COUNT = FrameworkPackage.POBJECT_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.ComponentBlockTypesContainerImpl <em>Component Block Types Container</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.ComponentBlockTypesContainerImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getComponentBlockTypesContainer()
	 * @generated
	 */
	int COMPONENT_BLOCK_TYPES_CONTAINER = 2;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT_BLOCK_TYPES_CONTAINER__ID = FrameworkPackage.POBJECT__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT_BLOCK_TYPES_CONTAINER__CHILDREN = FrameworkPackage.POBJECT__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT_BLOCK_TYPES_CONTAINER__OBJECT_TYPE = FrameworkPackage.POBJECT__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT_BLOCK_TYPES_CONTAINER__NAME = FrameworkPackage.POBJECT__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT_BLOCK_TYPES_CONTAINER__CREATION_DATE = FrameworkPackage.POBJECT__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT_BLOCK_TYPES_CONTAINER__LAST_MODIFICATION_DATE = FrameworkPackage.POBJECT__LAST_MODIFICATION_DATE;

	/**
	 * The number of structural features of the '<em>Component Block Types Container</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT_BLOCK_TYPES_CONTAINER_FEATURE_COUNT = FrameworkPackage.POBJECT_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.PageDefinitionImpl <em>Page Definition</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PageDefinitionImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getPageDefinition()
	 * @generated
	 */
	int PAGE_DEFINITION = 3;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE_DEFINITION__ID = FrameworkPackage.PVERSION_OBJECT__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE_DEFINITION__CHILDREN = FrameworkPackage.PVERSION_OBJECT__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE_DEFINITION__OBJECT_TYPE = FrameworkPackage.PVERSION_OBJECT__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE_DEFINITION__NAME = FrameworkPackage.PVERSION_OBJECT__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE_DEFINITION__CREATION_DATE = FrameworkPackage.PVERSION_OBJECT__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE_DEFINITION__LAST_MODIFICATION_DATE = FrameworkPackage.PVERSION_OBJECT__LAST_MODIFICATION_DATE;

	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE_DEFINITION__VERSION = FrameworkPackage.PVERSION_OBJECT__VERSION;

	/**
	 * The feature id for the '<em><b>User</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE_DEFINITION__USER = FrameworkPackage.PVERSION_OBJECT__USER;

	/**
	 * The feature id for the '<em><b>Author</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE_DEFINITION__AUTHOR = FrameworkPackage.PVERSION_OBJECT__AUTHOR;

	/**
	 * The feature id for the '<em><b>Version Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE_DEFINITION__VERSION_LABEL = FrameworkPackage.PVERSION_OBJECT__VERSION_LABEL;

	/**
	 * The feature id for the '<em><b>Comment</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE_DEFINITION__COMMENT = FrameworkPackage.PVERSION_OBJECT__COMMENT;

	/**
	 * The feature id for the '<em><b>Interface Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE_DEFINITION__INTERFACE_NAME = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Aspect ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE_DEFINITION__ASPECT_ID = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Safetytype</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE_DEFINITION__SAFETYTYPE = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Display Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE_DEFINITION__DISPLAY_NAME = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Instance Tree</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE_DEFINITION__INSTANCE_TREE = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>In Library</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE_DEFINITION__IN_LIBRARY = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 5;

	/**
	 * The feature id for the '<em><b>Page</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE_DEFINITION__PAGE = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 6;

	/**
	 * The feature id for the '<em><b>Page Definition Type</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE_DEFINITION__PAGE_DEFINITION_TYPE = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 7;

	/**
	 * The feature id for the '<em><b>Programs Container</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE_DEFINITION__PROGRAMS_CONTAINER = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 8;

	/**
	 * The number of structural features of the '<em>Page Definition</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE_DEFINITION_FEATURE_COUNT = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 9;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.PageDefinitionTypeImpl <em>Page Definition Type</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PageDefinitionTypeImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getPageDefinitionType()
	 * @generated
	 */
	int PAGE_DEFINITION_TYPE = 4;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE_DEFINITION_TYPE__ID = FrameworkPackage.POBJECT__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE_DEFINITION_TYPE__CHILDREN = FrameworkPackage.POBJECT__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE_DEFINITION_TYPE__OBJECT_TYPE = FrameworkPackage.POBJECT__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE_DEFINITION_TYPE__NAME = FrameworkPackage.POBJECT__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE_DEFINITION_TYPE__CREATION_DATE = FrameworkPackage.POBJECT__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE_DEFINITION_TYPE__LAST_MODIFICATION_DATE = FrameworkPackage.POBJECT__LAST_MODIFICATION_DATE;

	/**
	 * The feature id for the '<em><b>Interface Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE_DEFINITION_TYPE__INTERFACE_NAME = FrameworkPackage.POBJECT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Aspect ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE_DEFINITION_TYPE__ASPECT_ID = FrameworkPackage.POBJECT_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Safetytype</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE_DEFINITION_TYPE__SAFETYTYPE = FrameworkPackage.POBJECT_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Display Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE_DEFINITION_TYPE__DISPLAY_NAME = FrameworkPackage.POBJECT_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Instance Tree</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE_DEFINITION_TYPE__INSTANCE_TREE = FrameworkPackage.POBJECT_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>In Library</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE_DEFINITION_TYPE__IN_LIBRARY = FrameworkPackage.POBJECT_FEATURE_COUNT + 5;

	/**
	 * The number of structural features of the '<em>Page Definition Type</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE_DEFINITION_TYPE_FEATURE_COUNT = FrameworkPackage.POBJECT_FEATURE_COUNT + 6;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.MultiProtectionPropertyImpl <em>Multi Protection Property</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.MultiProtectionPropertyImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getMultiProtectionProperty()
	 * @generated
	 */
	int MULTI_PROTECTION_PROPERTY = 5;

	/**
	 * The feature id for the '<em><b>Protection Status</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MULTI_PROTECTION_PROPERTY__PROTECTION_STATUS = 0;

	/**
	 * The feature id for the '<em><b>Protected By</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MULTI_PROTECTION_PROPERTY__PROTECTED_BY = 1;

	/**
	 * The feature id for the '<em><b>Protected On Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MULTI_PROTECTION_PROPERTY__PROTECTED_ON_DATE = 2;

	/**
	 * The number of structural features of the '<em>Multi Protection Property</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MULTI_PROTECTION_PROPERTY_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.PageImpl <em>Page</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PageImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getPage()
	 * @generated
	 */
	int PAGE = 6;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE__ID = FrameworkPackage.PVERSION_OBJECT__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE__CHILDREN = FrameworkPackage.PVERSION_OBJECT__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE__OBJECT_TYPE = FrameworkPackage.PVERSION_OBJECT__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE__NAME = FrameworkPackage.PVERSION_OBJECT__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE__CREATION_DATE = FrameworkPackage.PVERSION_OBJECT__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE__LAST_MODIFICATION_DATE = FrameworkPackage.PVERSION_OBJECT__LAST_MODIFICATION_DATE;

	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE__VERSION = FrameworkPackage.PVERSION_OBJECT__VERSION;

	/**
	 * The feature id for the '<em><b>User</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE__USER = FrameworkPackage.PVERSION_OBJECT__USER;

	/**
	 * The feature id for the '<em><b>Author</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE__AUTHOR = FrameworkPackage.PVERSION_OBJECT__AUTHOR;

	/**
	 * The feature id for the '<em><b>Version Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE__VERSION_LABEL = FrameworkPackage.PVERSION_OBJECT__VERSION_LABEL;

	/**
	 * The feature id for the '<em><b>Comment</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE__COMMENT = FrameworkPackage.PVERSION_OBJECT__COMMENT;

	/**
	 * The feature id for the '<em><b>Function Block Containers</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE__FUNCTION_BLOCK_CONTAINERS = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Input Containers</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE__INPUT_CONTAINERS = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Output Containers</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE__OUTPUT_CONTAINERS = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Connections</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE__CONNECTIONS = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Cb Type</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE__CB_TYPE = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>Block Position Map</b></em>' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE__BLOCK_POSITION_MAP = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 5;

	/**
	 * The feature id for the '<em><b>Input Map</b></em>' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE__INPUT_MAP = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 6;

	/**
	 * The feature id for the '<em><b>Output Map</b></em>' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE__OUTPUT_MAP = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 7;

	/**
	 * The feature id for the '<em><b>Multi Protection Property</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE__MULTI_PROTECTION_PROPERTY = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 8;

	/**
	 * The feature id for the '<em><b>Rows</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE__ROWS = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 9;

	/**
	 * The feature id for the '<em><b>Columns</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE__COLUMNS = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 10;

	/**
	 * The feature id for the '<em><b>Zoom</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE__ZOOM = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 11;

	/**
	 * The feature id for the '<em><b>Width Between Columns</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE__WIDTH_BETWEEN_COLUMNS = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 12;

	/**
	 * The feature id for the '<em><b>Reviewer Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE__REVIEWER_NAME = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 13;

	/**
	 * The feature id for the '<em><b>Review Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE__REVIEW_DATE = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 14;

	/**
	 * The feature id for the '<em><b>Ispregraduatededitor</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE__ISPREGRADUATEDEDITOR = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 15;

	/**
	 * The feature id for the '<em><b>Powerflow Page</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE__POWERFLOW_PAGE = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 16;

	/**
	 * The number of structural features of the '<em>Page</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PAGE_FEATURE_COUNT = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 17;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.StringToAbstractBlockMapImpl <em>String To Abstract Block Map</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.StringToAbstractBlockMapImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getStringToAbstractBlockMap()
	 * @generated
	 */
	int STRING_TO_ABSTRACT_BLOCK_MAP = 7;

	/**
	 * The feature id for the '<em><b>Key</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STRING_TO_ABSTRACT_BLOCK_MAP__KEY = 0;

	/**
	 * The feature id for the '<em><b>Value</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STRING_TO_ABSTRACT_BLOCK_MAP__VALUE = 1;

	/**
	 * The number of structural features of the '<em>String To Abstract Block Map</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STRING_TO_ABSTRACT_BLOCK_MAP_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.EIntegerToAbstractBlockMapImpl <em>EInteger To Abstract Block Map</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.EIntegerToAbstractBlockMapImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getEIntegerToAbstractBlockMap()
	 * @generated
	 */
	int EINTEGER_TO_ABSTRACT_BLOCK_MAP = 8;

	/**
	 * The feature id for the '<em><b>Key</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EINTEGER_TO_ABSTRACT_BLOCK_MAP__KEY = 0;

	/**
	 * The feature id for the '<em><b>Value</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EINTEGER_TO_ABSTRACT_BLOCK_MAP__VALUE = 1;

	/**
	 * The number of structural features of the '<em>EInteger To Abstract Block Map</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EINTEGER_TO_ABSTRACT_BLOCK_MAP_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.GridPositionImpl <em>Grid Position</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.GridPositionImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getGridPosition()
	 * @generated
	 */
	int GRID_POSITION = 9;

	/**
	 * The feature id for the '<em><b>X</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GRID_POSITION__X = 0;

	/**
	 * The feature id for the '<em><b>Y</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GRID_POSITION__Y = 1;

	/**
	 * The number of structural features of the '<em>Grid Position</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GRID_POSITION_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.AbstractContainerImpl <em>Abstract Container</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.AbstractContainerImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getAbstractContainer()
	 * @generated
	 */
	int ABSTRACT_CONTAINER = 10;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_CONTAINER__ID = FrameworkPackage.PBASE_OBJECT__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_CONTAINER__CHILDREN = FrameworkPackage.PBASE_OBJECT__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_CONTAINER__OBJECT_TYPE = FrameworkPackage.PBASE_OBJECT__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Block</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_CONTAINER__BLOCK = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Page</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_CONTAINER__PAGE = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Grid Position</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_CONTAINER__GRID_POSITION = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 2;

	/**
	 * The number of structural features of the '<em>Abstract Container</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_CONTAINER_FEATURE_COUNT = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 3;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.FunctionBlockContainerImpl <em>Function Block Container</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.FunctionBlockContainerImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getFunctionBlockContainer()
	 * @generated
	 */
	int FUNCTION_BLOCK_CONTAINER = 11;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK_CONTAINER__ID = ABSTRACT_CONTAINER__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK_CONTAINER__CHILDREN = ABSTRACT_CONTAINER__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK_CONTAINER__OBJECT_TYPE = ABSTRACT_CONTAINER__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Block</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK_CONTAINER__BLOCK = ABSTRACT_CONTAINER__BLOCK;

	/**
	 * The feature id for the '<em><b>Page</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK_CONTAINER__PAGE = ABSTRACT_CONTAINER__PAGE;

	/**
	 * The feature id for the '<em><b>Grid Position</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK_CONTAINER__GRID_POSITION = ABSTRACT_CONTAINER__GRID_POSITION;

	/**
	 * The number of structural features of the '<em>Function Block Container</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK_CONTAINER_FEATURE_COUNT = ABSTRACT_CONTAINER_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.LadderContainerImpl <em>Ladder Container</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.LadderContainerImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getLadderContainer()
	 * @generated
	 */
	int LADDER_CONTAINER = 12;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LADDER_CONTAINER__ID = ABSTRACT_CONTAINER__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LADDER_CONTAINER__CHILDREN = ABSTRACT_CONTAINER__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LADDER_CONTAINER__OBJECT_TYPE = ABSTRACT_CONTAINER__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Block</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LADDER_CONTAINER__BLOCK = ABSTRACT_CONTAINER__BLOCK;

	/**
	 * The feature id for the '<em><b>Page</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LADDER_CONTAINER__PAGE = ABSTRACT_CONTAINER__PAGE;

	/**
	 * The feature id for the '<em><b>Grid Position</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LADDER_CONTAINER__GRID_POSITION = ABSTRACT_CONTAINER__GRID_POSITION;

	/**
	 * The number of structural features of the '<em>Ladder Container</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LADDER_CONTAINER_FEATURE_COUNT = ABSTRACT_CONTAINER_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.InputContainerImpl <em>Input Container</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.InputContainerImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getInputContainer()
	 * @generated
	 */
	int INPUT_CONTAINER = 13;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_CONTAINER__ID = LADDER_CONTAINER__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_CONTAINER__CHILDREN = LADDER_CONTAINER__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_CONTAINER__OBJECT_TYPE = LADDER_CONTAINER__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Block</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_CONTAINER__BLOCK = LADDER_CONTAINER__BLOCK;

	/**
	 * The feature id for the '<em><b>Page</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_CONTAINER__PAGE = LADDER_CONTAINER__PAGE;

	/**
	 * The feature id for the '<em><b>Grid Position</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_CONTAINER__GRID_POSITION = LADDER_CONTAINER__GRID_POSITION;

	/**
	 * The number of structural features of the '<em>Input Container</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_CONTAINER_FEATURE_COUNT = LADDER_CONTAINER_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.OutputContainerImpl <em>Output Container</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.OutputContainerImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getOutputContainer()
	 * @generated
	 */
	int OUTPUT_CONTAINER = 14;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_CONTAINER__ID = LADDER_CONTAINER__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_CONTAINER__CHILDREN = LADDER_CONTAINER__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_CONTAINER__OBJECT_TYPE = LADDER_CONTAINER__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Block</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_CONTAINER__BLOCK = LADDER_CONTAINER__BLOCK;

	/**
	 * The feature id for the '<em><b>Page</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_CONTAINER__PAGE = LADDER_CONTAINER__PAGE;

	/**
	 * The feature id for the '<em><b>Grid Position</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_CONTAINER__GRID_POSITION = LADDER_CONTAINER__GRID_POSITION;

	/**
	 * The number of structural features of the '<em>Output Container</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_CONTAINER_FEATURE_COUNT = LADDER_CONTAINER_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.ConnectionImpl <em>Connection</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.ConnectionImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getConnection()
	 * @generated
	 */
	int CONNECTION = 15;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONNECTION__ID = FrameworkPackage.PBASE_OBJECT__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONNECTION__CHILDREN = FrameworkPackage.PBASE_OBJECT__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONNECTION__OBJECT_TYPE = FrameworkPackage.PBASE_OBJECT__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Left</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONNECTION__LEFT = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Right</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONNECTION__RIGHT = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Output Interface</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONNECTION__OUTPUT_INTERFACE = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Input Interface</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONNECTION__INPUT_INTERFACE = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 3;

	/**
	 * The number of structural features of the '<em>Connection</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONNECTION_FEATURE_COUNT = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 4;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.IMBlockImpl <em>IM Block</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.IMBlockImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getIMBlock()
	 * @generated
	 */
	int IM_BLOCK = 16;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IM_BLOCK__ID = FrameworkPackage.PVERSION_OBJECT__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IM_BLOCK__CHILDREN = FrameworkPackage.PVERSION_OBJECT__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IM_BLOCK__OBJECT_TYPE = FrameworkPackage.PVERSION_OBJECT__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IM_BLOCK__NAME = FrameworkPackage.PVERSION_OBJECT__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IM_BLOCK__CREATION_DATE = FrameworkPackage.PVERSION_OBJECT__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IM_BLOCK__LAST_MODIFICATION_DATE = FrameworkPackage.PVERSION_OBJECT__LAST_MODIFICATION_DATE;

	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IM_BLOCK__VERSION = FrameworkPackage.PVERSION_OBJECT__VERSION;

	/**
	 * The feature id for the '<em><b>User</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IM_BLOCK__USER = FrameworkPackage.PVERSION_OBJECT__USER;

	/**
	 * The feature id for the '<em><b>Author</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IM_BLOCK__AUTHOR = FrameworkPackage.PVERSION_OBJECT__AUTHOR;

	/**
	 * The feature id for the '<em><b>Version Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IM_BLOCK__VERSION_LABEL = FrameworkPackage.PVERSION_OBJECT__VERSION_LABEL;

	/**
	 * The feature id for the '<em><b>Comment</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IM_BLOCK__COMMENT = FrameworkPackage.PVERSION_OBJECT__COMMENT;

	/**
	 * The feature id for the '<em><b>Interface Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IM_BLOCK__INTERFACE_NAME = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Aspect ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IM_BLOCK__ASPECT_ID = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Safetytype</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IM_BLOCK__SAFETYTYPE = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Display Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IM_BLOCK__DISPLAY_NAME = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Instance Tree</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IM_BLOCK__INSTANCE_TREE = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>In Library</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IM_BLOCK__IN_LIBRARY = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 5;

	/**
	 * The number of structural features of the '<em>IM Block</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IM_BLOCK_FEATURE_COUNT = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 6;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.IBlockParams <em>IBlock Params</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.IBlockParams
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getIBlockParams()
	 * @generated
	 */
	int IBLOCK_PARAMS = 17;

	/**
	 * The feature id for the '<em><b>Input Params</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IBLOCK_PARAMS__INPUT_PARAMS = 0;

	/**
	 * The feature id for the '<em><b>Output Params</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IBLOCK_PARAMS__OUTPUT_PARAMS = 1;

	/**
	 * The feature id for the '<em><b>Input Parameter Points</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IBLOCK_PARAMS__INPUT_PARAMETER_POINTS = 2;

	/**
	 * The feature id for the '<em><b>Diagnostics</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IBLOCK_PARAMS__DIAGNOSTICS = 3;

	/**
	 * The number of structural features of the '<em>IBlock Params</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IBLOCK_PARAMS_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.AbstractBlockImpl <em>Abstract Block</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.AbstractBlockImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getAbstractBlock()
	 * @generated
	 */
	int ABSTRACT_BLOCK = 18;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_BLOCK__ID = IM_BLOCK__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_BLOCK__CHILDREN = IM_BLOCK__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_BLOCK__OBJECT_TYPE = IM_BLOCK__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_BLOCK__NAME = IM_BLOCK__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_BLOCK__CREATION_DATE = IM_BLOCK__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_BLOCK__LAST_MODIFICATION_DATE = IM_BLOCK__LAST_MODIFICATION_DATE;

	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_BLOCK__VERSION = IM_BLOCK__VERSION;

	/**
	 * The feature id for the '<em><b>User</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_BLOCK__USER = IM_BLOCK__USER;

	/**
	 * The feature id for the '<em><b>Author</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_BLOCK__AUTHOR = IM_BLOCK__AUTHOR;

	/**
	 * The feature id for the '<em><b>Version Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_BLOCK__VERSION_LABEL = IM_BLOCK__VERSION_LABEL;

	/**
	 * The feature id for the '<em><b>Comment</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_BLOCK__COMMENT = IM_BLOCK__COMMENT;

	/**
	 * The feature id for the '<em><b>Interface Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_BLOCK__INTERFACE_NAME = IM_BLOCK__INTERFACE_NAME;

	/**
	 * The feature id for the '<em><b>Aspect ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_BLOCK__ASPECT_ID = IM_BLOCK__ASPECT_ID;

	/**
	 * The feature id for the '<em><b>Safetytype</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_BLOCK__SAFETYTYPE = IM_BLOCK__SAFETYTYPE;

	/**
	 * The feature id for the '<em><b>Display Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_BLOCK__DISPLAY_NAME = IM_BLOCK__DISPLAY_NAME;

	/**
	 * The feature id for the '<em><b>Instance Tree</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_BLOCK__INSTANCE_TREE = IM_BLOCK__INSTANCE_TREE;

	/**
	 * The feature id for the '<em><b>In Library</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_BLOCK__IN_LIBRARY = IM_BLOCK__IN_LIBRARY;

	/**
	 * The feature id for the '<em><b>Input Params</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_BLOCK__INPUT_PARAMS = IM_BLOCK_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Output Params</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_BLOCK__OUTPUT_PARAMS = IM_BLOCK_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Input Parameter Points</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_BLOCK__INPUT_PARAMETER_POINTS = IM_BLOCK_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Diagnostics</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_BLOCK__DIAGNOSTICS = IM_BLOCK_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Image</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_BLOCK__IMAGE = IM_BLOCK_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>Implementation</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_BLOCK__IMPLEMENTATION = IM_BLOCK_FEATURE_COUNT + 5;

	/**
	 * The feature id for the '<em><b>Input Interfaces</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_BLOCK__INPUT_INTERFACES = IM_BLOCK_FEATURE_COUNT + 6;

	/**
	 * The feature id for the '<em><b>Output Interfaces</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_BLOCK__OUTPUT_INTERFACES = IM_BLOCK_FEATURE_COUNT + 7;

	/**
	 * The feature id for the '<em><b>Equip Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_BLOCK__EQUIP_ID = IM_BLOCK_FEATURE_COUNT + 8;

	/**
	 * The feature id for the '<em><b>Location Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_BLOCK__LOCATION_DESCRIPTION = IM_BLOCK_FEATURE_COUNT + 9;

	/**
	 * The feature id for the '<em><b>Required Containers</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_BLOCK__REQUIRED_CONTAINERS = IM_BLOCK_FEATURE_COUNT + 10;

	/**
	 * The feature id for the '<em><b>Block Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_BLOCK__BLOCK_TYPE = IM_BLOCK_FEATURE_COUNT + 11;

	/**
	 * The feature id for the '<em><b>Parameters</b></em>' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_BLOCK__PARAMETERS = IM_BLOCK_FEATURE_COUNT + 12;

	/**
	 * The feature id for the '<em><b>Type</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_BLOCK__TYPE = IM_BLOCK_FEATURE_COUNT + 13;

	/**
	 * The feature id for the '<em><b>Type Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_BLOCK__TYPE_ID = IM_BLOCK_FEATURE_COUNT + 14;

	/**
	 * The feature id for the '<em><b>Type Category</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_BLOCK__TYPE_CATEGORY = IM_BLOCK_FEATURE_COUNT + 15;

	/**
	 * The feature id for the '<em><b>Safety</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_BLOCK__SAFETY = IM_BLOCK_FEATURE_COUNT + 16;

	/**
	 * The feature id for the '<em><b>Edited</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_BLOCK__EDITED = IM_BLOCK_FEATURE_COUNT + 17;

	/**
	 * The feature id for the '<em><b>Outputsedited</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_BLOCK__OUTPUTSEDITED = IM_BLOCK_FEATURE_COUNT + 18;

	/**
	 * The feature id for the '<em><b>Inputsedited</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_BLOCK__INPUTSEDITED = IM_BLOCK_FEATURE_COUNT + 19;

	/**
	 * The feature id for the '<em><b>Hidden</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_BLOCK__HIDDEN = IM_BLOCK_FEATURE_COUNT + 20;

	/**
	 * The number of structural features of the '<em>Abstract Block</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_BLOCK_FEATURE_COUNT = IM_BLOCK_FEATURE_COUNT + 21;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.AbstractLadderBlockImpl <em>Abstract Ladder Block</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.AbstractLadderBlockImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getAbstractLadderBlock()
	 * @generated
	 */
	int ABSTRACT_LADDER_BLOCK = 19;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LADDER_BLOCK__ID = ABSTRACT_BLOCK__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LADDER_BLOCK__CHILDREN = ABSTRACT_BLOCK__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LADDER_BLOCK__OBJECT_TYPE = ABSTRACT_BLOCK__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LADDER_BLOCK__NAME = ABSTRACT_BLOCK__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LADDER_BLOCK__CREATION_DATE = ABSTRACT_BLOCK__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LADDER_BLOCK__LAST_MODIFICATION_DATE = ABSTRACT_BLOCK__LAST_MODIFICATION_DATE;

	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LADDER_BLOCK__VERSION = ABSTRACT_BLOCK__VERSION;

	/**
	 * The feature id for the '<em><b>User</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LADDER_BLOCK__USER = ABSTRACT_BLOCK__USER;

	/**
	 * The feature id for the '<em><b>Author</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LADDER_BLOCK__AUTHOR = ABSTRACT_BLOCK__AUTHOR;

	/**
	 * The feature id for the '<em><b>Version Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LADDER_BLOCK__VERSION_LABEL = ABSTRACT_BLOCK__VERSION_LABEL;

	/**
	 * The feature id for the '<em><b>Comment</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LADDER_BLOCK__COMMENT = ABSTRACT_BLOCK__COMMENT;

	/**
	 * The feature id for the '<em><b>Interface Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LADDER_BLOCK__INTERFACE_NAME = ABSTRACT_BLOCK__INTERFACE_NAME;

	/**
	 * The feature id for the '<em><b>Aspect ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LADDER_BLOCK__ASPECT_ID = ABSTRACT_BLOCK__ASPECT_ID;

	/**
	 * The feature id for the '<em><b>Safetytype</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LADDER_BLOCK__SAFETYTYPE = ABSTRACT_BLOCK__SAFETYTYPE;

	/**
	 * The feature id for the '<em><b>Display Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LADDER_BLOCK__DISPLAY_NAME = ABSTRACT_BLOCK__DISPLAY_NAME;

	/**
	 * The feature id for the '<em><b>Instance Tree</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LADDER_BLOCK__INSTANCE_TREE = ABSTRACT_BLOCK__INSTANCE_TREE;

	/**
	 * The feature id for the '<em><b>In Library</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LADDER_BLOCK__IN_LIBRARY = ABSTRACT_BLOCK__IN_LIBRARY;

	/**
	 * The feature id for the '<em><b>Input Params</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LADDER_BLOCK__INPUT_PARAMS = ABSTRACT_BLOCK__INPUT_PARAMS;

	/**
	 * The feature id for the '<em><b>Output Params</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LADDER_BLOCK__OUTPUT_PARAMS = ABSTRACT_BLOCK__OUTPUT_PARAMS;

	/**
	 * The feature id for the '<em><b>Input Parameter Points</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LADDER_BLOCK__INPUT_PARAMETER_POINTS = ABSTRACT_BLOCK__INPUT_PARAMETER_POINTS;

	/**
	 * The feature id for the '<em><b>Diagnostics</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LADDER_BLOCK__DIAGNOSTICS = ABSTRACT_BLOCK__DIAGNOSTICS;

	/**
	 * The feature id for the '<em><b>Image</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LADDER_BLOCK__IMAGE = ABSTRACT_BLOCK__IMAGE;

	/**
	 * The feature id for the '<em><b>Implementation</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LADDER_BLOCK__IMPLEMENTATION = ABSTRACT_BLOCK__IMPLEMENTATION;

	/**
	 * The feature id for the '<em><b>Input Interfaces</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LADDER_BLOCK__INPUT_INTERFACES = ABSTRACT_BLOCK__INPUT_INTERFACES;

	/**
	 * The feature id for the '<em><b>Output Interfaces</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LADDER_BLOCK__OUTPUT_INTERFACES = ABSTRACT_BLOCK__OUTPUT_INTERFACES;

	/**
	 * The feature id for the '<em><b>Equip Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LADDER_BLOCK__EQUIP_ID = ABSTRACT_BLOCK__EQUIP_ID;

	/**
	 * The feature id for the '<em><b>Location Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LADDER_BLOCK__LOCATION_DESCRIPTION = ABSTRACT_BLOCK__LOCATION_DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Required Containers</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LADDER_BLOCK__REQUIRED_CONTAINERS = ABSTRACT_BLOCK__REQUIRED_CONTAINERS;

	/**
	 * The feature id for the '<em><b>Block Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LADDER_BLOCK__BLOCK_TYPE = ABSTRACT_BLOCK__BLOCK_TYPE;

	/**
	 * The feature id for the '<em><b>Parameters</b></em>' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LADDER_BLOCK__PARAMETERS = ABSTRACT_BLOCK__PARAMETERS;

	/**
	 * The feature id for the '<em><b>Type</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LADDER_BLOCK__TYPE = ABSTRACT_BLOCK__TYPE;

	/**
	 * The feature id for the '<em><b>Type Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LADDER_BLOCK__TYPE_ID = ABSTRACT_BLOCK__TYPE_ID;

	/**
	 * The feature id for the '<em><b>Type Category</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LADDER_BLOCK__TYPE_CATEGORY = ABSTRACT_BLOCK__TYPE_CATEGORY;

	/**
	 * The feature id for the '<em><b>Safety</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LADDER_BLOCK__SAFETY = ABSTRACT_BLOCK__SAFETY;

	/**
	 * The feature id for the '<em><b>Edited</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LADDER_BLOCK__EDITED = ABSTRACT_BLOCK__EDITED;

	/**
	 * The feature id for the '<em><b>Outputsedited</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LADDER_BLOCK__OUTPUTSEDITED = ABSTRACT_BLOCK__OUTPUTSEDITED;

	/**
	 * The feature id for the '<em><b>Inputsedited</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LADDER_BLOCK__INPUTSEDITED = ABSTRACT_BLOCK__INPUTSEDITED;

	/**
	 * The feature id for the '<em><b>Hidden</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LADDER_BLOCK__HIDDEN = ABSTRACT_BLOCK__HIDDEN;

	/**
	 * The number of structural features of the '<em>Abstract Ladder Block</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LADDER_BLOCK_FEATURE_COUNT = ABSTRACT_BLOCK_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.InputMultiImpl <em>Input Multi</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.InputMultiImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getInputMulti()
	 * @generated
	 */
	int INPUT_MULTI = 20;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_MULTI__ID = ABSTRACT_LADDER_BLOCK__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_MULTI__CHILDREN = ABSTRACT_LADDER_BLOCK__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_MULTI__OBJECT_TYPE = ABSTRACT_LADDER_BLOCK__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_MULTI__NAME = ABSTRACT_LADDER_BLOCK__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_MULTI__CREATION_DATE = ABSTRACT_LADDER_BLOCK__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_MULTI__LAST_MODIFICATION_DATE = ABSTRACT_LADDER_BLOCK__LAST_MODIFICATION_DATE;

	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_MULTI__VERSION = ABSTRACT_LADDER_BLOCK__VERSION;

	/**
	 * The feature id for the '<em><b>User</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_MULTI__USER = ABSTRACT_LADDER_BLOCK__USER;

	/**
	 * The feature id for the '<em><b>Author</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_MULTI__AUTHOR = ABSTRACT_LADDER_BLOCK__AUTHOR;

	/**
	 * The feature id for the '<em><b>Version Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_MULTI__VERSION_LABEL = ABSTRACT_LADDER_BLOCK__VERSION_LABEL;

	/**
	 * The feature id for the '<em><b>Comment</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_MULTI__COMMENT = ABSTRACT_LADDER_BLOCK__COMMENT;

	/**
	 * The feature id for the '<em><b>Interface Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_MULTI__INTERFACE_NAME = ABSTRACT_LADDER_BLOCK__INTERFACE_NAME;

	/**
	 * The feature id for the '<em><b>Aspect ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_MULTI__ASPECT_ID = ABSTRACT_LADDER_BLOCK__ASPECT_ID;

	/**
	 * The feature id for the '<em><b>Safetytype</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_MULTI__SAFETYTYPE = ABSTRACT_LADDER_BLOCK__SAFETYTYPE;

	/**
	 * The feature id for the '<em><b>Display Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_MULTI__DISPLAY_NAME = ABSTRACT_LADDER_BLOCK__DISPLAY_NAME;

	/**
	 * The feature id for the '<em><b>Instance Tree</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_MULTI__INSTANCE_TREE = ABSTRACT_LADDER_BLOCK__INSTANCE_TREE;

	/**
	 * The feature id for the '<em><b>In Library</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_MULTI__IN_LIBRARY = ABSTRACT_LADDER_BLOCK__IN_LIBRARY;

	/**
	 * The feature id for the '<em><b>Input Params</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_MULTI__INPUT_PARAMS = ABSTRACT_LADDER_BLOCK__INPUT_PARAMS;

	/**
	 * The feature id for the '<em><b>Output Params</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_MULTI__OUTPUT_PARAMS = ABSTRACT_LADDER_BLOCK__OUTPUT_PARAMS;

	/**
	 * The feature id for the '<em><b>Input Parameter Points</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_MULTI__INPUT_PARAMETER_POINTS = ABSTRACT_LADDER_BLOCK__INPUT_PARAMETER_POINTS;

	/**
	 * The feature id for the '<em><b>Diagnostics</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_MULTI__DIAGNOSTICS = ABSTRACT_LADDER_BLOCK__DIAGNOSTICS;

	/**
	 * The feature id for the '<em><b>Image</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_MULTI__IMAGE = ABSTRACT_LADDER_BLOCK__IMAGE;

	/**
	 * The feature id for the '<em><b>Implementation</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_MULTI__IMPLEMENTATION = ABSTRACT_LADDER_BLOCK__IMPLEMENTATION;

	/**
	 * The feature id for the '<em><b>Input Interfaces</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_MULTI__INPUT_INTERFACES = ABSTRACT_LADDER_BLOCK__INPUT_INTERFACES;

	/**
	 * The feature id for the '<em><b>Output Interfaces</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_MULTI__OUTPUT_INTERFACES = ABSTRACT_LADDER_BLOCK__OUTPUT_INTERFACES;

	/**
	 * The feature id for the '<em><b>Equip Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_MULTI__EQUIP_ID = ABSTRACT_LADDER_BLOCK__EQUIP_ID;

	/**
	 * The feature id for the '<em><b>Location Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_MULTI__LOCATION_DESCRIPTION = ABSTRACT_LADDER_BLOCK__LOCATION_DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Required Containers</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_MULTI__REQUIRED_CONTAINERS = ABSTRACT_LADDER_BLOCK__REQUIRED_CONTAINERS;

	/**
	 * The feature id for the '<em><b>Block Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_MULTI__BLOCK_TYPE = ABSTRACT_LADDER_BLOCK__BLOCK_TYPE;

	/**
	 * The feature id for the '<em><b>Parameters</b></em>' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_MULTI__PARAMETERS = ABSTRACT_LADDER_BLOCK__PARAMETERS;

	/**
	 * The feature id for the '<em><b>Type</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_MULTI__TYPE = ABSTRACT_LADDER_BLOCK__TYPE;

	/**
	 * The feature id for the '<em><b>Type Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_MULTI__TYPE_ID = ABSTRACT_LADDER_BLOCK__TYPE_ID;

	/**
	 * The feature id for the '<em><b>Type Category</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_MULTI__TYPE_CATEGORY = ABSTRACT_LADDER_BLOCK__TYPE_CATEGORY;

	/**
	 * The feature id for the '<em><b>Safety</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_MULTI__SAFETY = ABSTRACT_LADDER_BLOCK__SAFETY;

	/**
	 * The feature id for the '<em><b>Edited</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_MULTI__EDITED = ABSTRACT_LADDER_BLOCK__EDITED;

	/**
	 * The feature id for the '<em><b>Outputsedited</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_MULTI__OUTPUTSEDITED = ABSTRACT_LADDER_BLOCK__OUTPUTSEDITED;

	/**
	 * The feature id for the '<em><b>Inputsedited</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_MULTI__INPUTSEDITED = ABSTRACT_LADDER_BLOCK__INPUTSEDITED;

	/**
	 * The feature id for the '<em><b>Hidden</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_MULTI__HIDDEN = ABSTRACT_LADDER_BLOCK__HIDDEN;

	/**
	 * The feature id for the '<em><b>Device Io ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_MULTI__DEVICE_IO_ID = ABSTRACT_LADDER_BLOCK_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Output</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_MULTI__OUTPUT = ABSTRACT_LADDER_BLOCK_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>Input Multi</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_MULTI_FEATURE_COUNT = ABSTRACT_LADDER_BLOCK_FEATURE_COUNT + 2;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.OutputMultiImpl <em>Output Multi</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.OutputMultiImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getOutputMulti()
	 * @generated
	 */
	int OUTPUT_MULTI = 21;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_MULTI__ID = ABSTRACT_LADDER_BLOCK__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_MULTI__CHILDREN = ABSTRACT_LADDER_BLOCK__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_MULTI__OBJECT_TYPE = ABSTRACT_LADDER_BLOCK__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_MULTI__NAME = ABSTRACT_LADDER_BLOCK__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_MULTI__CREATION_DATE = ABSTRACT_LADDER_BLOCK__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_MULTI__LAST_MODIFICATION_DATE = ABSTRACT_LADDER_BLOCK__LAST_MODIFICATION_DATE;

	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_MULTI__VERSION = ABSTRACT_LADDER_BLOCK__VERSION;

	/**
	 * The feature id for the '<em><b>User</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_MULTI__USER = ABSTRACT_LADDER_BLOCK__USER;

	/**
	 * The feature id for the '<em><b>Author</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_MULTI__AUTHOR = ABSTRACT_LADDER_BLOCK__AUTHOR;

	/**
	 * The feature id for the '<em><b>Version Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_MULTI__VERSION_LABEL = ABSTRACT_LADDER_BLOCK__VERSION_LABEL;

	/**
	 * The feature id for the '<em><b>Comment</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_MULTI__COMMENT = ABSTRACT_LADDER_BLOCK__COMMENT;

	/**
	 * The feature id for the '<em><b>Interface Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_MULTI__INTERFACE_NAME = ABSTRACT_LADDER_BLOCK__INTERFACE_NAME;

	/**
	 * The feature id for the '<em><b>Aspect ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_MULTI__ASPECT_ID = ABSTRACT_LADDER_BLOCK__ASPECT_ID;

	/**
	 * The feature id for the '<em><b>Safetytype</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_MULTI__SAFETYTYPE = ABSTRACT_LADDER_BLOCK__SAFETYTYPE;

	/**
	 * The feature id for the '<em><b>Display Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_MULTI__DISPLAY_NAME = ABSTRACT_LADDER_BLOCK__DISPLAY_NAME;

	/**
	 * The feature id for the '<em><b>Instance Tree</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_MULTI__INSTANCE_TREE = ABSTRACT_LADDER_BLOCK__INSTANCE_TREE;

	/**
	 * The feature id for the '<em><b>In Library</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_MULTI__IN_LIBRARY = ABSTRACT_LADDER_BLOCK__IN_LIBRARY;

	/**
	 * The feature id for the '<em><b>Input Params</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_MULTI__INPUT_PARAMS = ABSTRACT_LADDER_BLOCK__INPUT_PARAMS;

	/**
	 * The feature id for the '<em><b>Output Params</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_MULTI__OUTPUT_PARAMS = ABSTRACT_LADDER_BLOCK__OUTPUT_PARAMS;

	/**
	 * The feature id for the '<em><b>Input Parameter Points</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_MULTI__INPUT_PARAMETER_POINTS = ABSTRACT_LADDER_BLOCK__INPUT_PARAMETER_POINTS;

	/**
	 * The feature id for the '<em><b>Diagnostics</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_MULTI__DIAGNOSTICS = ABSTRACT_LADDER_BLOCK__DIAGNOSTICS;

	/**
	 * The feature id for the '<em><b>Image</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_MULTI__IMAGE = ABSTRACT_LADDER_BLOCK__IMAGE;

	/**
	 * The feature id for the '<em><b>Implementation</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_MULTI__IMPLEMENTATION = ABSTRACT_LADDER_BLOCK__IMPLEMENTATION;

	/**
	 * The feature id for the '<em><b>Input Interfaces</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_MULTI__INPUT_INTERFACES = ABSTRACT_LADDER_BLOCK__INPUT_INTERFACES;

	/**
	 * The feature id for the '<em><b>Output Interfaces</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_MULTI__OUTPUT_INTERFACES = ABSTRACT_LADDER_BLOCK__OUTPUT_INTERFACES;

	/**
	 * The feature id for the '<em><b>Equip Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_MULTI__EQUIP_ID = ABSTRACT_LADDER_BLOCK__EQUIP_ID;

	/**
	 * The feature id for the '<em><b>Location Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_MULTI__LOCATION_DESCRIPTION = ABSTRACT_LADDER_BLOCK__LOCATION_DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Required Containers</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_MULTI__REQUIRED_CONTAINERS = ABSTRACT_LADDER_BLOCK__REQUIRED_CONTAINERS;

	/**
	 * The feature id for the '<em><b>Block Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_MULTI__BLOCK_TYPE = ABSTRACT_LADDER_BLOCK__BLOCK_TYPE;

	/**
	 * The feature id for the '<em><b>Parameters</b></em>' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_MULTI__PARAMETERS = ABSTRACT_LADDER_BLOCK__PARAMETERS;

	/**
	 * The feature id for the '<em><b>Type</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_MULTI__TYPE = ABSTRACT_LADDER_BLOCK__TYPE;

	/**
	 * The feature id for the '<em><b>Type Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_MULTI__TYPE_ID = ABSTRACT_LADDER_BLOCK__TYPE_ID;

	/**
	 * The feature id for the '<em><b>Type Category</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_MULTI__TYPE_CATEGORY = ABSTRACT_LADDER_BLOCK__TYPE_CATEGORY;

	/**
	 * The feature id for the '<em><b>Safety</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_MULTI__SAFETY = ABSTRACT_LADDER_BLOCK__SAFETY;

	/**
	 * The feature id for the '<em><b>Edited</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_MULTI__EDITED = ABSTRACT_LADDER_BLOCK__EDITED;

	/**
	 * The feature id for the '<em><b>Outputsedited</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_MULTI__OUTPUTSEDITED = ABSTRACT_LADDER_BLOCK__OUTPUTSEDITED;

	/**
	 * The feature id for the '<em><b>Inputsedited</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_MULTI__INPUTSEDITED = ABSTRACT_LADDER_BLOCK__INPUTSEDITED;

	/**
	 * The feature id for the '<em><b>Hidden</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_MULTI__HIDDEN = ABSTRACT_LADDER_BLOCK__HIDDEN;

	/**
	 * The feature id for the '<em><b>Device Io ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_MULTI__DEVICE_IO_ID = ABSTRACT_LADDER_BLOCK_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Input</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_MULTI__INPUT = ABSTRACT_LADDER_BLOCK_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>Output Multi</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_MULTI_FEATURE_COUNT = ABSTRACT_LADDER_BLOCK_FEATURE_COUNT + 2;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.FunctionBlockImpl <em>Function Block</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.FunctionBlockImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getFunctionBlock()
	 * @generated
	 */
	int FUNCTION_BLOCK = 22;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK__ID = ABSTRACT_BLOCK__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK__CHILDREN = ABSTRACT_BLOCK__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK__OBJECT_TYPE = ABSTRACT_BLOCK__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK__NAME = ABSTRACT_BLOCK__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK__CREATION_DATE = ABSTRACT_BLOCK__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK__LAST_MODIFICATION_DATE = ABSTRACT_BLOCK__LAST_MODIFICATION_DATE;

	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK__VERSION = ABSTRACT_BLOCK__VERSION;

	/**
	 * The feature id for the '<em><b>User</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK__USER = ABSTRACT_BLOCK__USER;

	/**
	 * The feature id for the '<em><b>Author</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK__AUTHOR = ABSTRACT_BLOCK__AUTHOR;

	/**
	 * The feature id for the '<em><b>Version Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK__VERSION_LABEL = ABSTRACT_BLOCK__VERSION_LABEL;

	/**
	 * The feature id for the '<em><b>Comment</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK__COMMENT = ABSTRACT_BLOCK__COMMENT;

	/**
	 * The feature id for the '<em><b>Interface Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK__INTERFACE_NAME = ABSTRACT_BLOCK__INTERFACE_NAME;

	/**
	 * The feature id for the '<em><b>Aspect ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK__ASPECT_ID = ABSTRACT_BLOCK__ASPECT_ID;

	/**
	 * The feature id for the '<em><b>Safetytype</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK__SAFETYTYPE = ABSTRACT_BLOCK__SAFETYTYPE;

	/**
	 * The feature id for the '<em><b>Display Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK__DISPLAY_NAME = ABSTRACT_BLOCK__DISPLAY_NAME;

	/**
	 * The feature id for the '<em><b>Instance Tree</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK__INSTANCE_TREE = ABSTRACT_BLOCK__INSTANCE_TREE;

	/**
	 * The feature id for the '<em><b>In Library</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK__IN_LIBRARY = ABSTRACT_BLOCK__IN_LIBRARY;

	/**
	 * The feature id for the '<em><b>Input Params</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK__INPUT_PARAMS = ABSTRACT_BLOCK__INPUT_PARAMS;

	/**
	 * The feature id for the '<em><b>Output Params</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK__OUTPUT_PARAMS = ABSTRACT_BLOCK__OUTPUT_PARAMS;

	/**
	 * The feature id for the '<em><b>Input Parameter Points</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK__INPUT_PARAMETER_POINTS = ABSTRACT_BLOCK__INPUT_PARAMETER_POINTS;

	/**
	 * The feature id for the '<em><b>Diagnostics</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK__DIAGNOSTICS = ABSTRACT_BLOCK__DIAGNOSTICS;

	/**
	 * The feature id for the '<em><b>Image</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK__IMAGE = ABSTRACT_BLOCK__IMAGE;

	/**
	 * The feature id for the '<em><b>Implementation</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK__IMPLEMENTATION = ABSTRACT_BLOCK__IMPLEMENTATION;

	/**
	 * The feature id for the '<em><b>Input Interfaces</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK__INPUT_INTERFACES = ABSTRACT_BLOCK__INPUT_INTERFACES;

	/**
	 * The feature id for the '<em><b>Output Interfaces</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK__OUTPUT_INTERFACES = ABSTRACT_BLOCK__OUTPUT_INTERFACES;

	/**
	 * The feature id for the '<em><b>Equip Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK__EQUIP_ID = ABSTRACT_BLOCK__EQUIP_ID;

	/**
	 * The feature id for the '<em><b>Location Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK__LOCATION_DESCRIPTION = ABSTRACT_BLOCK__LOCATION_DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Required Containers</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK__REQUIRED_CONTAINERS = ABSTRACT_BLOCK__REQUIRED_CONTAINERS;

	/**
	 * The feature id for the '<em><b>Block Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK__BLOCK_TYPE = ABSTRACT_BLOCK__BLOCK_TYPE;

	/**
	 * The feature id for the '<em><b>Parameters</b></em>' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK__PARAMETERS = ABSTRACT_BLOCK__PARAMETERS;

	/**
	 * The feature id for the '<em><b>Type</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK__TYPE = ABSTRACT_BLOCK__TYPE;

	/**
	 * The feature id for the '<em><b>Type Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK__TYPE_ID = ABSTRACT_BLOCK__TYPE_ID;

	/**
	 * The feature id for the '<em><b>Type Category</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK__TYPE_CATEGORY = ABSTRACT_BLOCK__TYPE_CATEGORY;

	/**
	 * The feature id for the '<em><b>Safety</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK__SAFETY = ABSTRACT_BLOCK__SAFETY;

	/**
	 * The feature id for the '<em><b>Edited</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK__EDITED = ABSTRACT_BLOCK__EDITED;

	/**
	 * The feature id for the '<em><b>Outputsedited</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK__OUTPUTSEDITED = ABSTRACT_BLOCK__OUTPUTSEDITED;

	/**
	 * The feature id for the '<em><b>Inputsedited</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK__INPUTSEDITED = ABSTRACT_BLOCK__INPUTSEDITED;

	/**
	 * The feature id for the '<em><b>Hidden</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK__HIDDEN = ABSTRACT_BLOCK__HIDDEN;

	/**
	 * The number of structural features of the '<em>Function Block</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK_FEATURE_COUNT = ABSTRACT_BLOCK_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.SensorBlockImpl <em>Sensor Block</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.SensorBlockImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getSensorBlock()
	 * @generated
	 */
	int SENSOR_BLOCK = 23;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SENSOR_BLOCK__ID = ABSTRACT_BLOCK__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SENSOR_BLOCK__CHILDREN = ABSTRACT_BLOCK__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SENSOR_BLOCK__OBJECT_TYPE = ABSTRACT_BLOCK__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SENSOR_BLOCK__NAME = ABSTRACT_BLOCK__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SENSOR_BLOCK__CREATION_DATE = ABSTRACT_BLOCK__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SENSOR_BLOCK__LAST_MODIFICATION_DATE = ABSTRACT_BLOCK__LAST_MODIFICATION_DATE;

	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SENSOR_BLOCK__VERSION = ABSTRACT_BLOCK__VERSION;

	/**
	 * The feature id for the '<em><b>User</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SENSOR_BLOCK__USER = ABSTRACT_BLOCK__USER;

	/**
	 * The feature id for the '<em><b>Author</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SENSOR_BLOCK__AUTHOR = ABSTRACT_BLOCK__AUTHOR;

	/**
	 * The feature id for the '<em><b>Version Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SENSOR_BLOCK__VERSION_LABEL = ABSTRACT_BLOCK__VERSION_LABEL;

	/**
	 * The feature id for the '<em><b>Comment</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SENSOR_BLOCK__COMMENT = ABSTRACT_BLOCK__COMMENT;

	/**
	 * The feature id for the '<em><b>Interface Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SENSOR_BLOCK__INTERFACE_NAME = ABSTRACT_BLOCK__INTERFACE_NAME;

	/**
	 * The feature id for the '<em><b>Aspect ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SENSOR_BLOCK__ASPECT_ID = ABSTRACT_BLOCK__ASPECT_ID;

	/**
	 * The feature id for the '<em><b>Safetytype</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SENSOR_BLOCK__SAFETYTYPE = ABSTRACT_BLOCK__SAFETYTYPE;

	/**
	 * The feature id for the '<em><b>Display Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SENSOR_BLOCK__DISPLAY_NAME = ABSTRACT_BLOCK__DISPLAY_NAME;

	/**
	 * The feature id for the '<em><b>Instance Tree</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SENSOR_BLOCK__INSTANCE_TREE = ABSTRACT_BLOCK__INSTANCE_TREE;

	/**
	 * The feature id for the '<em><b>In Library</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SENSOR_BLOCK__IN_LIBRARY = ABSTRACT_BLOCK__IN_LIBRARY;

	/**
	 * The feature id for the '<em><b>Input Params</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SENSOR_BLOCK__INPUT_PARAMS = ABSTRACT_BLOCK__INPUT_PARAMS;

	/**
	 * The feature id for the '<em><b>Output Params</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SENSOR_BLOCK__OUTPUT_PARAMS = ABSTRACT_BLOCK__OUTPUT_PARAMS;

	/**
	 * The feature id for the '<em><b>Input Parameter Points</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SENSOR_BLOCK__INPUT_PARAMETER_POINTS = ABSTRACT_BLOCK__INPUT_PARAMETER_POINTS;

	/**
	 * The feature id for the '<em><b>Diagnostics</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SENSOR_BLOCK__DIAGNOSTICS = ABSTRACT_BLOCK__DIAGNOSTICS;

	/**
	 * The feature id for the '<em><b>Image</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SENSOR_BLOCK__IMAGE = ABSTRACT_BLOCK__IMAGE;

	/**
	 * The feature id for the '<em><b>Implementation</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SENSOR_BLOCK__IMPLEMENTATION = ABSTRACT_BLOCK__IMPLEMENTATION;

	/**
	 * The feature id for the '<em><b>Input Interfaces</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SENSOR_BLOCK__INPUT_INTERFACES = ABSTRACT_BLOCK__INPUT_INTERFACES;

	/**
	 * The feature id for the '<em><b>Output Interfaces</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SENSOR_BLOCK__OUTPUT_INTERFACES = ABSTRACT_BLOCK__OUTPUT_INTERFACES;

	/**
	 * The feature id for the '<em><b>Equip Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SENSOR_BLOCK__EQUIP_ID = ABSTRACT_BLOCK__EQUIP_ID;

	/**
	 * The feature id for the '<em><b>Location Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SENSOR_BLOCK__LOCATION_DESCRIPTION = ABSTRACT_BLOCK__LOCATION_DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Required Containers</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SENSOR_BLOCK__REQUIRED_CONTAINERS = ABSTRACT_BLOCK__REQUIRED_CONTAINERS;

	/**
	 * The feature id for the '<em><b>Block Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SENSOR_BLOCK__BLOCK_TYPE = ABSTRACT_BLOCK__BLOCK_TYPE;

	/**
	 * The feature id for the '<em><b>Parameters</b></em>' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SENSOR_BLOCK__PARAMETERS = ABSTRACT_BLOCK__PARAMETERS;

	/**
	 * The feature id for the '<em><b>Type</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SENSOR_BLOCK__TYPE = ABSTRACT_BLOCK__TYPE;

	/**
	 * The feature id for the '<em><b>Type Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SENSOR_BLOCK__TYPE_ID = ABSTRACT_BLOCK__TYPE_ID;

	/**
	 * The feature id for the '<em><b>Type Category</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SENSOR_BLOCK__TYPE_CATEGORY = ABSTRACT_BLOCK__TYPE_CATEGORY;

	/**
	 * The feature id for the '<em><b>Safety</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SENSOR_BLOCK__SAFETY = ABSTRACT_BLOCK__SAFETY;

	/**
	 * The feature id for the '<em><b>Edited</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SENSOR_BLOCK__EDITED = ABSTRACT_BLOCK__EDITED;

	/**
	 * The feature id for the '<em><b>Outputsedited</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SENSOR_BLOCK__OUTPUTSEDITED = ABSTRACT_BLOCK__OUTPUTSEDITED;

	/**
	 * The feature id for the '<em><b>Inputsedited</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SENSOR_BLOCK__INPUTSEDITED = ABSTRACT_BLOCK__INPUTSEDITED;

	/**
	 * The feature id for the '<em><b>Hidden</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SENSOR_BLOCK__HIDDEN = ABSTRACT_BLOCK__HIDDEN;

	/**
	 * The number of structural features of the '<em>Sensor Block</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SENSOR_BLOCK_FEATURE_COUNT = ABSTRACT_BLOCK_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.CompoundBlockImpl <em>Compound Block</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.CompoundBlockImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getCompoundBlock()
	 * @generated
	 */
	int COMPOUND_BLOCK = 24;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPOUND_BLOCK__ID = ABSTRACT_BLOCK__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPOUND_BLOCK__CHILDREN = ABSTRACT_BLOCK__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPOUND_BLOCK__OBJECT_TYPE = ABSTRACT_BLOCK__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPOUND_BLOCK__NAME = ABSTRACT_BLOCK__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPOUND_BLOCK__CREATION_DATE = ABSTRACT_BLOCK__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPOUND_BLOCK__LAST_MODIFICATION_DATE = ABSTRACT_BLOCK__LAST_MODIFICATION_DATE;

	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPOUND_BLOCK__VERSION = ABSTRACT_BLOCK__VERSION;

	/**
	 * The feature id for the '<em><b>User</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPOUND_BLOCK__USER = ABSTRACT_BLOCK__USER;

	/**
	 * The feature id for the '<em><b>Author</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPOUND_BLOCK__AUTHOR = ABSTRACT_BLOCK__AUTHOR;

	/**
	 * The feature id for the '<em><b>Version Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPOUND_BLOCK__VERSION_LABEL = ABSTRACT_BLOCK__VERSION_LABEL;

	/**
	 * The feature id for the '<em><b>Comment</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPOUND_BLOCK__COMMENT = ABSTRACT_BLOCK__COMMENT;

	/**
	 * The feature id for the '<em><b>Interface Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPOUND_BLOCK__INTERFACE_NAME = ABSTRACT_BLOCK__INTERFACE_NAME;

	/**
	 * The feature id for the '<em><b>Aspect ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPOUND_BLOCK__ASPECT_ID = ABSTRACT_BLOCK__ASPECT_ID;

	/**
	 * The feature id for the '<em><b>Safetytype</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPOUND_BLOCK__SAFETYTYPE = ABSTRACT_BLOCK__SAFETYTYPE;

	/**
	 * The feature id for the '<em><b>Display Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPOUND_BLOCK__DISPLAY_NAME = ABSTRACT_BLOCK__DISPLAY_NAME;

	/**
	 * The feature id for the '<em><b>Instance Tree</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPOUND_BLOCK__INSTANCE_TREE = ABSTRACT_BLOCK__INSTANCE_TREE;

	/**
	 * The feature id for the '<em><b>In Library</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPOUND_BLOCK__IN_LIBRARY = ABSTRACT_BLOCK__IN_LIBRARY;

	/**
	 * The feature id for the '<em><b>Input Params</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPOUND_BLOCK__INPUT_PARAMS = ABSTRACT_BLOCK__INPUT_PARAMS;

	/**
	 * The feature id for the '<em><b>Output Params</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPOUND_BLOCK__OUTPUT_PARAMS = ABSTRACT_BLOCK__OUTPUT_PARAMS;

	/**
	 * The feature id for the '<em><b>Input Parameter Points</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPOUND_BLOCK__INPUT_PARAMETER_POINTS = ABSTRACT_BLOCK__INPUT_PARAMETER_POINTS;

	/**
	 * The feature id for the '<em><b>Diagnostics</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPOUND_BLOCK__DIAGNOSTICS = ABSTRACT_BLOCK__DIAGNOSTICS;

	/**
	 * The feature id for the '<em><b>Image</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPOUND_BLOCK__IMAGE = ABSTRACT_BLOCK__IMAGE;

	/**
	 * The feature id for the '<em><b>Implementation</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPOUND_BLOCK__IMPLEMENTATION = ABSTRACT_BLOCK__IMPLEMENTATION;

	/**
	 * The feature id for the '<em><b>Input Interfaces</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPOUND_BLOCK__INPUT_INTERFACES = ABSTRACT_BLOCK__INPUT_INTERFACES;

	/**
	 * The feature id for the '<em><b>Output Interfaces</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPOUND_BLOCK__OUTPUT_INTERFACES = ABSTRACT_BLOCK__OUTPUT_INTERFACES;

	/**
	 * The feature id for the '<em><b>Equip Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPOUND_BLOCK__EQUIP_ID = ABSTRACT_BLOCK__EQUIP_ID;

	/**
	 * The feature id for the '<em><b>Location Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPOUND_BLOCK__LOCATION_DESCRIPTION = ABSTRACT_BLOCK__LOCATION_DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Required Containers</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPOUND_BLOCK__REQUIRED_CONTAINERS = ABSTRACT_BLOCK__REQUIRED_CONTAINERS;

	/**
	 * The feature id for the '<em><b>Block Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPOUND_BLOCK__BLOCK_TYPE = ABSTRACT_BLOCK__BLOCK_TYPE;

	/**
	 * The feature id for the '<em><b>Parameters</b></em>' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPOUND_BLOCK__PARAMETERS = ABSTRACT_BLOCK__PARAMETERS;

	/**
	 * The feature id for the '<em><b>Type</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPOUND_BLOCK__TYPE = ABSTRACT_BLOCK__TYPE;

	/**
	 * The feature id for the '<em><b>Type Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPOUND_BLOCK__TYPE_ID = ABSTRACT_BLOCK__TYPE_ID;

	/**
	 * The feature id for the '<em><b>Type Category</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPOUND_BLOCK__TYPE_CATEGORY = ABSTRACT_BLOCK__TYPE_CATEGORY;

	/**
	 * The feature id for the '<em><b>Safety</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPOUND_BLOCK__SAFETY = ABSTRACT_BLOCK__SAFETY;

	/**
	 * The feature id for the '<em><b>Edited</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPOUND_BLOCK__EDITED = ABSTRACT_BLOCK__EDITED;

	/**
	 * The feature id for the '<em><b>Outputsedited</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPOUND_BLOCK__OUTPUTSEDITED = ABSTRACT_BLOCK__OUTPUTSEDITED;

	/**
	 * The feature id for the '<em><b>Inputsedited</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPOUND_BLOCK__INPUTSEDITED = ABSTRACT_BLOCK__INPUTSEDITED;

	/**
	 * The feature id for the '<em><b>Hidden</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPOUND_BLOCK__HIDDEN = ABSTRACT_BLOCK__HIDDEN;

	/**
	 * The feature id for the '<em><b>Cb Type</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPOUND_BLOCK__CB_TYPE = ABSTRACT_BLOCK_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Compound Block</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPOUND_BLOCK_FEATURE_COUNT = ABSTRACT_BLOCK_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.AspectBlockImpl <em>Aspect Block</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.AspectBlockImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getAspectBlock()
	 * @generated
	 */
	int ASPECT_BLOCK = 25;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK__ID = ABSTRACT_BLOCK__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK__CHILDREN = ABSTRACT_BLOCK__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK__OBJECT_TYPE = ABSTRACT_BLOCK__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK__NAME = ABSTRACT_BLOCK__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK__CREATION_DATE = ABSTRACT_BLOCK__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK__LAST_MODIFICATION_DATE = ABSTRACT_BLOCK__LAST_MODIFICATION_DATE;

	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK__VERSION = ABSTRACT_BLOCK__VERSION;

	/**
	 * The feature id for the '<em><b>User</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK__USER = ABSTRACT_BLOCK__USER;

	/**
	 * The feature id for the '<em><b>Author</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK__AUTHOR = ABSTRACT_BLOCK__AUTHOR;

	/**
	 * The feature id for the '<em><b>Version Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK__VERSION_LABEL = ABSTRACT_BLOCK__VERSION_LABEL;

	/**
	 * The feature id for the '<em><b>Comment</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK__COMMENT = ABSTRACT_BLOCK__COMMENT;

	/**
	 * The feature id for the '<em><b>Interface Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK__INTERFACE_NAME = ABSTRACT_BLOCK__INTERFACE_NAME;

	/**
	 * The feature id for the '<em><b>Aspect ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK__ASPECT_ID = ABSTRACT_BLOCK__ASPECT_ID;

	/**
	 * The feature id for the '<em><b>Safetytype</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK__SAFETYTYPE = ABSTRACT_BLOCK__SAFETYTYPE;

	/**
	 * The feature id for the '<em><b>Display Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK__DISPLAY_NAME = ABSTRACT_BLOCK__DISPLAY_NAME;

	/**
	 * The feature id for the '<em><b>Instance Tree</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK__INSTANCE_TREE = ABSTRACT_BLOCK__INSTANCE_TREE;

	/**
	 * The feature id for the '<em><b>In Library</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK__IN_LIBRARY = ABSTRACT_BLOCK__IN_LIBRARY;

	/**
	 * The feature id for the '<em><b>Input Params</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK__INPUT_PARAMS = ABSTRACT_BLOCK__INPUT_PARAMS;

	/**
	 * The feature id for the '<em><b>Output Params</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK__OUTPUT_PARAMS = ABSTRACT_BLOCK__OUTPUT_PARAMS;

	/**
	 * The feature id for the '<em><b>Input Parameter Points</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK__INPUT_PARAMETER_POINTS = ABSTRACT_BLOCK__INPUT_PARAMETER_POINTS;

	/**
	 * The feature id for the '<em><b>Diagnostics</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK__DIAGNOSTICS = ABSTRACT_BLOCK__DIAGNOSTICS;

	/**
	 * The feature id for the '<em><b>Image</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK__IMAGE = ABSTRACT_BLOCK__IMAGE;

	/**
	 * The feature id for the '<em><b>Implementation</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK__IMPLEMENTATION = ABSTRACT_BLOCK__IMPLEMENTATION;

	/**
	 * The feature id for the '<em><b>Input Interfaces</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK__INPUT_INTERFACES = ABSTRACT_BLOCK__INPUT_INTERFACES;

	/**
	 * The feature id for the '<em><b>Output Interfaces</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK__OUTPUT_INTERFACES = ABSTRACT_BLOCK__OUTPUT_INTERFACES;

	/**
	 * The feature id for the '<em><b>Equip Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK__EQUIP_ID = ABSTRACT_BLOCK__EQUIP_ID;

	/**
	 * The feature id for the '<em><b>Location Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK__LOCATION_DESCRIPTION = ABSTRACT_BLOCK__LOCATION_DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Required Containers</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK__REQUIRED_CONTAINERS = ABSTRACT_BLOCK__REQUIRED_CONTAINERS;

	/**
	 * The feature id for the '<em><b>Block Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK__BLOCK_TYPE = ABSTRACT_BLOCK__BLOCK_TYPE;

	/**
	 * The feature id for the '<em><b>Parameters</b></em>' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK__PARAMETERS = ABSTRACT_BLOCK__PARAMETERS;

	/**
	 * The feature id for the '<em><b>Type</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK__TYPE = ABSTRACT_BLOCK__TYPE;

	/**
	 * The feature id for the '<em><b>Type Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK__TYPE_ID = ABSTRACT_BLOCK__TYPE_ID;

	/**
	 * The feature id for the '<em><b>Type Category</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK__TYPE_CATEGORY = ABSTRACT_BLOCK__TYPE_CATEGORY;

	/**
	 * The feature id for the '<em><b>Safety</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK__SAFETY = ABSTRACT_BLOCK__SAFETY;

	/**
	 * The feature id for the '<em><b>Edited</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK__EDITED = ABSTRACT_BLOCK__EDITED;

	/**
	 * The feature id for the '<em><b>Outputsedited</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK__OUTPUTSEDITED = ABSTRACT_BLOCK__OUTPUTSEDITED;

	/**
	 * The feature id for the '<em><b>Inputsedited</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK__INPUTSEDITED = ABSTRACT_BLOCK__INPUTSEDITED;

	/**
	 * The feature id for the '<em><b>Hidden</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK__HIDDEN = ABSTRACT_BLOCK__HIDDEN;

	/**
	 * The feature id for the '<em><b>Ab Type</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK__AB_TYPE = ABSTRACT_BLOCK_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Aspect Block</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK_FEATURE_COUNT = ABSTRACT_BLOCK_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.IMBlockInterfaceImpl <em>IM Block Interface</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.IMBlockInterfaceImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getIMBlockInterface()
	 * @generated
	 */
	int IM_BLOCK_INTERFACE = 26;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IM_BLOCK_INTERFACE__ID = FrameworkPackage.POBJECT__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IM_BLOCK_INTERFACE__CHILDREN = FrameworkPackage.POBJECT__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IM_BLOCK_INTERFACE__OBJECT_TYPE = FrameworkPackage.POBJECT__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IM_BLOCK_INTERFACE__NAME = FrameworkPackage.POBJECT__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IM_BLOCK_INTERFACE__CREATION_DATE = FrameworkPackage.POBJECT__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IM_BLOCK_INTERFACE__LAST_MODIFICATION_DATE = FrameworkPackage.POBJECT__LAST_MODIFICATION_DATE;

	/**
	 * The feature id for the '<em><b>Interface Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IM_BLOCK_INTERFACE__INTERFACE_NAME = FrameworkPackage.POBJECT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Aspect ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IM_BLOCK_INTERFACE__ASPECT_ID = FrameworkPackage.POBJECT_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Safetytype</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IM_BLOCK_INTERFACE__SAFETYTYPE = FrameworkPackage.POBJECT_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Display Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IM_BLOCK_INTERFACE__DISPLAY_NAME = FrameworkPackage.POBJECT_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Instance Tree</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IM_BLOCK_INTERFACE__INSTANCE_TREE = FrameworkPackage.POBJECT_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>In Library</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IM_BLOCK_INTERFACE__IN_LIBRARY = FrameworkPackage.POBJECT_FEATURE_COUNT + 5;

	/**
	 * The feature id for the '<em><b>Datatype</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IM_BLOCK_INTERFACE__DATATYPE = FrameworkPackage.POBJECT_FEATURE_COUNT + 6;

	/**
	 * The feature id for the '<em><b>Input</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IM_BLOCK_INTERFACE__INPUT = FrameworkPackage.POBJECT_FEATURE_COUNT + 7;

	/**
	 * The feature id for the '<em><b>Output</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IM_BLOCK_INTERFACE__OUTPUT = FrameworkPackage.POBJECT_FEATURE_COUNT + 8;

	/**
	 * The feature id for the '<em><b>Path</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IM_BLOCK_INTERFACE__PATH = FrameworkPackage.POBJECT_FEATURE_COUNT + 9;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IM_BLOCK_INTERFACE__EXTENSIONS = FrameworkPackage.POBJECT_FEATURE_COUNT + 10;

	/**
	 * The feature id for the '<em><b>Sub Variables</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IM_BLOCK_INTERFACE__SUB_VARIABLES = FrameworkPackage.POBJECT_FEATURE_COUNT + 11;

	/**
	 * The feature id for the '<em><b>Variable Parent</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IM_BLOCK_INTERFACE__VARIABLE_PARENT = FrameworkPackage.POBJECT_FEATURE_COUNT + 12;

	/**
	 * The feature id for the '<em><b>Instances</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IM_BLOCK_INTERFACE__INSTANCES = FrameworkPackage.POBJECT_FEATURE_COUNT + 13;

	/**
	 * The feature id for the '<em><b>Instance Paths</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IM_BLOCK_INTERFACE__INSTANCE_PATHS = FrameworkPackage.POBJECT_FEATURE_COUNT + 14;

	/**
	 * The number of structural features of the '<em>IM Block Interface</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IM_BLOCK_INTERFACE_FEATURE_COUNT = FrameworkPackage.POBJECT_FEATURE_COUNT + 15;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceImpl <em>Block Interface</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getBlockInterface()
	 * @generated
	 */
	int BLOCK_INTERFACE = 27;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE__ID = IM_BLOCK_INTERFACE__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE__CHILDREN = IM_BLOCK_INTERFACE__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE__OBJECT_TYPE = IM_BLOCK_INTERFACE__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE__NAME = IM_BLOCK_INTERFACE__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE__CREATION_DATE = IM_BLOCK_INTERFACE__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE__LAST_MODIFICATION_DATE = IM_BLOCK_INTERFACE__LAST_MODIFICATION_DATE;

	/**
	 * The feature id for the '<em><b>Interface Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE__INTERFACE_NAME = IM_BLOCK_INTERFACE__INTERFACE_NAME;

	/**
	 * The feature id for the '<em><b>Aspect ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE__ASPECT_ID = IM_BLOCK_INTERFACE__ASPECT_ID;

	/**
	 * The feature id for the '<em><b>Safetytype</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE__SAFETYTYPE = IM_BLOCK_INTERFACE__SAFETYTYPE;

	/**
	 * The feature id for the '<em><b>Display Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE__DISPLAY_NAME = IM_BLOCK_INTERFACE__DISPLAY_NAME;

	/**
	 * The feature id for the '<em><b>Instance Tree</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE__INSTANCE_TREE = IM_BLOCK_INTERFACE__INSTANCE_TREE;

	/**
	 * The feature id for the '<em><b>In Library</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE__IN_LIBRARY = IM_BLOCK_INTERFACE__IN_LIBRARY;

	/**
	 * The feature id for the '<em><b>Datatype</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE__DATATYPE = IM_BLOCK_INTERFACE__DATATYPE;

	/**
	 * The feature id for the '<em><b>Input</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE__INPUT = IM_BLOCK_INTERFACE__INPUT;

	/**
	 * The feature id for the '<em><b>Output</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE__OUTPUT = IM_BLOCK_INTERFACE__OUTPUT;

	/**
	 * The feature id for the '<em><b>Path</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE__PATH = IM_BLOCK_INTERFACE__PATH;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE__EXTENSIONS = IM_BLOCK_INTERFACE__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Sub Variables</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE__SUB_VARIABLES = IM_BLOCK_INTERFACE__SUB_VARIABLES;

	/**
	 * The feature id for the '<em><b>Variable Parent</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE__VARIABLE_PARENT = IM_BLOCK_INTERFACE__VARIABLE_PARENT;

	/**
	 * The feature id for the '<em><b>Instances</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE__INSTANCES = IM_BLOCK_INTERFACE__INSTANCES;

	/**
	 * The feature id for the '<em><b>Instance Paths</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE__INSTANCE_PATHS = IM_BLOCK_INTERFACE__INSTANCE_PATHS;

	/**
	 * The feature id for the '<em><b>Block</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE__BLOCK = IM_BLOCK_INTERFACE_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Category</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE__CATEGORY = IM_BLOCK_INTERFACE_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE__TYPE = IM_BLOCK_INTERFACE_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Parameter Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE__PARAMETER_VALUE = IM_BLOCK_INTERFACE_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Negated</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE__NEGATED = IM_BLOCK_INTERFACE_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>Link Address</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE__LINK_ADDRESS = IM_BLOCK_INTERFACE_FEATURE_COUNT + 5;

	/**
	 * The feature id for the '<em><b>Parameter Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE__PARAMETER_NAME = IM_BLOCK_INTERFACE_FEATURE_COUNT + 6;

	/**
	 * The feature id for the '<em><b>Missing</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE__MISSING = IM_BLOCK_INTERFACE_FEATURE_COUNT + 7;

	/**
	 * The number of structural features of the '<em>Block Interface</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_FEATURE_COUNT = IM_BLOCK_INTERFACE_FEATURE_COUNT + 8;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.InputInterfaceImpl <em>Input Interface</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.InputInterfaceImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getInputInterface()
	 * @generated
	 */
	int INPUT_INTERFACE = 28;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_INTERFACE__ID = BLOCK_INTERFACE__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_INTERFACE__CHILDREN = BLOCK_INTERFACE__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_INTERFACE__OBJECT_TYPE = BLOCK_INTERFACE__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_INTERFACE__NAME = BLOCK_INTERFACE__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_INTERFACE__CREATION_DATE = BLOCK_INTERFACE__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_INTERFACE__LAST_MODIFICATION_DATE = BLOCK_INTERFACE__LAST_MODIFICATION_DATE;

	/**
	 * The feature id for the '<em><b>Interface Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_INTERFACE__INTERFACE_NAME = BLOCK_INTERFACE__INTERFACE_NAME;

	/**
	 * The feature id for the '<em><b>Aspect ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_INTERFACE__ASPECT_ID = BLOCK_INTERFACE__ASPECT_ID;

	/**
	 * The feature id for the '<em><b>Safetytype</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_INTERFACE__SAFETYTYPE = BLOCK_INTERFACE__SAFETYTYPE;

	/**
	 * The feature id for the '<em><b>Display Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_INTERFACE__DISPLAY_NAME = BLOCK_INTERFACE__DISPLAY_NAME;

	/**
	 * The feature id for the '<em><b>Instance Tree</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_INTERFACE__INSTANCE_TREE = BLOCK_INTERFACE__INSTANCE_TREE;

	/**
	 * The feature id for the '<em><b>In Library</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_INTERFACE__IN_LIBRARY = BLOCK_INTERFACE__IN_LIBRARY;

	/**
	 * The feature id for the '<em><b>Datatype</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_INTERFACE__DATATYPE = BLOCK_INTERFACE__DATATYPE;

	/**
	 * The feature id for the '<em><b>Input</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_INTERFACE__INPUT = BLOCK_INTERFACE__INPUT;

	/**
	 * The feature id for the '<em><b>Output</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_INTERFACE__OUTPUT = BLOCK_INTERFACE__OUTPUT;

	/**
	 * The feature id for the '<em><b>Path</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_INTERFACE__PATH = BLOCK_INTERFACE__PATH;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_INTERFACE__EXTENSIONS = BLOCK_INTERFACE__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Sub Variables</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_INTERFACE__SUB_VARIABLES = BLOCK_INTERFACE__SUB_VARIABLES;

	/**
	 * The feature id for the '<em><b>Variable Parent</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_INTERFACE__VARIABLE_PARENT = BLOCK_INTERFACE__VARIABLE_PARENT;

	/**
	 * The feature id for the '<em><b>Instances</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_INTERFACE__INSTANCES = BLOCK_INTERFACE__INSTANCES;

	/**
	 * The feature id for the '<em><b>Instance Paths</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_INTERFACE__INSTANCE_PATHS = BLOCK_INTERFACE__INSTANCE_PATHS;

	/**
	 * The feature id for the '<em><b>Block</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_INTERFACE__BLOCK = BLOCK_INTERFACE__BLOCK;

	/**
	 * The feature id for the '<em><b>Category</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_INTERFACE__CATEGORY = BLOCK_INTERFACE__CATEGORY;

	/**
	 * The feature id for the '<em><b>Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_INTERFACE__TYPE = BLOCK_INTERFACE__TYPE;

	/**
	 * The feature id for the '<em><b>Parameter Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_INTERFACE__PARAMETER_VALUE = BLOCK_INTERFACE__PARAMETER_VALUE;

	/**
	 * The feature id for the '<em><b>Negated</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_INTERFACE__NEGATED = BLOCK_INTERFACE__NEGATED;

	/**
	 * The feature id for the '<em><b>Link Address</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_INTERFACE__LINK_ADDRESS = BLOCK_INTERFACE__LINK_ADDRESS;

	/**
	 * The feature id for the '<em><b>Parameter Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_INTERFACE__PARAMETER_NAME = BLOCK_INTERFACE__PARAMETER_NAME;

	/**
	 * The feature id for the '<em><b>Missing</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_INTERFACE__MISSING = BLOCK_INTERFACE__MISSING;

	/**
	 * The feature id for the '<em><b>Connection</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_INTERFACE__CONNECTION = BLOCK_INTERFACE_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Input Interface</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INPUT_INTERFACE_FEATURE_COUNT = BLOCK_INTERFACE_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.OutputInterfaceImpl <em>Output Interface</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.OutputInterfaceImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getOutputInterface()
	 * @generated
	 */
	int OUTPUT_INTERFACE = 29;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_INTERFACE__ID = BLOCK_INTERFACE__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_INTERFACE__CHILDREN = BLOCK_INTERFACE__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_INTERFACE__OBJECT_TYPE = BLOCK_INTERFACE__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_INTERFACE__NAME = BLOCK_INTERFACE__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_INTERFACE__CREATION_DATE = BLOCK_INTERFACE__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_INTERFACE__LAST_MODIFICATION_DATE = BLOCK_INTERFACE__LAST_MODIFICATION_DATE;

	/**
	 * The feature id for the '<em><b>Interface Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_INTERFACE__INTERFACE_NAME = BLOCK_INTERFACE__INTERFACE_NAME;

	/**
	 * The feature id for the '<em><b>Aspect ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_INTERFACE__ASPECT_ID = BLOCK_INTERFACE__ASPECT_ID;

	/**
	 * The feature id for the '<em><b>Safetytype</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_INTERFACE__SAFETYTYPE = BLOCK_INTERFACE__SAFETYTYPE;

	/**
	 * The feature id for the '<em><b>Display Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_INTERFACE__DISPLAY_NAME = BLOCK_INTERFACE__DISPLAY_NAME;

	/**
	 * The feature id for the '<em><b>Instance Tree</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_INTERFACE__INSTANCE_TREE = BLOCK_INTERFACE__INSTANCE_TREE;

	/**
	 * The feature id for the '<em><b>In Library</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_INTERFACE__IN_LIBRARY = BLOCK_INTERFACE__IN_LIBRARY;

	/**
	 * The feature id for the '<em><b>Datatype</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_INTERFACE__DATATYPE = BLOCK_INTERFACE__DATATYPE;

	/**
	 * The feature id for the '<em><b>Input</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_INTERFACE__INPUT = BLOCK_INTERFACE__INPUT;

	/**
	 * The feature id for the '<em><b>Output</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_INTERFACE__OUTPUT = BLOCK_INTERFACE__OUTPUT;

	/**
	 * The feature id for the '<em><b>Path</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_INTERFACE__PATH = BLOCK_INTERFACE__PATH;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_INTERFACE__EXTENSIONS = BLOCK_INTERFACE__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Sub Variables</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_INTERFACE__SUB_VARIABLES = BLOCK_INTERFACE__SUB_VARIABLES;

	/**
	 * The feature id for the '<em><b>Variable Parent</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_INTERFACE__VARIABLE_PARENT = BLOCK_INTERFACE__VARIABLE_PARENT;

	/**
	 * The feature id for the '<em><b>Instances</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_INTERFACE__INSTANCES = BLOCK_INTERFACE__INSTANCES;

	/**
	 * The feature id for the '<em><b>Instance Paths</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_INTERFACE__INSTANCE_PATHS = BLOCK_INTERFACE__INSTANCE_PATHS;

	/**
	 * The feature id for the '<em><b>Block</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_INTERFACE__BLOCK = BLOCK_INTERFACE__BLOCK;

	/**
	 * The feature id for the '<em><b>Category</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_INTERFACE__CATEGORY = BLOCK_INTERFACE__CATEGORY;

	/**
	 * The feature id for the '<em><b>Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_INTERFACE__TYPE = BLOCK_INTERFACE__TYPE;

	/**
	 * The feature id for the '<em><b>Parameter Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_INTERFACE__PARAMETER_VALUE = BLOCK_INTERFACE__PARAMETER_VALUE;

	/**
	 * The feature id for the '<em><b>Negated</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_INTERFACE__NEGATED = BLOCK_INTERFACE__NEGATED;

	/**
	 * The feature id for the '<em><b>Link Address</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_INTERFACE__LINK_ADDRESS = BLOCK_INTERFACE__LINK_ADDRESS;

	/**
	 * The feature id for the '<em><b>Parameter Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_INTERFACE__PARAMETER_NAME = BLOCK_INTERFACE__PARAMETER_NAME;

	/**
	 * The feature id for the '<em><b>Missing</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_INTERFACE__MISSING = BLOCK_INTERFACE__MISSING;

	/**
	 * The feature id for the '<em><b>Connections</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_INTERFACE__CONNECTIONS = BLOCK_INTERFACE_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Output Interface</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OUTPUT_INTERFACE_FEATURE_COUNT = BLOCK_INTERFACE_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.ValidInterface <em>Valid Interface</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.ValidInterface
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getValidInterface()
	 * @generated
	 */
	int VALID_INTERFACE = 30;

	/**
	 * The feature id for the '<em><b>Extends From</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_INTERFACE__EXTENDS_FROM = 0;

	/**
	 * The number of structural features of the '<em>Valid Interface</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_INTERFACE_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.ValidInputInterfaceImpl <em>Valid Input Interface</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.ValidInputInterfaceImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getValidInputInterface()
	 * @generated
	 */
	int VALID_INPUT_INTERFACE = 31;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_INPUT_INTERFACE__ID = INPUT_INTERFACE__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_INPUT_INTERFACE__CHILDREN = INPUT_INTERFACE__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_INPUT_INTERFACE__OBJECT_TYPE = INPUT_INTERFACE__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_INPUT_INTERFACE__NAME = INPUT_INTERFACE__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_INPUT_INTERFACE__CREATION_DATE = INPUT_INTERFACE__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_INPUT_INTERFACE__LAST_MODIFICATION_DATE = INPUT_INTERFACE__LAST_MODIFICATION_DATE;

	/**
	 * The feature id for the '<em><b>Interface Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_INPUT_INTERFACE__INTERFACE_NAME = INPUT_INTERFACE__INTERFACE_NAME;

	/**
	 * The feature id for the '<em><b>Aspect ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_INPUT_INTERFACE__ASPECT_ID = INPUT_INTERFACE__ASPECT_ID;

	/**
	 * The feature id for the '<em><b>Safetytype</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_INPUT_INTERFACE__SAFETYTYPE = INPUT_INTERFACE__SAFETYTYPE;

	/**
	 * The feature id for the '<em><b>Display Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_INPUT_INTERFACE__DISPLAY_NAME = INPUT_INTERFACE__DISPLAY_NAME;

	/**
	 * The feature id for the '<em><b>Instance Tree</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_INPUT_INTERFACE__INSTANCE_TREE = INPUT_INTERFACE__INSTANCE_TREE;

	/**
	 * The feature id for the '<em><b>In Library</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_INPUT_INTERFACE__IN_LIBRARY = INPUT_INTERFACE__IN_LIBRARY;

	/**
	 * The feature id for the '<em><b>Datatype</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_INPUT_INTERFACE__DATATYPE = INPUT_INTERFACE__DATATYPE;

	/**
	 * The feature id for the '<em><b>Input</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_INPUT_INTERFACE__INPUT = INPUT_INTERFACE__INPUT;

	/**
	 * The feature id for the '<em><b>Output</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_INPUT_INTERFACE__OUTPUT = INPUT_INTERFACE__OUTPUT;

	/**
	 * The feature id for the '<em><b>Path</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_INPUT_INTERFACE__PATH = INPUT_INTERFACE__PATH;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_INPUT_INTERFACE__EXTENSIONS = INPUT_INTERFACE__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Sub Variables</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_INPUT_INTERFACE__SUB_VARIABLES = INPUT_INTERFACE__SUB_VARIABLES;

	/**
	 * The feature id for the '<em><b>Variable Parent</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_INPUT_INTERFACE__VARIABLE_PARENT = INPUT_INTERFACE__VARIABLE_PARENT;

	/**
	 * The feature id for the '<em><b>Instances</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_INPUT_INTERFACE__INSTANCES = INPUT_INTERFACE__INSTANCES;

	/**
	 * The feature id for the '<em><b>Instance Paths</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_INPUT_INTERFACE__INSTANCE_PATHS = INPUT_INTERFACE__INSTANCE_PATHS;

	/**
	 * The feature id for the '<em><b>Block</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_INPUT_INTERFACE__BLOCK = INPUT_INTERFACE__BLOCK;

	/**
	 * The feature id for the '<em><b>Category</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_INPUT_INTERFACE__CATEGORY = INPUT_INTERFACE__CATEGORY;

	/**
	 * The feature id for the '<em><b>Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_INPUT_INTERFACE__TYPE = INPUT_INTERFACE__TYPE;

	/**
	 * The feature id for the '<em><b>Parameter Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_INPUT_INTERFACE__PARAMETER_VALUE = INPUT_INTERFACE__PARAMETER_VALUE;

	/**
	 * The feature id for the '<em><b>Negated</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_INPUT_INTERFACE__NEGATED = INPUT_INTERFACE__NEGATED;

	/**
	 * The feature id for the '<em><b>Link Address</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_INPUT_INTERFACE__LINK_ADDRESS = INPUT_INTERFACE__LINK_ADDRESS;

	/**
	 * The feature id for the '<em><b>Parameter Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_INPUT_INTERFACE__PARAMETER_NAME = INPUT_INTERFACE__PARAMETER_NAME;

	/**
	 * The feature id for the '<em><b>Missing</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_INPUT_INTERFACE__MISSING = INPUT_INTERFACE__MISSING;

	/**
	 * The feature id for the '<em><b>Connection</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_INPUT_INTERFACE__CONNECTION = INPUT_INTERFACE__CONNECTION;

	/**
	 * The feature id for the '<em><b>Extends From</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_INPUT_INTERFACE__EXTENDS_FROM = INPUT_INTERFACE_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Valid Input Interface</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_INPUT_INTERFACE_FEATURE_COUNT = INPUT_INTERFACE_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.ValidOutputInterfaceImpl <em>Valid Output Interface</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.ValidOutputInterfaceImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getValidOutputInterface()
	 * @generated
	 */
	int VALID_OUTPUT_INTERFACE = 32;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_OUTPUT_INTERFACE__ID = OUTPUT_INTERFACE__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_OUTPUT_INTERFACE__CHILDREN = OUTPUT_INTERFACE__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_OUTPUT_INTERFACE__OBJECT_TYPE = OUTPUT_INTERFACE__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_OUTPUT_INTERFACE__NAME = OUTPUT_INTERFACE__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_OUTPUT_INTERFACE__CREATION_DATE = OUTPUT_INTERFACE__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_OUTPUT_INTERFACE__LAST_MODIFICATION_DATE = OUTPUT_INTERFACE__LAST_MODIFICATION_DATE;

	/**
	 * The feature id for the '<em><b>Interface Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_OUTPUT_INTERFACE__INTERFACE_NAME = OUTPUT_INTERFACE__INTERFACE_NAME;

	/**
	 * The feature id for the '<em><b>Aspect ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_OUTPUT_INTERFACE__ASPECT_ID = OUTPUT_INTERFACE__ASPECT_ID;

	/**
	 * The feature id for the '<em><b>Safetytype</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_OUTPUT_INTERFACE__SAFETYTYPE = OUTPUT_INTERFACE__SAFETYTYPE;

	/**
	 * The feature id for the '<em><b>Display Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_OUTPUT_INTERFACE__DISPLAY_NAME = OUTPUT_INTERFACE__DISPLAY_NAME;

	/**
	 * The feature id for the '<em><b>Instance Tree</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_OUTPUT_INTERFACE__INSTANCE_TREE = OUTPUT_INTERFACE__INSTANCE_TREE;

	/**
	 * The feature id for the '<em><b>In Library</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_OUTPUT_INTERFACE__IN_LIBRARY = OUTPUT_INTERFACE__IN_LIBRARY;

	/**
	 * The feature id for the '<em><b>Datatype</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_OUTPUT_INTERFACE__DATATYPE = OUTPUT_INTERFACE__DATATYPE;

	/**
	 * The feature id for the '<em><b>Input</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_OUTPUT_INTERFACE__INPUT = OUTPUT_INTERFACE__INPUT;

	/**
	 * The feature id for the '<em><b>Output</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_OUTPUT_INTERFACE__OUTPUT = OUTPUT_INTERFACE__OUTPUT;

	/**
	 * The feature id for the '<em><b>Path</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_OUTPUT_INTERFACE__PATH = OUTPUT_INTERFACE__PATH;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_OUTPUT_INTERFACE__EXTENSIONS = OUTPUT_INTERFACE__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Sub Variables</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_OUTPUT_INTERFACE__SUB_VARIABLES = OUTPUT_INTERFACE__SUB_VARIABLES;

	/**
	 * The feature id for the '<em><b>Variable Parent</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_OUTPUT_INTERFACE__VARIABLE_PARENT = OUTPUT_INTERFACE__VARIABLE_PARENT;

	/**
	 * The feature id for the '<em><b>Instances</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_OUTPUT_INTERFACE__INSTANCES = OUTPUT_INTERFACE__INSTANCES;

	/**
	 * The feature id for the '<em><b>Instance Paths</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_OUTPUT_INTERFACE__INSTANCE_PATHS = OUTPUT_INTERFACE__INSTANCE_PATHS;

	/**
	 * The feature id for the '<em><b>Block</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_OUTPUT_INTERFACE__BLOCK = OUTPUT_INTERFACE__BLOCK;

	/**
	 * The feature id for the '<em><b>Category</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_OUTPUT_INTERFACE__CATEGORY = OUTPUT_INTERFACE__CATEGORY;

	/**
	 * The feature id for the '<em><b>Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_OUTPUT_INTERFACE__TYPE = OUTPUT_INTERFACE__TYPE;

	/**
	 * The feature id for the '<em><b>Parameter Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_OUTPUT_INTERFACE__PARAMETER_VALUE = OUTPUT_INTERFACE__PARAMETER_VALUE;

	/**
	 * The feature id for the '<em><b>Negated</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_OUTPUT_INTERFACE__NEGATED = OUTPUT_INTERFACE__NEGATED;

	/**
	 * The feature id for the '<em><b>Link Address</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_OUTPUT_INTERFACE__LINK_ADDRESS = OUTPUT_INTERFACE__LINK_ADDRESS;

	/**
	 * The feature id for the '<em><b>Parameter Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_OUTPUT_INTERFACE__PARAMETER_NAME = OUTPUT_INTERFACE__PARAMETER_NAME;

	/**
	 * The feature id for the '<em><b>Missing</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_OUTPUT_INTERFACE__MISSING = OUTPUT_INTERFACE__MISSING;

	/**
	 * The feature id for the '<em><b>Connections</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_OUTPUT_INTERFACE__CONNECTIONS = OUTPUT_INTERFACE__CONNECTIONS;

	/**
	 * The feature id for the '<em><b>Extends From</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_OUTPUT_INTERFACE__EXTENDS_FROM = OUTPUT_INTERFACE_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Valid Output Interface</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_OUTPUT_INTERFACE_FEATURE_COUNT = OUTPUT_INTERFACE_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.TypeInputInterfaceImpl <em>Type Input Interface</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.TypeInputInterfaceImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getTypeInputInterface()
	 * @generated
	 */
	int TYPE_INPUT_INTERFACE = 33;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_INPUT_INTERFACE__ID = INPUT_INTERFACE__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_INPUT_INTERFACE__CHILDREN = INPUT_INTERFACE__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_INPUT_INTERFACE__OBJECT_TYPE = INPUT_INTERFACE__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_INPUT_INTERFACE__NAME = INPUT_INTERFACE__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_INPUT_INTERFACE__CREATION_DATE = INPUT_INTERFACE__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_INPUT_INTERFACE__LAST_MODIFICATION_DATE = INPUT_INTERFACE__LAST_MODIFICATION_DATE;

	/**
	 * The feature id for the '<em><b>Interface Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_INPUT_INTERFACE__INTERFACE_NAME = INPUT_INTERFACE__INTERFACE_NAME;

	/**
	 * The feature id for the '<em><b>Aspect ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_INPUT_INTERFACE__ASPECT_ID = INPUT_INTERFACE__ASPECT_ID;

	/**
	 * The feature id for the '<em><b>Safetytype</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_INPUT_INTERFACE__SAFETYTYPE = INPUT_INTERFACE__SAFETYTYPE;

	/**
	 * The feature id for the '<em><b>Display Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_INPUT_INTERFACE__DISPLAY_NAME = INPUT_INTERFACE__DISPLAY_NAME;

	/**
	 * The feature id for the '<em><b>Instance Tree</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_INPUT_INTERFACE__INSTANCE_TREE = INPUT_INTERFACE__INSTANCE_TREE;

	/**
	 * The feature id for the '<em><b>In Library</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_INPUT_INTERFACE__IN_LIBRARY = INPUT_INTERFACE__IN_LIBRARY;

	/**
	 * The feature id for the '<em><b>Datatype</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_INPUT_INTERFACE__DATATYPE = INPUT_INTERFACE__DATATYPE;

	/**
	 * The feature id for the '<em><b>Input</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_INPUT_INTERFACE__INPUT = INPUT_INTERFACE__INPUT;

	/**
	 * The feature id for the '<em><b>Output</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_INPUT_INTERFACE__OUTPUT = INPUT_INTERFACE__OUTPUT;

	/**
	 * The feature id for the '<em><b>Path</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_INPUT_INTERFACE__PATH = INPUT_INTERFACE__PATH;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_INPUT_INTERFACE__EXTENSIONS = INPUT_INTERFACE__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Sub Variables</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_INPUT_INTERFACE__SUB_VARIABLES = INPUT_INTERFACE__SUB_VARIABLES;

	/**
	 * The feature id for the '<em><b>Variable Parent</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_INPUT_INTERFACE__VARIABLE_PARENT = INPUT_INTERFACE__VARIABLE_PARENT;

	/**
	 * The feature id for the '<em><b>Instances</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_INPUT_INTERFACE__INSTANCES = INPUT_INTERFACE__INSTANCES;

	/**
	 * The feature id for the '<em><b>Instance Paths</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_INPUT_INTERFACE__INSTANCE_PATHS = INPUT_INTERFACE__INSTANCE_PATHS;

	/**
	 * The feature id for the '<em><b>Block</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_INPUT_INTERFACE__BLOCK = INPUT_INTERFACE__BLOCK;

	/**
	 * The feature id for the '<em><b>Category</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_INPUT_INTERFACE__CATEGORY = INPUT_INTERFACE__CATEGORY;

	/**
	 * The feature id for the '<em><b>Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_INPUT_INTERFACE__TYPE = INPUT_INTERFACE__TYPE;

	/**
	 * The feature id for the '<em><b>Parameter Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_INPUT_INTERFACE__PARAMETER_VALUE = INPUT_INTERFACE__PARAMETER_VALUE;

	/**
	 * The feature id for the '<em><b>Negated</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_INPUT_INTERFACE__NEGATED = INPUT_INTERFACE__NEGATED;

	/**
	 * The feature id for the '<em><b>Link Address</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_INPUT_INTERFACE__LINK_ADDRESS = INPUT_INTERFACE__LINK_ADDRESS;

	/**
	 * The feature id for the '<em><b>Parameter Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_INPUT_INTERFACE__PARAMETER_NAME = INPUT_INTERFACE__PARAMETER_NAME;

	/**
	 * The feature id for the '<em><b>Missing</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_INPUT_INTERFACE__MISSING = INPUT_INTERFACE__MISSING;

	/**
	 * The feature id for the '<em><b>Connection</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_INPUT_INTERFACE__CONNECTION = INPUT_INTERFACE__CONNECTION;

	/**
	 * The feature id for the '<em><b>Domain Object</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_INPUT_INTERFACE__DOMAIN_OBJECT = INPUT_INTERFACE_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Type Input Interface</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_INPUT_INTERFACE_FEATURE_COUNT = INPUT_INTERFACE_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.TypeOutputInterfaceImpl <em>Type Output Interface</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.TypeOutputInterfaceImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getTypeOutputInterface()
	 * @generated
	 */
	int TYPE_OUTPUT_INTERFACE = 34;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_OUTPUT_INTERFACE__ID = OUTPUT_INTERFACE__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_OUTPUT_INTERFACE__CHILDREN = OUTPUT_INTERFACE__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_OUTPUT_INTERFACE__OBJECT_TYPE = OUTPUT_INTERFACE__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_OUTPUT_INTERFACE__NAME = OUTPUT_INTERFACE__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_OUTPUT_INTERFACE__CREATION_DATE = OUTPUT_INTERFACE__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_OUTPUT_INTERFACE__LAST_MODIFICATION_DATE = OUTPUT_INTERFACE__LAST_MODIFICATION_DATE;

	/**
	 * The feature id for the '<em><b>Interface Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_OUTPUT_INTERFACE__INTERFACE_NAME = OUTPUT_INTERFACE__INTERFACE_NAME;

	/**
	 * The feature id for the '<em><b>Aspect ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_OUTPUT_INTERFACE__ASPECT_ID = OUTPUT_INTERFACE__ASPECT_ID;

	/**
	 * The feature id for the '<em><b>Safetytype</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_OUTPUT_INTERFACE__SAFETYTYPE = OUTPUT_INTERFACE__SAFETYTYPE;

	/**
	 * The feature id for the '<em><b>Display Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_OUTPUT_INTERFACE__DISPLAY_NAME = OUTPUT_INTERFACE__DISPLAY_NAME;

	/**
	 * The feature id for the '<em><b>Instance Tree</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_OUTPUT_INTERFACE__INSTANCE_TREE = OUTPUT_INTERFACE__INSTANCE_TREE;

	/**
	 * The feature id for the '<em><b>In Library</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_OUTPUT_INTERFACE__IN_LIBRARY = OUTPUT_INTERFACE__IN_LIBRARY;

	/**
	 * The feature id for the '<em><b>Datatype</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_OUTPUT_INTERFACE__DATATYPE = OUTPUT_INTERFACE__DATATYPE;

	/**
	 * The feature id for the '<em><b>Input</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_OUTPUT_INTERFACE__INPUT = OUTPUT_INTERFACE__INPUT;

	/**
	 * The feature id for the '<em><b>Output</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_OUTPUT_INTERFACE__OUTPUT = OUTPUT_INTERFACE__OUTPUT;

	/**
	 * The feature id for the '<em><b>Path</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_OUTPUT_INTERFACE__PATH = OUTPUT_INTERFACE__PATH;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_OUTPUT_INTERFACE__EXTENSIONS = OUTPUT_INTERFACE__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Sub Variables</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_OUTPUT_INTERFACE__SUB_VARIABLES = OUTPUT_INTERFACE__SUB_VARIABLES;

	/**
	 * The feature id for the '<em><b>Variable Parent</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_OUTPUT_INTERFACE__VARIABLE_PARENT = OUTPUT_INTERFACE__VARIABLE_PARENT;

	/**
	 * The feature id for the '<em><b>Instances</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_OUTPUT_INTERFACE__INSTANCES = OUTPUT_INTERFACE__INSTANCES;

	/**
	 * The feature id for the '<em><b>Instance Paths</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_OUTPUT_INTERFACE__INSTANCE_PATHS = OUTPUT_INTERFACE__INSTANCE_PATHS;

	/**
	 * The feature id for the '<em><b>Block</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_OUTPUT_INTERFACE__BLOCK = OUTPUT_INTERFACE__BLOCK;

	/**
	 * The feature id for the '<em><b>Category</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_OUTPUT_INTERFACE__CATEGORY = OUTPUT_INTERFACE__CATEGORY;

	/**
	 * The feature id for the '<em><b>Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_OUTPUT_INTERFACE__TYPE = OUTPUT_INTERFACE__TYPE;

	/**
	 * The feature id for the '<em><b>Parameter Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_OUTPUT_INTERFACE__PARAMETER_VALUE = OUTPUT_INTERFACE__PARAMETER_VALUE;

	/**
	 * The feature id for the '<em><b>Negated</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_OUTPUT_INTERFACE__NEGATED = OUTPUT_INTERFACE__NEGATED;

	/**
	 * The feature id for the '<em><b>Link Address</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_OUTPUT_INTERFACE__LINK_ADDRESS = OUTPUT_INTERFACE__LINK_ADDRESS;

	/**
	 * The feature id for the '<em><b>Parameter Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_OUTPUT_INTERFACE__PARAMETER_NAME = OUTPUT_INTERFACE__PARAMETER_NAME;

	/**
	 * The feature id for the '<em><b>Missing</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_OUTPUT_INTERFACE__MISSING = OUTPUT_INTERFACE__MISSING;

	/**
	 * The feature id for the '<em><b>Connections</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_OUTPUT_INTERFACE__CONNECTIONS = OUTPUT_INTERFACE__CONNECTIONS;

	/**
	 * The feature id for the '<em><b>Domain Object</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_OUTPUT_INTERFACE__DOMAIN_OBJECT = OUTPUT_INTERFACE_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Type Output Interface</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TYPE_OUTPUT_INTERFACE_FEATURE_COUNT = OUTPUT_INTERFACE_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.VariableHolderImpl <em>Variable Holder</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.VariableHolderImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getVariableHolder()
	 * @generated
	 */
	int VARIABLE_HOLDER = 35;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE_HOLDER__ID = FrameworkPackage.PBASE_OBJECT__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE_HOLDER__CHILDREN = FrameworkPackage.PBASE_OBJECT__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE_HOLDER__OBJECT_TYPE = FrameworkPackage.PBASE_OBJECT__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Interface Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE_HOLDER__INTERFACE_NAME = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Aspect ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE_HOLDER__ASPECT_ID = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Safetytype</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE_HOLDER__SAFETYTYPE = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Display Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE_HOLDER__DISPLAY_NAME = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Instance Tree</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE_HOLDER__INSTANCE_TREE = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>In Library</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE_HOLDER__IN_LIBRARY = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 5;

	/**
	 * The feature id for the '<em><b>Datatype</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE_HOLDER__DATATYPE = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 6;

	/**
	 * The feature id for the '<em><b>Input</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE_HOLDER__INPUT = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 7;

	/**
	 * The feature id for the '<em><b>Output</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE_HOLDER__OUTPUT = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 8;

	/**
	 * The feature id for the '<em><b>Path</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE_HOLDER__PATH = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 9;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE_HOLDER__EXTENSIONS = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 10;

	/**
	 * The feature id for the '<em><b>Sub Variables</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE_HOLDER__SUB_VARIABLES = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 11;

	/**
	 * The feature id for the '<em><b>Variable Parent</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE_HOLDER__VARIABLE_PARENT = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 12;

	/**
	 * The number of structural features of the '<em>Variable Holder</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE_HOLDER_FEATURE_COUNT = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 13;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.ExtensionVariableHolderImpl <em>Extension Variable Holder</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.ExtensionVariableHolderImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getExtensionVariableHolder()
	 * @generated
	 */
	int EXTENSION_VARIABLE_HOLDER = 36;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EXTENSION_VARIABLE_HOLDER__ID = FrameworkPackage.PBASE_OBJECT__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EXTENSION_VARIABLE_HOLDER__CHILDREN = FrameworkPackage.PBASE_OBJECT__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EXTENSION_VARIABLE_HOLDER__OBJECT_TYPE = FrameworkPackage.PBASE_OBJECT__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Interface Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EXTENSION_VARIABLE_HOLDER__INTERFACE_NAME = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Aspect ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EXTENSION_VARIABLE_HOLDER__ASPECT_ID = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Safetytype</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EXTENSION_VARIABLE_HOLDER__SAFETYTYPE = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Display Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EXTENSION_VARIABLE_HOLDER__DISPLAY_NAME = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Instance Tree</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EXTENSION_VARIABLE_HOLDER__INSTANCE_TREE = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>In Library</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EXTENSION_VARIABLE_HOLDER__IN_LIBRARY = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 5;

	/**
	 * The feature id for the '<em><b>Datatype</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EXTENSION_VARIABLE_HOLDER__DATATYPE = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 6;

	/**
	 * The feature id for the '<em><b>Input</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EXTENSION_VARIABLE_HOLDER__INPUT = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 7;

	/**
	 * The feature id for the '<em><b>Output</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EXTENSION_VARIABLE_HOLDER__OUTPUT = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 8;

	/**
	 * The feature id for the '<em><b>Path</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EXTENSION_VARIABLE_HOLDER__PATH = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 9;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EXTENSION_VARIABLE_HOLDER__EXTENSIONS = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 10;

	/**
	 * The feature id for the '<em><b>Sub Variables</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EXTENSION_VARIABLE_HOLDER__SUB_VARIABLES = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 11;

	/**
	 * The feature id for the '<em><b>Variable Parent</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EXTENSION_VARIABLE_HOLDER__VARIABLE_PARENT = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 12;

	/**
	 * The feature id for the '<em><b>Extension Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EXTENSION_VARIABLE_HOLDER__EXTENSION_TYPE = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 13;

	/**
	 * The feature id for the '<em><b>Extended From</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EXTENSION_VARIABLE_HOLDER__EXTENDED_FROM = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 14;

	/**
	 * The number of structural features of the '<em>Extension Variable Holder</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EXTENSION_VARIABLE_HOLDER_FEATURE_COUNT = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 15;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.InterfaceDescriptionImpl <em>Interface Description</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.InterfaceDescriptionImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getInterfaceDescription()
	 * @generated
	 */
	int INTERFACE_DESCRIPTION = 37;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INTERFACE_DESCRIPTION__NAME = 0;

	/**
	 * The feature id for the '<em><b>Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INTERFACE_DESCRIPTION__TYPE = 1;

	/**
	 * The feature id for the '<em><b>Category</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INTERFACE_DESCRIPTION__CATEGORY = 2;

	/**
	 * The feature id for the '<em><b>Safety Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INTERFACE_DESCRIPTION__SAFETY_TYPE = 3;

	/**
	 * The feature id for the '<em><b>Negated</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INTERFACE_DESCRIPTION__NEGATED = 4;

	/**
	 * The feature id for the '<em><b>Visible</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INTERFACE_DESCRIPTION__VISIBLE = 5;

	/**
	 * The feature id for the '<em><b>Link Address</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INTERFACE_DESCRIPTION__LINK_ADDRESS = 6;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INTERFACE_DESCRIPTION__VALUE = 7;

	/**
	 * The number of structural features of the '<em>Interface Description</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INTERFACE_DESCRIPTION_FEATURE_COUNT = 8;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.ParameterPointImpl <em>Parameter Point</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.ParameterPointImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getParameterPoint()
	 * @generated
	 */
	int PARAMETER_POINT = 38;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PARAMETER_POINT__NAME = INTERFACE_DESCRIPTION__NAME;

	/**
	 * The feature id for the '<em><b>Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PARAMETER_POINT__TYPE = INTERFACE_DESCRIPTION__TYPE;

	/**
	 * The feature id for the '<em><b>Category</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PARAMETER_POINT__CATEGORY = INTERFACE_DESCRIPTION__CATEGORY;

	/**
	 * The feature id for the '<em><b>Safety Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PARAMETER_POINT__SAFETY_TYPE = INTERFACE_DESCRIPTION__SAFETY_TYPE;

	/**
	 * The feature id for the '<em><b>Negated</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PARAMETER_POINT__NEGATED = INTERFACE_DESCRIPTION__NEGATED;

	/**
	 * The feature id for the '<em><b>Visible</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PARAMETER_POINT__VISIBLE = INTERFACE_DESCRIPTION__VISIBLE;

	/**
	 * The feature id for the '<em><b>Link Address</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PARAMETER_POINT__LINK_ADDRESS = INTERFACE_DESCRIPTION__LINK_ADDRESS;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PARAMETER_POINT__VALUE = INTERFACE_DESCRIPTION__VALUE;

	/**
	 * The number of structural features of the '<em>Parameter Point</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PARAMETER_POINT_FEATURE_COUNT = INTERFACE_DESCRIPTION_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.ArrayDescriptionImpl <em>Array Description</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.ArrayDescriptionImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getArrayDescription()
	 * @generated
	 */
	int ARRAY_DESCRIPTION = 39;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARRAY_DESCRIPTION__NAME = INTERFACE_DESCRIPTION__NAME;

	/**
	 * The feature id for the '<em><b>Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARRAY_DESCRIPTION__TYPE = INTERFACE_DESCRIPTION__TYPE;

	/**
	 * The feature id for the '<em><b>Category</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARRAY_DESCRIPTION__CATEGORY = INTERFACE_DESCRIPTION__CATEGORY;

	/**
	 * The feature id for the '<em><b>Safety Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARRAY_DESCRIPTION__SAFETY_TYPE = INTERFACE_DESCRIPTION__SAFETY_TYPE;

	/**
	 * The feature id for the '<em><b>Negated</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARRAY_DESCRIPTION__NEGATED = INTERFACE_DESCRIPTION__NEGATED;

	/**
	 * The feature id for the '<em><b>Visible</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARRAY_DESCRIPTION__VISIBLE = INTERFACE_DESCRIPTION__VISIBLE;

	/**
	 * The feature id for the '<em><b>Link Address</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARRAY_DESCRIPTION__LINK_ADDRESS = INTERFACE_DESCRIPTION__LINK_ADDRESS;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARRAY_DESCRIPTION__VALUE = INTERFACE_DESCRIPTION__VALUE;

	/**
	 * The feature id for the '<em><b>Array Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARRAY_DESCRIPTION__ARRAY_TYPE = INTERFACE_DESCRIPTION_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Lower Limit</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARRAY_DESCRIPTION__LOWER_LIMIT = INTERFACE_DESCRIPTION_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Upper Limit</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARRAY_DESCRIPTION__UPPER_LIMIT = INTERFACE_DESCRIPTION_FEATURE_COUNT + 2;

	/**
	 * The number of structural features of the '<em>Array Description</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARRAY_DESCRIPTION_FEATURE_COUNT = INTERFACE_DESCRIPTION_FEATURE_COUNT + 3;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.ValidDescriptorImpl <em>Valid Descriptor</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.ValidDescriptorImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getValidDescriptor()
	 * @generated
	 */
	int VALID_DESCRIPTOR = 40;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_DESCRIPTOR__NAME = ARRAY_DESCRIPTION__NAME;

	/**
	 * The feature id for the '<em><b>Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_DESCRIPTOR__TYPE = ARRAY_DESCRIPTION__TYPE;

	/**
	 * The feature id for the '<em><b>Category</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_DESCRIPTOR__CATEGORY = ARRAY_DESCRIPTION__CATEGORY;

	/**
	 * The feature id for the '<em><b>Safety Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_DESCRIPTOR__SAFETY_TYPE = ARRAY_DESCRIPTION__SAFETY_TYPE;

	/**
	 * The feature id for the '<em><b>Negated</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_DESCRIPTOR__NEGATED = ARRAY_DESCRIPTION__NEGATED;

	/**
	 * The feature id for the '<em><b>Visible</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_DESCRIPTOR__VISIBLE = ARRAY_DESCRIPTION__VISIBLE;

	/**
	 * The feature id for the '<em><b>Link Address</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_DESCRIPTOR__LINK_ADDRESS = ARRAY_DESCRIPTION__LINK_ADDRESS;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_DESCRIPTOR__VALUE = ARRAY_DESCRIPTION__VALUE;

	/**
	 * The feature id for the '<em><b>Array Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_DESCRIPTOR__ARRAY_TYPE = ARRAY_DESCRIPTION__ARRAY_TYPE;

	/**
	 * The feature id for the '<em><b>Lower Limit</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_DESCRIPTOR__LOWER_LIMIT = ARRAY_DESCRIPTION__LOWER_LIMIT;

	/**
	 * The feature id for the '<em><b>Upper Limit</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_DESCRIPTOR__UPPER_LIMIT = ARRAY_DESCRIPTION__UPPER_LIMIT;

	/**
	 * The feature id for the '<em><b>Extends From</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_DESCRIPTOR__EXTENDS_FROM = ARRAY_DESCRIPTION_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Valid Descriptor</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALID_DESCRIPTOR_FEATURE_COUNT = ARRAY_DESCRIPTION_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockTypeImpl <em>Block Type</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.BlockTypeImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getBlockType()
	 * @generated
	 */
	int BLOCK_TYPE = 41;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_TYPE__ID = FrameworkPackage.POBJECT__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_TYPE__CHILDREN = FrameworkPackage.POBJECT__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_TYPE__OBJECT_TYPE = FrameworkPackage.POBJECT__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_TYPE__NAME = FrameworkPackage.POBJECT__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_TYPE__CREATION_DATE = FrameworkPackage.POBJECT__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_TYPE__LAST_MODIFICATION_DATE = FrameworkPackage.POBJECT__LAST_MODIFICATION_DATE;

	/**
	 * The feature id for the '<em><b>Input Params</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_TYPE__INPUT_PARAMS = FrameworkPackage.POBJECT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Output Params</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_TYPE__OUTPUT_PARAMS = FrameworkPackage.POBJECT_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Input Parameter Points</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_TYPE__INPUT_PARAMETER_POINTS = FrameworkPackage.POBJECT_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Diagnostics</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_TYPE__DIAGNOSTICS = FrameworkPackage.POBJECT_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Type Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_TYPE__TYPE_ID = FrameworkPackage.POBJECT_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>Type Category</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_TYPE__TYPE_CATEGORY = FrameworkPackage.POBJECT_FEATURE_COUNT + 5;

	/**
	 * The feature id for the '<em><b>Small Icon</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_TYPE__SMALL_ICON = FrameworkPackage.POBJECT_FEATURE_COUNT + 6;

	/**
	 * The feature id for the '<em><b>Large Icon</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_TYPE__LARGE_ICON = FrameworkPackage.POBJECT_FEATURE_COUNT + 7;

	/**
	 * The feature id for the '<em><b>Project Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_TYPE__PROJECT_NAME = FrameworkPackage.POBJECT_FEATURE_COUNT + 8;

	/**
	 * The feature id for the '<em><b>Version Number</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_TYPE__VERSION_NUMBER = FrameworkPackage.POBJECT_FEATURE_COUNT + 9;

	/**
	 * The feature id for the '<em><b>Safety Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_TYPE__SAFETY_TYPE = FrameworkPackage.POBJECT_FEATURE_COUNT + 10;

	/**
	 * The feature id for the '<em><b>Edited</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_TYPE__EDITED = FrameworkPackage.POBJECT_FEATURE_COUNT + 11;

	/**
	 * The feature id for the '<em><b>Present In Project Library</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_TYPE__PRESENT_IN_PROJECT_LIBRARY = FrameworkPackage.POBJECT_FEATURE_COUNT + 12;

	/**
	 * The feature id for the '<em><b>Type Parameters</b></em>' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_TYPE__TYPE_PARAMETERS = FrameworkPackage.POBJECT_FEATURE_COUNT + 13;

	/**
	 * The number of structural features of the '<em>Block Type</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_TYPE_FEATURE_COUNT = FrameworkPackage.POBJECT_FEATURE_COUNT + 14;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.LogicBlockTypeImpl <em>Logic Block Type</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.LogicBlockTypeImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getLogicBlockType()
	 * @generated
	 */
	int LOGIC_BLOCK_TYPE = 43;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LOGIC_BLOCK_TYPE__ID = BLOCK_TYPE__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LOGIC_BLOCK_TYPE__CHILDREN = BLOCK_TYPE__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LOGIC_BLOCK_TYPE__OBJECT_TYPE = BLOCK_TYPE__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LOGIC_BLOCK_TYPE__NAME = BLOCK_TYPE__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LOGIC_BLOCK_TYPE__CREATION_DATE = BLOCK_TYPE__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LOGIC_BLOCK_TYPE__LAST_MODIFICATION_DATE = BLOCK_TYPE__LAST_MODIFICATION_DATE;

	/**
	 * The feature id for the '<em><b>Input Params</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LOGIC_BLOCK_TYPE__INPUT_PARAMS = BLOCK_TYPE__INPUT_PARAMS;

	/**
	 * The feature id for the '<em><b>Output Params</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LOGIC_BLOCK_TYPE__OUTPUT_PARAMS = BLOCK_TYPE__OUTPUT_PARAMS;

	/**
	 * The feature id for the '<em><b>Input Parameter Points</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LOGIC_BLOCK_TYPE__INPUT_PARAMETER_POINTS = BLOCK_TYPE__INPUT_PARAMETER_POINTS;

	/**
	 * The feature id for the '<em><b>Diagnostics</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LOGIC_BLOCK_TYPE__DIAGNOSTICS = BLOCK_TYPE__DIAGNOSTICS;

	/**
	 * The feature id for the '<em><b>Type Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LOGIC_BLOCK_TYPE__TYPE_ID = BLOCK_TYPE__TYPE_ID;

	/**
	 * The feature id for the '<em><b>Type Category</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LOGIC_BLOCK_TYPE__TYPE_CATEGORY = BLOCK_TYPE__TYPE_CATEGORY;

	/**
	 * The feature id for the '<em><b>Small Icon</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LOGIC_BLOCK_TYPE__SMALL_ICON = BLOCK_TYPE__SMALL_ICON;

	/**
	 * The feature id for the '<em><b>Large Icon</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LOGIC_BLOCK_TYPE__LARGE_ICON = BLOCK_TYPE__LARGE_ICON;

	/**
	 * The feature id for the '<em><b>Project Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LOGIC_BLOCK_TYPE__PROJECT_NAME = BLOCK_TYPE__PROJECT_NAME;

	/**
	 * The feature id for the '<em><b>Version Number</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LOGIC_BLOCK_TYPE__VERSION_NUMBER = BLOCK_TYPE__VERSION_NUMBER;

	/**
	 * The feature id for the '<em><b>Safety Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LOGIC_BLOCK_TYPE__SAFETY_TYPE = BLOCK_TYPE__SAFETY_TYPE;

	/**
	 * The feature id for the '<em><b>Edited</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LOGIC_BLOCK_TYPE__EDITED = BLOCK_TYPE__EDITED;

	/**
	 * The feature id for the '<em><b>Present In Project Library</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LOGIC_BLOCK_TYPE__PRESENT_IN_PROJECT_LIBRARY = BLOCK_TYPE__PRESENT_IN_PROJECT_LIBRARY;

	/**
	 * The feature id for the '<em><b>Type Parameters</b></em>' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LOGIC_BLOCK_TYPE__TYPE_PARAMETERS = BLOCK_TYPE__TYPE_PARAMETERS;

	/**
	 * The number of structural features of the '<em>Logic Block Type</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LOGIC_BLOCK_TYPE_FEATURE_COUNT = BLOCK_TYPE_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.GenericBlockTypeImpl <em>Generic Block Type</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.GenericBlockTypeImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getGenericBlockType()
	 * @generated
	 */
	int GENERIC_BLOCK_TYPE = 42;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERIC_BLOCK_TYPE__ID = LOGIC_BLOCK_TYPE__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERIC_BLOCK_TYPE__CHILDREN = LOGIC_BLOCK_TYPE__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERIC_BLOCK_TYPE__OBJECT_TYPE = LOGIC_BLOCK_TYPE__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERIC_BLOCK_TYPE__NAME = LOGIC_BLOCK_TYPE__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERIC_BLOCK_TYPE__CREATION_DATE = LOGIC_BLOCK_TYPE__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERIC_BLOCK_TYPE__LAST_MODIFICATION_DATE = LOGIC_BLOCK_TYPE__LAST_MODIFICATION_DATE;

	/**
	 * The feature id for the '<em><b>Input Params</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERIC_BLOCK_TYPE__INPUT_PARAMS = LOGIC_BLOCK_TYPE__INPUT_PARAMS;

	/**
	 * The feature id for the '<em><b>Output Params</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERIC_BLOCK_TYPE__OUTPUT_PARAMS = LOGIC_BLOCK_TYPE__OUTPUT_PARAMS;

	/**
	 * The feature id for the '<em><b>Input Parameter Points</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERIC_BLOCK_TYPE__INPUT_PARAMETER_POINTS = LOGIC_BLOCK_TYPE__INPUT_PARAMETER_POINTS;

	/**
	 * The feature id for the '<em><b>Diagnostics</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERIC_BLOCK_TYPE__DIAGNOSTICS = LOGIC_BLOCK_TYPE__DIAGNOSTICS;

	/**
	 * The feature id for the '<em><b>Type Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERIC_BLOCK_TYPE__TYPE_ID = LOGIC_BLOCK_TYPE__TYPE_ID;

	/**
	 * The feature id for the '<em><b>Type Category</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERIC_BLOCK_TYPE__TYPE_CATEGORY = LOGIC_BLOCK_TYPE__TYPE_CATEGORY;

	/**
	 * The feature id for the '<em><b>Small Icon</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERIC_BLOCK_TYPE__SMALL_ICON = LOGIC_BLOCK_TYPE__SMALL_ICON;

	/**
	 * The feature id for the '<em><b>Large Icon</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERIC_BLOCK_TYPE__LARGE_ICON = LOGIC_BLOCK_TYPE__LARGE_ICON;

	/**
	 * The feature id for the '<em><b>Project Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERIC_BLOCK_TYPE__PROJECT_NAME = LOGIC_BLOCK_TYPE__PROJECT_NAME;

	/**
	 * The feature id for the '<em><b>Version Number</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERIC_BLOCK_TYPE__VERSION_NUMBER = LOGIC_BLOCK_TYPE__VERSION_NUMBER;

	/**
	 * The feature id for the '<em><b>Safety Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERIC_BLOCK_TYPE__SAFETY_TYPE = LOGIC_BLOCK_TYPE__SAFETY_TYPE;

	/**
	 * The feature id for the '<em><b>Edited</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERIC_BLOCK_TYPE__EDITED = LOGIC_BLOCK_TYPE__EDITED;

	/**
	 * The feature id for the '<em><b>Present In Project Library</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERIC_BLOCK_TYPE__PRESENT_IN_PROJECT_LIBRARY = LOGIC_BLOCK_TYPE__PRESENT_IN_PROJECT_LIBRARY;

	/**
	 * The feature id for the '<em><b>Type Parameters</b></em>' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERIC_BLOCK_TYPE__TYPE_PARAMETERS = LOGIC_BLOCK_TYPE__TYPE_PARAMETERS;

	/**
	 * The number of structural features of the '<em>Generic Block Type</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERIC_BLOCK_TYPE_FEATURE_COUNT = LOGIC_BLOCK_TYPE_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.PilzBlockTypeImpl <em>Pilz Block Type</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PilzBlockTypeImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getPilzBlockType()
	 * @generated
	 */
	int PILZ_BLOCK_TYPE = 44;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PILZ_BLOCK_TYPE__ID = BLOCK_TYPE__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PILZ_BLOCK_TYPE__CHILDREN = BLOCK_TYPE__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PILZ_BLOCK_TYPE__OBJECT_TYPE = BLOCK_TYPE__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PILZ_BLOCK_TYPE__NAME = BLOCK_TYPE__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PILZ_BLOCK_TYPE__CREATION_DATE = BLOCK_TYPE__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PILZ_BLOCK_TYPE__LAST_MODIFICATION_DATE = BLOCK_TYPE__LAST_MODIFICATION_DATE;

	/**
	 * The feature id for the '<em><b>Input Params</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PILZ_BLOCK_TYPE__INPUT_PARAMS = BLOCK_TYPE__INPUT_PARAMS;

	/**
	 * The feature id for the '<em><b>Output Params</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PILZ_BLOCK_TYPE__OUTPUT_PARAMS = BLOCK_TYPE__OUTPUT_PARAMS;

	/**
	 * The feature id for the '<em><b>Input Parameter Points</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PILZ_BLOCK_TYPE__INPUT_PARAMETER_POINTS = BLOCK_TYPE__INPUT_PARAMETER_POINTS;

	/**
	 * The feature id for the '<em><b>Diagnostics</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PILZ_BLOCK_TYPE__DIAGNOSTICS = BLOCK_TYPE__DIAGNOSTICS;

	/**
	 * The feature id for the '<em><b>Type Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PILZ_BLOCK_TYPE__TYPE_ID = BLOCK_TYPE__TYPE_ID;

	/**
	 * The feature id for the '<em><b>Type Category</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PILZ_BLOCK_TYPE__TYPE_CATEGORY = BLOCK_TYPE__TYPE_CATEGORY;

	/**
	 * The feature id for the '<em><b>Small Icon</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PILZ_BLOCK_TYPE__SMALL_ICON = BLOCK_TYPE__SMALL_ICON;

	/**
	 * The feature id for the '<em><b>Large Icon</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PILZ_BLOCK_TYPE__LARGE_ICON = BLOCK_TYPE__LARGE_ICON;

	/**
	 * The feature id for the '<em><b>Project Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PILZ_BLOCK_TYPE__PROJECT_NAME = BLOCK_TYPE__PROJECT_NAME;

	/**
	 * The feature id for the '<em><b>Version Number</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PILZ_BLOCK_TYPE__VERSION_NUMBER = BLOCK_TYPE__VERSION_NUMBER;

	/**
	 * The feature id for the '<em><b>Safety Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PILZ_BLOCK_TYPE__SAFETY_TYPE = BLOCK_TYPE__SAFETY_TYPE;

	/**
	 * The feature id for the '<em><b>Edited</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PILZ_BLOCK_TYPE__EDITED = BLOCK_TYPE__EDITED;

	/**
	 * The feature id for the '<em><b>Present In Project Library</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PILZ_BLOCK_TYPE__PRESENT_IN_PROJECT_LIBRARY = BLOCK_TYPE__PRESENT_IN_PROJECT_LIBRARY;

	/**
	 * The feature id for the '<em><b>Type Parameters</b></em>' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PILZ_BLOCK_TYPE__TYPE_PARAMETERS = BLOCK_TYPE__TYPE_PARAMETERS;

	/**
	 * The number of structural features of the '<em>Pilz Block Type</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PILZ_BLOCK_TYPE_FEATURE_COUNT = BLOCK_TYPE_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.DynamicBlockTypeImpl <em>Dynamic Block Type</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.DynamicBlockTypeImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getDynamicBlockType()
	 * @generated
	 */
	int DYNAMIC_BLOCK_TYPE = 45;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DYNAMIC_BLOCK_TYPE__ID = BLOCK_TYPE__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DYNAMIC_BLOCK_TYPE__CHILDREN = BLOCK_TYPE__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DYNAMIC_BLOCK_TYPE__OBJECT_TYPE = BLOCK_TYPE__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DYNAMIC_BLOCK_TYPE__NAME = BLOCK_TYPE__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DYNAMIC_BLOCK_TYPE__CREATION_DATE = BLOCK_TYPE__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DYNAMIC_BLOCK_TYPE__LAST_MODIFICATION_DATE = BLOCK_TYPE__LAST_MODIFICATION_DATE;

	/**
	 * The feature id for the '<em><b>Input Params</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DYNAMIC_BLOCK_TYPE__INPUT_PARAMS = BLOCK_TYPE__INPUT_PARAMS;

	/**
	 * The feature id for the '<em><b>Output Params</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DYNAMIC_BLOCK_TYPE__OUTPUT_PARAMS = BLOCK_TYPE__OUTPUT_PARAMS;

	/**
	 * The feature id for the '<em><b>Input Parameter Points</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DYNAMIC_BLOCK_TYPE__INPUT_PARAMETER_POINTS = BLOCK_TYPE__INPUT_PARAMETER_POINTS;

	/**
	 * The feature id for the '<em><b>Diagnostics</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DYNAMIC_BLOCK_TYPE__DIAGNOSTICS = BLOCK_TYPE__DIAGNOSTICS;

	/**
	 * The feature id for the '<em><b>Type Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DYNAMIC_BLOCK_TYPE__TYPE_ID = BLOCK_TYPE__TYPE_ID;

	/**
	 * The feature id for the '<em><b>Type Category</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DYNAMIC_BLOCK_TYPE__TYPE_CATEGORY = BLOCK_TYPE__TYPE_CATEGORY;

	/**
	 * The feature id for the '<em><b>Small Icon</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DYNAMIC_BLOCK_TYPE__SMALL_ICON = BLOCK_TYPE__SMALL_ICON;

	/**
	 * The feature id for the '<em><b>Large Icon</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DYNAMIC_BLOCK_TYPE__LARGE_ICON = BLOCK_TYPE__LARGE_ICON;

	/**
	 * The feature id for the '<em><b>Project Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DYNAMIC_BLOCK_TYPE__PROJECT_NAME = BLOCK_TYPE__PROJECT_NAME;

	/**
	 * The feature id for the '<em><b>Version Number</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DYNAMIC_BLOCK_TYPE__VERSION_NUMBER = BLOCK_TYPE__VERSION_NUMBER;

	/**
	 * The feature id for the '<em><b>Safety Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DYNAMIC_BLOCK_TYPE__SAFETY_TYPE = BLOCK_TYPE__SAFETY_TYPE;

	/**
	 * The feature id for the '<em><b>Edited</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DYNAMIC_BLOCK_TYPE__EDITED = BLOCK_TYPE__EDITED;

	/**
	 * The feature id for the '<em><b>Present In Project Library</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DYNAMIC_BLOCK_TYPE__PRESENT_IN_PROJECT_LIBRARY = BLOCK_TYPE__PRESENT_IN_PROJECT_LIBRARY;

	/**
	 * The feature id for the '<em><b>Type Parameters</b></em>' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DYNAMIC_BLOCK_TYPE__TYPE_PARAMETERS = BLOCK_TYPE__TYPE_PARAMETERS;

	/**
	 * The number of structural features of the '<em>Dynamic Block Type</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DYNAMIC_BLOCK_TYPE_FEATURE_COUNT = BLOCK_TYPE_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.CBTypeImpl <em>CB Type</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.CBTypeImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getCBType()
	 * @generated
	 */
	int CB_TYPE = 46;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CB_TYPE__ID = BLOCK_TYPE__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CB_TYPE__CHILDREN = BLOCK_TYPE__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CB_TYPE__OBJECT_TYPE = BLOCK_TYPE__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CB_TYPE__NAME = BLOCK_TYPE__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CB_TYPE__CREATION_DATE = BLOCK_TYPE__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CB_TYPE__LAST_MODIFICATION_DATE = BLOCK_TYPE__LAST_MODIFICATION_DATE;

	/**
	 * The feature id for the '<em><b>Input Params</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CB_TYPE__INPUT_PARAMS = BLOCK_TYPE__INPUT_PARAMS;

	/**
	 * The feature id for the '<em><b>Output Params</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CB_TYPE__OUTPUT_PARAMS = BLOCK_TYPE__OUTPUT_PARAMS;

	/**
	 * The feature id for the '<em><b>Input Parameter Points</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CB_TYPE__INPUT_PARAMETER_POINTS = BLOCK_TYPE__INPUT_PARAMETER_POINTS;

	/**
	 * The feature id for the '<em><b>Diagnostics</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CB_TYPE__DIAGNOSTICS = BLOCK_TYPE__DIAGNOSTICS;

	/**
	 * The feature id for the '<em><b>Type Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CB_TYPE__TYPE_ID = BLOCK_TYPE__TYPE_ID;

	/**
	 * The feature id for the '<em><b>Type Category</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CB_TYPE__TYPE_CATEGORY = BLOCK_TYPE__TYPE_CATEGORY;

	/**
	 * The feature id for the '<em><b>Small Icon</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CB_TYPE__SMALL_ICON = BLOCK_TYPE__SMALL_ICON;

	/**
	 * The feature id for the '<em><b>Large Icon</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CB_TYPE__LARGE_ICON = BLOCK_TYPE__LARGE_ICON;

	/**
	 * The feature id for the '<em><b>Project Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CB_TYPE__PROJECT_NAME = BLOCK_TYPE__PROJECT_NAME;

	/**
	 * The feature id for the '<em><b>Version Number</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CB_TYPE__VERSION_NUMBER = BLOCK_TYPE__VERSION_NUMBER;

	/**
	 * The feature id for the '<em><b>Safety Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CB_TYPE__SAFETY_TYPE = BLOCK_TYPE__SAFETY_TYPE;

	/**
	 * The feature id for the '<em><b>Edited</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CB_TYPE__EDITED = BLOCK_TYPE__EDITED;

	/**
	 * The feature id for the '<em><b>Present In Project Library</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CB_TYPE__PRESENT_IN_PROJECT_LIBRARY = BLOCK_TYPE__PRESENT_IN_PROJECT_LIBRARY;

	/**
	 * The feature id for the '<em><b>Type Parameters</b></em>' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CB_TYPE__TYPE_PARAMETERS = BLOCK_TYPE__TYPE_PARAMETERS;

	/**
	 * The feature id for the '<em><b>Wrapped Object</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CB_TYPE__WRAPPED_OBJECT = BLOCK_TYPE_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>CB Type</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CB_TYPE_FEATURE_COUNT = BLOCK_TYPE_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.IEC1131BlockTypeImpl <em>IEC1131 Block Type</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.IEC1131BlockTypeImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getIEC1131BlockType()
	 * @generated
	 */
	int IEC1131_BLOCK_TYPE = 47;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IEC1131_BLOCK_TYPE__ID = BLOCK_TYPE__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IEC1131_BLOCK_TYPE__CHILDREN = BLOCK_TYPE__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IEC1131_BLOCK_TYPE__OBJECT_TYPE = BLOCK_TYPE__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IEC1131_BLOCK_TYPE__NAME = BLOCK_TYPE__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IEC1131_BLOCK_TYPE__CREATION_DATE = BLOCK_TYPE__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IEC1131_BLOCK_TYPE__LAST_MODIFICATION_DATE = BLOCK_TYPE__LAST_MODIFICATION_DATE;

	/**
	 * The feature id for the '<em><b>Input Params</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IEC1131_BLOCK_TYPE__INPUT_PARAMS = BLOCK_TYPE__INPUT_PARAMS;

	/**
	 * The feature id for the '<em><b>Output Params</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IEC1131_BLOCK_TYPE__OUTPUT_PARAMS = BLOCK_TYPE__OUTPUT_PARAMS;

	/**
	 * The feature id for the '<em><b>Input Parameter Points</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IEC1131_BLOCK_TYPE__INPUT_PARAMETER_POINTS = BLOCK_TYPE__INPUT_PARAMETER_POINTS;

	/**
	 * The feature id for the '<em><b>Diagnostics</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IEC1131_BLOCK_TYPE__DIAGNOSTICS = BLOCK_TYPE__DIAGNOSTICS;

	/**
	 * The feature id for the '<em><b>Type Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IEC1131_BLOCK_TYPE__TYPE_ID = BLOCK_TYPE__TYPE_ID;

	/**
	 * The feature id for the '<em><b>Type Category</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IEC1131_BLOCK_TYPE__TYPE_CATEGORY = BLOCK_TYPE__TYPE_CATEGORY;

	/**
	 * The feature id for the '<em><b>Small Icon</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IEC1131_BLOCK_TYPE__SMALL_ICON = BLOCK_TYPE__SMALL_ICON;

	/**
	 * The feature id for the '<em><b>Large Icon</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IEC1131_BLOCK_TYPE__LARGE_ICON = BLOCK_TYPE__LARGE_ICON;

	/**
	 * The feature id for the '<em><b>Project Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IEC1131_BLOCK_TYPE__PROJECT_NAME = BLOCK_TYPE__PROJECT_NAME;

	/**
	 * The feature id for the '<em><b>Version Number</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IEC1131_BLOCK_TYPE__VERSION_NUMBER = BLOCK_TYPE__VERSION_NUMBER;

	/**
	 * The feature id for the '<em><b>Safety Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IEC1131_BLOCK_TYPE__SAFETY_TYPE = BLOCK_TYPE__SAFETY_TYPE;

	/**
	 * The feature id for the '<em><b>Edited</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IEC1131_BLOCK_TYPE__EDITED = BLOCK_TYPE__EDITED;

	/**
	 * The feature id for the '<em><b>Present In Project Library</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IEC1131_BLOCK_TYPE__PRESENT_IN_PROJECT_LIBRARY = BLOCK_TYPE__PRESENT_IN_PROJECT_LIBRARY;

	/**
	 * The feature id for the '<em><b>Type Parameters</b></em>' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IEC1131_BLOCK_TYPE__TYPE_PARAMETERS = BLOCK_TYPE__TYPE_PARAMETERS;

	/**
	 * The feature id for the '<em><b>Language</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IEC1131_BLOCK_TYPE__LANGUAGE = BLOCK_TYPE_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Powerflowable</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IEC1131_BLOCK_TYPE__POWERFLOWABLE = BLOCK_TYPE_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>IEC1131 Block Type</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IEC1131_BLOCK_TYPE_FEATURE_COUNT = BLOCK_TYPE_FEATURE_COUNT + 2;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.AspectBlockTypeImpl <em>Aspect Block Type</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.AspectBlockTypeImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getAspectBlockType()
	 * @generated
	 */
	int ASPECT_BLOCK_TYPE = 48;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK_TYPE__ID = IEC1131_BLOCK_TYPE__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK_TYPE__CHILDREN = IEC1131_BLOCK_TYPE__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK_TYPE__OBJECT_TYPE = IEC1131_BLOCK_TYPE__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK_TYPE__NAME = IEC1131_BLOCK_TYPE__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK_TYPE__CREATION_DATE = IEC1131_BLOCK_TYPE__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK_TYPE__LAST_MODIFICATION_DATE = IEC1131_BLOCK_TYPE__LAST_MODIFICATION_DATE;

	/**
	 * The feature id for the '<em><b>Input Params</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK_TYPE__INPUT_PARAMS = IEC1131_BLOCK_TYPE__INPUT_PARAMS;

	/**
	 * The feature id for the '<em><b>Output Params</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK_TYPE__OUTPUT_PARAMS = IEC1131_BLOCK_TYPE__OUTPUT_PARAMS;

	/**
	 * The feature id for the '<em><b>Input Parameter Points</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK_TYPE__INPUT_PARAMETER_POINTS = IEC1131_BLOCK_TYPE__INPUT_PARAMETER_POINTS;

	/**
	 * The feature id for the '<em><b>Diagnostics</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK_TYPE__DIAGNOSTICS = IEC1131_BLOCK_TYPE__DIAGNOSTICS;

	/**
	 * The feature id for the '<em><b>Type Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK_TYPE__TYPE_ID = IEC1131_BLOCK_TYPE__TYPE_ID;

	/**
	 * The feature id for the '<em><b>Type Category</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK_TYPE__TYPE_CATEGORY = IEC1131_BLOCK_TYPE__TYPE_CATEGORY;

	/**
	 * The feature id for the '<em><b>Small Icon</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK_TYPE__SMALL_ICON = IEC1131_BLOCK_TYPE__SMALL_ICON;

	/**
	 * The feature id for the '<em><b>Large Icon</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK_TYPE__LARGE_ICON = IEC1131_BLOCK_TYPE__LARGE_ICON;

	/**
	 * The feature id for the '<em><b>Project Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK_TYPE__PROJECT_NAME = IEC1131_BLOCK_TYPE__PROJECT_NAME;

	/**
	 * The feature id for the '<em><b>Version Number</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK_TYPE__VERSION_NUMBER = IEC1131_BLOCK_TYPE__VERSION_NUMBER;

	/**
	 * The feature id for the '<em><b>Safety Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK_TYPE__SAFETY_TYPE = IEC1131_BLOCK_TYPE__SAFETY_TYPE;

	/**
	 * The feature id for the '<em><b>Edited</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK_TYPE__EDITED = IEC1131_BLOCK_TYPE__EDITED;

	/**
	 * The feature id for the '<em><b>Present In Project Library</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK_TYPE__PRESENT_IN_PROJECT_LIBRARY = IEC1131_BLOCK_TYPE__PRESENT_IN_PROJECT_LIBRARY;

	/**
	 * The feature id for the '<em><b>Type Parameters</b></em>' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK_TYPE__TYPE_PARAMETERS = IEC1131_BLOCK_TYPE__TYPE_PARAMETERS;

	/**
	 * The feature id for the '<em><b>Language</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK_TYPE__LANGUAGE = IEC1131_BLOCK_TYPE__LANGUAGE;

	/**
	 * The feature id for the '<em><b>Powerflowable</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK_TYPE__POWERFLOWABLE = IEC1131_BLOCK_TYPE__POWERFLOWABLE;

	/**
	 * The feature id for the '<em><b>Domain Object</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK_TYPE__DOMAIN_OBJECT = IEC1131_BLOCK_TYPE_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Aspect Block Type</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_BLOCK_TYPE_FEATURE_COUNT = IEC1131_BLOCK_TYPE_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.FunctionBlockTypeImpl <em>Function Block Type</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.FunctionBlockTypeImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getFunctionBlockType()
	 * @generated
	 */
	int FUNCTION_BLOCK_TYPE = 49;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK_TYPE__ID = IEC1131_BLOCK_TYPE__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK_TYPE__CHILDREN = IEC1131_BLOCK_TYPE__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK_TYPE__OBJECT_TYPE = IEC1131_BLOCK_TYPE__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK_TYPE__NAME = IEC1131_BLOCK_TYPE__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK_TYPE__CREATION_DATE = IEC1131_BLOCK_TYPE__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK_TYPE__LAST_MODIFICATION_DATE = IEC1131_BLOCK_TYPE__LAST_MODIFICATION_DATE;

	/**
	 * The feature id for the '<em><b>Input Params</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK_TYPE__INPUT_PARAMS = IEC1131_BLOCK_TYPE__INPUT_PARAMS;

	/**
	 * The feature id for the '<em><b>Output Params</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK_TYPE__OUTPUT_PARAMS = IEC1131_BLOCK_TYPE__OUTPUT_PARAMS;

	/**
	 * The feature id for the '<em><b>Input Parameter Points</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK_TYPE__INPUT_PARAMETER_POINTS = IEC1131_BLOCK_TYPE__INPUT_PARAMETER_POINTS;

	/**
	 * The feature id for the '<em><b>Diagnostics</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK_TYPE__DIAGNOSTICS = IEC1131_BLOCK_TYPE__DIAGNOSTICS;

	/**
	 * The feature id for the '<em><b>Type Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK_TYPE__TYPE_ID = IEC1131_BLOCK_TYPE__TYPE_ID;

	/**
	 * The feature id for the '<em><b>Type Category</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK_TYPE__TYPE_CATEGORY = IEC1131_BLOCK_TYPE__TYPE_CATEGORY;

	/**
	 * The feature id for the '<em><b>Small Icon</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK_TYPE__SMALL_ICON = IEC1131_BLOCK_TYPE__SMALL_ICON;

	/**
	 * The feature id for the '<em><b>Large Icon</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK_TYPE__LARGE_ICON = IEC1131_BLOCK_TYPE__LARGE_ICON;

	/**
	 * The feature id for the '<em><b>Project Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK_TYPE__PROJECT_NAME = IEC1131_BLOCK_TYPE__PROJECT_NAME;

	/**
	 * The feature id for the '<em><b>Version Number</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK_TYPE__VERSION_NUMBER = IEC1131_BLOCK_TYPE__VERSION_NUMBER;

	/**
	 * The feature id for the '<em><b>Safety Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK_TYPE__SAFETY_TYPE = IEC1131_BLOCK_TYPE__SAFETY_TYPE;

	/**
	 * The feature id for the '<em><b>Edited</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK_TYPE__EDITED = IEC1131_BLOCK_TYPE__EDITED;

	/**
	 * The feature id for the '<em><b>Present In Project Library</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK_TYPE__PRESENT_IN_PROJECT_LIBRARY = IEC1131_BLOCK_TYPE__PRESENT_IN_PROJECT_LIBRARY;

	/**
	 * The feature id for the '<em><b>Type Parameters</b></em>' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK_TYPE__TYPE_PARAMETERS = IEC1131_BLOCK_TYPE__TYPE_PARAMETERS;

	/**
	 * The feature id for the '<em><b>Language</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK_TYPE__LANGUAGE = IEC1131_BLOCK_TYPE__LANGUAGE;

	/**
	 * The feature id for the '<em><b>Powerflowable</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK_TYPE__POWERFLOWABLE = IEC1131_BLOCK_TYPE__POWERFLOWABLE;

	/**
	 * The number of structural features of the '<em>Function Block Type</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_BLOCK_TYPE_FEATURE_COUNT = IEC1131_BLOCK_TYPE_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.FunctionTypeImpl <em>Function Type</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.FunctionTypeImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getFunctionType()
	 * @generated
	 */
	int FUNCTION_TYPE = 50;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_TYPE__ID = IEC1131_BLOCK_TYPE__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_TYPE__CHILDREN = IEC1131_BLOCK_TYPE__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_TYPE__OBJECT_TYPE = IEC1131_BLOCK_TYPE__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_TYPE__NAME = IEC1131_BLOCK_TYPE__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_TYPE__CREATION_DATE = IEC1131_BLOCK_TYPE__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_TYPE__LAST_MODIFICATION_DATE = IEC1131_BLOCK_TYPE__LAST_MODIFICATION_DATE;

	/**
	 * The feature id for the '<em><b>Input Params</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_TYPE__INPUT_PARAMS = IEC1131_BLOCK_TYPE__INPUT_PARAMS;

	/**
	 * The feature id for the '<em><b>Output Params</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_TYPE__OUTPUT_PARAMS = IEC1131_BLOCK_TYPE__OUTPUT_PARAMS;

	/**
	 * The feature id for the '<em><b>Input Parameter Points</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_TYPE__INPUT_PARAMETER_POINTS = IEC1131_BLOCK_TYPE__INPUT_PARAMETER_POINTS;

	/**
	 * The feature id for the '<em><b>Diagnostics</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_TYPE__DIAGNOSTICS = IEC1131_BLOCK_TYPE__DIAGNOSTICS;

	/**
	 * The feature id for the '<em><b>Type Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_TYPE__TYPE_ID = IEC1131_BLOCK_TYPE__TYPE_ID;

	/**
	 * The feature id for the '<em><b>Type Category</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_TYPE__TYPE_CATEGORY = IEC1131_BLOCK_TYPE__TYPE_CATEGORY;

	/**
	 * The feature id for the '<em><b>Small Icon</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_TYPE__SMALL_ICON = IEC1131_BLOCK_TYPE__SMALL_ICON;

	/**
	 * The feature id for the '<em><b>Large Icon</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_TYPE__LARGE_ICON = IEC1131_BLOCK_TYPE__LARGE_ICON;

	/**
	 * The feature id for the '<em><b>Project Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_TYPE__PROJECT_NAME = IEC1131_BLOCK_TYPE__PROJECT_NAME;

	/**
	 * The feature id for the '<em><b>Version Number</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_TYPE__VERSION_NUMBER = IEC1131_BLOCK_TYPE__VERSION_NUMBER;

	/**
	 * The feature id for the '<em><b>Safety Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_TYPE__SAFETY_TYPE = IEC1131_BLOCK_TYPE__SAFETY_TYPE;

	/**
	 * The feature id for the '<em><b>Edited</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_TYPE__EDITED = IEC1131_BLOCK_TYPE__EDITED;

	/**
	 * The feature id for the '<em><b>Present In Project Library</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_TYPE__PRESENT_IN_PROJECT_LIBRARY = IEC1131_BLOCK_TYPE__PRESENT_IN_PROJECT_LIBRARY;

	/**
	 * The feature id for the '<em><b>Type Parameters</b></em>' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_TYPE__TYPE_PARAMETERS = IEC1131_BLOCK_TYPE__TYPE_PARAMETERS;

	/**
	 * The feature id for the '<em><b>Language</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_TYPE__LANGUAGE = IEC1131_BLOCK_TYPE__LANGUAGE;

	/**
	 * The feature id for the '<em><b>Powerflowable</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_TYPE__POWERFLOWABLE = IEC1131_BLOCK_TYPE__POWERFLOWABLE;

	/**
	 * The number of structural features of the '<em>Function Type</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FUNCTION_TYPE_FEATURE_COUNT = IEC1131_BLOCK_TYPE_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.ComponentBlockTypeImpl <em>Component Block Type</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.ComponentBlockTypeImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getComponentBlockType()
	 * @generated
	 */
	int COMPONENT_BLOCK_TYPE = 51;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT_BLOCK_TYPE__ID = FrameworkPackage.PVERSION_OBJECT__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT_BLOCK_TYPE__CHILDREN = FrameworkPackage.PVERSION_OBJECT__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT_BLOCK_TYPE__OBJECT_TYPE = FrameworkPackage.PVERSION_OBJECT__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT_BLOCK_TYPE__NAME = FrameworkPackage.PVERSION_OBJECT__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT_BLOCK_TYPE__CREATION_DATE = FrameworkPackage.PVERSION_OBJECT__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT_BLOCK_TYPE__LAST_MODIFICATION_DATE = FrameworkPackage.PVERSION_OBJECT__LAST_MODIFICATION_DATE;

	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT_BLOCK_TYPE__VERSION = FrameworkPackage.PVERSION_OBJECT__VERSION;

	/**
	 * The feature id for the '<em><b>User</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT_BLOCK_TYPE__USER = FrameworkPackage.PVERSION_OBJECT__USER;

	/**
	 * The feature id for the '<em><b>Author</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT_BLOCK_TYPE__AUTHOR = FrameworkPackage.PVERSION_OBJECT__AUTHOR;

	/**
	 * The feature id for the '<em><b>Version Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT_BLOCK_TYPE__VERSION_LABEL = FrameworkPackage.PVERSION_OBJECT__VERSION_LABEL;

	/**
	 * The feature id for the '<em><b>Comment</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT_BLOCK_TYPE__COMMENT = FrameworkPackage.PVERSION_OBJECT__COMMENT;

	/**
	 * The feature id for the '<em><b>Interface Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT_BLOCK_TYPE__INTERFACE_NAME = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Aspect ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT_BLOCK_TYPE__ASPECT_ID = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Safetytype</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT_BLOCK_TYPE__SAFETYTYPE = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Display Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT_BLOCK_TYPE__DISPLAY_NAME = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Instance Tree</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT_BLOCK_TYPE__INSTANCE_TREE = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>In Library</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT_BLOCK_TYPE__IN_LIBRARY = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 5;

	/**
	 * The feature id for the '<em><b>Input Params</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT_BLOCK_TYPE__INPUT_PARAMS = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 6;

	/**
	 * The feature id for the '<em><b>Output Params</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT_BLOCK_TYPE__OUTPUT_PARAMS = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 7;

	/**
	 * The feature id for the '<em><b>Input Parameter Points</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT_BLOCK_TYPE__INPUT_PARAMETER_POINTS = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 8;

	/**
	 * The feature id for the '<em><b>Diagnostics</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT_BLOCK_TYPE__DIAGNOSTICS = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 9;

	/**
	 * The feature id for the '<em><b>Wrapped Object</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT_BLOCK_TYPE__WRAPPED_OBJECT = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 10;

	/**
	 * The feature id for the '<em><b>Edited</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT_BLOCK_TYPE__EDITED = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 11;

	/**
	 * The number of structural features of the '<em>Component Block Type</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT_BLOCK_TYPE_FEATURE_COUNT = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 12;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.DDTDefinitionImpl <em>DDT Definition</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.DDTDefinitionImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getDDTDefinition()
	 * @generated
	 */
	int DDT_DEFINITION = 52;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DDT_DEFINITION__ID = FrameworkPackage.POBJECT__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DDT_DEFINITION__CHILDREN = FrameworkPackage.POBJECT__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DDT_DEFINITION__OBJECT_TYPE = FrameworkPackage.POBJECT__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DDT_DEFINITION__NAME = FrameworkPackage.POBJECT__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DDT_DEFINITION__CREATION_DATE = FrameworkPackage.POBJECT__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DDT_DEFINITION__LAST_MODIFICATION_DATE = FrameworkPackage.POBJECT__LAST_MODIFICATION_DATE;

	/**
	 * The feature id for the '<em><b>Ddt Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DDT_DEFINITION__DDT_TYPE = FrameworkPackage.POBJECT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Edited</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DDT_DEFINITION__EDITED = FrameworkPackage.POBJECT_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Sub Elements</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DDT_DEFINITION__SUB_ELEMENTS = FrameworkPackage.POBJECT_FEATURE_COUNT + 2;

	/**
	 * The number of structural features of the '<em>DDT Definition</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DDT_DEFINITION_FEATURE_COUNT = FrameworkPackage.POBJECT_FEATURE_COUNT + 3;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.DDTSubElementImpl <em>DDT Sub Element</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.DDTSubElementImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getDDTSubElement()
	 * @generated
	 */
	int DDT_SUB_ELEMENT = 53;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DDT_SUB_ELEMENT__NAME = 0;

	/**
	 * The feature id for the '<em><b>Data Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DDT_SUB_ELEMENT__DATA_TYPE = 1;

	/**
	 * The feature id for the '<em><b>In Error</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DDT_SUB_ELEMENT__IN_ERROR = 2;

	/**
	 * The number of structural features of the '<em>DDT Sub Element</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DDT_SUB_ELEMENT_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.BuildResourcesContainerImpl <em>Build Resources Container</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.BuildResourcesContainerImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getBuildResourcesContainer()
	 * @generated
	 */
	int BUILD_RESOURCES_CONTAINER = 54;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BUILD_RESOURCES_CONTAINER__ID = FrameworkPackage.POBJECT__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BUILD_RESOURCES_CONTAINER__CHILDREN = FrameworkPackage.POBJECT__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BUILD_RESOURCES_CONTAINER__OBJECT_TYPE = FrameworkPackage.POBJECT__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BUILD_RESOURCES_CONTAINER__NAME = FrameworkPackage.POBJECT__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BUILD_RESOURCES_CONTAINER__CREATION_DATE = FrameworkPackage.POBJECT__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BUILD_RESOURCES_CONTAINER__LAST_MODIFICATION_DATE = FrameworkPackage.POBJECT__LAST_MODIFICATION_DATE;

	/**
	 * The number of structural features of the '<em>Build Resources Container</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BUILD_RESOURCES_CONTAINER_FEATURE_COUNT = FrameworkPackage.POBJECT_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInstanceImpl <em>Block Instance</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.BlockInstanceImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getBlockInstance()
	 * @generated
	 */
	int BLOCK_INSTANCE = 55;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INSTANCE__ID = FrameworkPackage.POBJECT__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INSTANCE__CHILDREN = FrameworkPackage.POBJECT__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INSTANCE__OBJECT_TYPE = FrameworkPackage.POBJECT__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INSTANCE__NAME = FrameworkPackage.POBJECT__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INSTANCE__CREATION_DATE = FrameworkPackage.POBJECT__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INSTANCE__LAST_MODIFICATION_DATE = FrameworkPackage.POBJECT__LAST_MODIFICATION_DATE;

	/**
	 * The feature id for the '<em><b>Interface Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INSTANCE__INTERFACE_NAME = FrameworkPackage.POBJECT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Aspect ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INSTANCE__ASPECT_ID = FrameworkPackage.POBJECT_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Safetytype</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INSTANCE__SAFETYTYPE = FrameworkPackage.POBJECT_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Display Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INSTANCE__DISPLAY_NAME = FrameworkPackage.POBJECT_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Instance Tree</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INSTANCE__INSTANCE_TREE = FrameworkPackage.POBJECT_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>In Library</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INSTANCE__IN_LIBRARY = FrameworkPackage.POBJECT_FEATURE_COUNT + 5;

	/**
	 * The feature id for the '<em><b>Abstract Block</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INSTANCE__ABSTRACT_BLOCK = FrameworkPackage.POBJECT_FEATURE_COUNT + 6;

	/**
	 * The feature id for the '<em><b>Execution Seq Num</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INSTANCE__EXECUTION_SEQ_NUM = FrameworkPackage.POBJECT_FEATURE_COUNT + 7;

	/**
	 * The feature id for the '<em><b>Parent Instance</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INSTANCE__PARENT_INSTANCE = FrameworkPackage.POBJECT_FEATURE_COUNT + 8;

	/**
	 * The feature id for the '<em><b>Child Instances</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INSTANCE__CHILD_INSTANCES = FrameworkPackage.POBJECT_FEATURE_COUNT + 9;

	/**
	 * The feature id for the '<em><b>Interface Instances</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INSTANCE__INTERFACE_INSTANCES = FrameworkPackage.POBJECT_FEATURE_COUNT + 10;

	/**
	 * The number of structural features of the '<em>Block Instance</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INSTANCE_FEATURE_COUNT = FrameworkPackage.POBJECT_FEATURE_COUNT + 11;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl <em>Block Interface Instance</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getBlockInterfaceInstance()
	 * @generated
	 */
	int BLOCK_INTERFACE_INSTANCE = 56;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE__ID = FrameworkPackage.POBJECT__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE__CHILDREN = FrameworkPackage.POBJECT__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE__OBJECT_TYPE = FrameworkPackage.POBJECT__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE__NAME = FrameworkPackage.POBJECT__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE__CREATION_DATE = FrameworkPackage.POBJECT__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE__LAST_MODIFICATION_DATE = FrameworkPackage.POBJECT__LAST_MODIFICATION_DATE;

	/**
	 * The feature id for the '<em><b>Interface Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE__INTERFACE_NAME = FrameworkPackage.POBJECT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Aspect ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE__ASPECT_ID = FrameworkPackage.POBJECT_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Safetytype</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE__SAFETYTYPE = FrameworkPackage.POBJECT_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Display Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE__DISPLAY_NAME = FrameworkPackage.POBJECT_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Instance Tree</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE__INSTANCE_TREE = FrameworkPackage.POBJECT_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>In Library</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE__IN_LIBRARY = FrameworkPackage.POBJECT_FEATURE_COUNT + 5;

	/**
	 * The feature id for the '<em><b>Datatype</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE__DATATYPE = FrameworkPackage.POBJECT_FEATURE_COUNT + 6;

	/**
	 * The feature id for the '<em><b>Input</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE__INPUT = FrameworkPackage.POBJECT_FEATURE_COUNT + 7;

	/**
	 * The feature id for the '<em><b>Output</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE__OUTPUT = FrameworkPackage.POBJECT_FEATURE_COUNT + 8;

	/**
	 * The feature id for the '<em><b>Path</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE__PATH = FrameworkPackage.POBJECT_FEATURE_COUNT + 9;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE__EXTENSIONS = FrameworkPackage.POBJECT_FEATURE_COUNT + 10;

	/**
	 * The feature id for the '<em><b>Sub Variables</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE__SUB_VARIABLES = FrameworkPackage.POBJECT_FEATURE_COUNT + 11;

	/**
	 * The feature id for the '<em><b>Variable Parent</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE__VARIABLE_PARENT = FrameworkPackage.POBJECT_FEATURE_COUNT + 12;

	/**
	 * The feature id for the '<em><b>Referenced Exec</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE__REFERENCED_EXEC = FrameworkPackage.POBJECT_FEATURE_COUNT + 13;

	/**
	 * The feature id for the '<em><b>Block Interface</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE__BLOCK_INTERFACE = FrameworkPackage.POBJECT_FEATURE_COUNT + 14;

	/**
	 * The feature id for the '<em><b>Type Ref</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE__TYPE_REF = FrameworkPackage.POBJECT_FEATURE_COUNT + 15;

	/**
	 * The feature id for the '<em><b>Parametervalue</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE__PARAMETERVALUE = FrameworkPackage.POBJECT_FEATURE_COUNT + 16;

	/**
	 * The feature id for the '<em><b>Connection</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE__CONNECTION = FrameworkPackage.POBJECT_FEATURE_COUNT + 17;

	/**
	 * The number of structural features of the '<em>Block Interface Instance</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE_FEATURE_COUNT = FrameworkPackage.POBJECT_FEATURE_COUNT + 18;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceExtensionImpl <em>Block Interface Instance Extension</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceExtensionImpl
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getBlockInterfaceInstanceExtension()
	 * @generated
	 */
	int BLOCK_INTERFACE_INSTANCE_EXTENSION = 57;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE_EXTENSION__ID = BLOCK_INTERFACE_INSTANCE__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE_EXTENSION__CHILDREN = BLOCK_INTERFACE_INSTANCE__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE_EXTENSION__OBJECT_TYPE = BLOCK_INTERFACE_INSTANCE__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE_EXTENSION__NAME = BLOCK_INTERFACE_INSTANCE__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE_EXTENSION__CREATION_DATE = BLOCK_INTERFACE_INSTANCE__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE_EXTENSION__LAST_MODIFICATION_DATE = BLOCK_INTERFACE_INSTANCE__LAST_MODIFICATION_DATE;

	/**
	 * The feature id for the '<em><b>Interface Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE_EXTENSION__INTERFACE_NAME = BLOCK_INTERFACE_INSTANCE__INTERFACE_NAME;

	/**
	 * The feature id for the '<em><b>Aspect ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE_EXTENSION__ASPECT_ID = BLOCK_INTERFACE_INSTANCE__ASPECT_ID;

	/**
	 * The feature id for the '<em><b>Safetytype</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE_EXTENSION__SAFETYTYPE = BLOCK_INTERFACE_INSTANCE__SAFETYTYPE;

	/**
	 * The feature id for the '<em><b>Display Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE_EXTENSION__DISPLAY_NAME = BLOCK_INTERFACE_INSTANCE__DISPLAY_NAME;

	/**
	 * The feature id for the '<em><b>Instance Tree</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE_EXTENSION__INSTANCE_TREE = BLOCK_INTERFACE_INSTANCE__INSTANCE_TREE;

	/**
	 * The feature id for the '<em><b>In Library</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE_EXTENSION__IN_LIBRARY = BLOCK_INTERFACE_INSTANCE__IN_LIBRARY;

	/**
	 * The feature id for the '<em><b>Datatype</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE_EXTENSION__DATATYPE = BLOCK_INTERFACE_INSTANCE__DATATYPE;

	/**
	 * The feature id for the '<em><b>Input</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE_EXTENSION__INPUT = BLOCK_INTERFACE_INSTANCE__INPUT;

	/**
	 * The feature id for the '<em><b>Output</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE_EXTENSION__OUTPUT = BLOCK_INTERFACE_INSTANCE__OUTPUT;

	/**
	 * The feature id for the '<em><b>Path</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE_EXTENSION__PATH = BLOCK_INTERFACE_INSTANCE__PATH;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE_EXTENSION__EXTENSIONS = BLOCK_INTERFACE_INSTANCE__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Sub Variables</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE_EXTENSION__SUB_VARIABLES = BLOCK_INTERFACE_INSTANCE__SUB_VARIABLES;

	/**
	 * The feature id for the '<em><b>Variable Parent</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE_EXTENSION__VARIABLE_PARENT = BLOCK_INTERFACE_INSTANCE__VARIABLE_PARENT;

	/**
	 * The feature id for the '<em><b>Referenced Exec</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE_EXTENSION__REFERENCED_EXEC = BLOCK_INTERFACE_INSTANCE__REFERENCED_EXEC;

	/**
	 * The feature id for the '<em><b>Block Interface</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE_EXTENSION__BLOCK_INTERFACE = BLOCK_INTERFACE_INSTANCE__BLOCK_INTERFACE;

	/**
	 * The feature id for the '<em><b>Type Ref</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE_EXTENSION__TYPE_REF = BLOCK_INTERFACE_INSTANCE__TYPE_REF;

	/**
	 * The feature id for the '<em><b>Parametervalue</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE_EXTENSION__PARAMETERVALUE = BLOCK_INTERFACE_INSTANCE__PARAMETERVALUE;

	/**
	 * The feature id for the '<em><b>Connection</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE_EXTENSION__CONNECTION = BLOCK_INTERFACE_INSTANCE__CONNECTION;

	/**
	 * The feature id for the '<em><b>Extension Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE_EXTENSION__EXTENSION_TYPE = BLOCK_INTERFACE_INSTANCE_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Extended From</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE_EXTENSION__EXTENDED_FROM = BLOCK_INTERFACE_INSTANCE_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>Block Interface Instance Extension</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BLOCK_INTERFACE_INSTANCE_EXTENSION_FEATURE_COUNT = BLOCK_INTERFACE_INSTANCE_FEATURE_COUNT + 2;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.InterfaceCategory <em>Interface Category</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.InterfaceCategory
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getInterfaceCategory()
	 * @generated
	 */
	int INTERFACE_CATEGORY = 58;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.DDTType <em>DDT Type</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.DDTType
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getDDTType()
	 * @generated
	 */
	int DDT_TYPE = 59;

	/**
	 * The meta object id for the '{@link com.dravera.pas.pmulti.pmultiModel.ProtectionStatus <em>Protection Status</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.ProtectionStatus
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getProtectionStatus()
	 * @generated
	 */
	int PROTECTION_STATUS = 60;

	/**
	 * The meta object id for the '<em>Link</em>' data type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.logicaladdress.model.Link
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getLink()
	 * @generated
	 */
	int LINK = 61;

	/**
	 * The meta object id for the '<em>Instance Tree Node</em>' data type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getInstanceTreeNode()
	 * @generated
	 */
	int INSTANCE_TREE_NODE = 62;

	/**
	 * The meta object id for the '<em>TBlock Instance List</em>' data type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see java.util.List
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getTBlockInstanceList()
	 * @generated
	 */
	int TBLOCK_INSTANCE_LIST = 63;

	/**
	 * The meta object id for the '<em>Abstract Block List</em>' data type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see java.util.List
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getAbstractBlockList()
	 * @generated
	 */
	int ABSTRACT_BLOCK_LIST = 64;

	/**
	 * The meta object id for the '<em>Connection List</em>' data type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see java.util.List
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getConnectionList()
	 * @generated
	 */
	int CONNECTION_LIST = 65;

	/**
	 * The meta object id for the '<em>String Map</em>' data type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see java.util.Map
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getStringMap()
	 * @generated
	 */
	int STRING_MAP = 66;

	/**
	 * The meta object id for the '<em>POU</em>' data type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.iec1131.model.POU
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getPOU()
	 * @generated
	 */
	int POU = 67;


	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.PasMultiProgram <em>Pas Multi Program</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Pas Multi Program</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.PasMultiProgram
	 * @generated
	 */
	EClass getPasMultiProgram();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.pmulti.pmultiModel.PasMultiProgram#getProgramsContainer <em>Programs Container</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Programs Container</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.PasMultiProgram#getProgramsContainer()
	 * @see #getPasMultiProgram()
	 * @generated
	 */
	EReference getPasMultiProgram_ProgramsContainer();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.pmulti.pmultiModel.PasMultiProgram#getComponentBlockTypesContainer <em>Component Block Types Container</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Component Block Types Container</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.PasMultiProgram#getComponentBlockTypesContainer()
	 * @see #getPasMultiProgram()
	 * @generated
	 */
	EReference getPasMultiProgram_ComponentBlockTypesContainer();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.ProgramsContainer <em>Programs Container</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Programs Container</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.ProgramsContainer
	 * @generated
	 */
	EClass getProgramsContainer();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.pmulti.pmultiModel.ProgramsContainer#getPageDefinitions <em>Page Definitions</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Page Definitions</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.ProgramsContainer#getPageDefinitions()
	 * @see #getProgramsContainer()
	 * @generated
	 */
	EReference getProgramsContainer_PageDefinitions();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer <em>Component Block Types Container</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Component Block Types Container</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer
	 * @generated
	 */
	EClass getComponentBlockTypesContainer();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.PageDefinition <em>Page Definition</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Page Definition</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.PageDefinition
	 * @generated
	 */
	EClass getPageDefinition();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.pas.pmulti.pmultiModel.PageDefinition#getPage <em>Page</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Page</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.PageDefinition#getPage()
	 * @see #getPageDefinition()
	 * @generated
	 */
	EReference getPageDefinition_Page();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.pas.pmulti.pmultiModel.PageDefinition#getPageDefinitionType <em>Page Definition Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Page Definition Type</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.PageDefinition#getPageDefinitionType()
	 * @see #getPageDefinition()
	 * @generated
	 */
	EReference getPageDefinition_PageDefinitionType();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.pmulti.pmultiModel.PageDefinition#getProgramsContainer <em>Programs Container</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Programs Container</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.PageDefinition#getProgramsContainer()
	 * @see #getPageDefinition()
	 * @generated
	 */
	EReference getPageDefinition_ProgramsContainer();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.PageDefinitionType <em>Page Definition Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Page Definition Type</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.PageDefinitionType
	 * @generated
	 */
	EClass getPageDefinitionType();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.MultiProtectionProperty <em>Multi Protection Property</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Multi Protection Property</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.MultiProtectionProperty
	 * @generated
	 */
	EClass getMultiProtectionProperty();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.MultiProtectionProperty#getProtectionStatus <em>Protection Status</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Protection Status</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.MultiProtectionProperty#getProtectionStatus()
	 * @see #getMultiProtectionProperty()
	 * @generated
	 */
	EAttribute getMultiProtectionProperty_ProtectionStatus();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.MultiProtectionProperty#getProtectedBy <em>Protected By</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Protected By</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.MultiProtectionProperty#getProtectedBy()
	 * @see #getMultiProtectionProperty()
	 * @generated
	 */
	EAttribute getMultiProtectionProperty_ProtectedBy();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.MultiProtectionProperty#getProtectedOnDate <em>Protected On Date</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Protected On Date</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.MultiProtectionProperty#getProtectedOnDate()
	 * @see #getMultiProtectionProperty()
	 * @generated
	 */
	EAttribute getMultiProtectionProperty_ProtectedOnDate();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.Page <em>Page</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Page</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.Page
	 * @generated
	 */
	EClass getPage();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.pmulti.pmultiModel.Page#getFunctionBlockContainers <em>Function Block Containers</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Function Block Containers</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.Page#getFunctionBlockContainers()
	 * @see #getPage()
	 * @generated
	 */
	EReference getPage_FunctionBlockContainers();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.pmulti.pmultiModel.Page#getInputContainers <em>Input Containers</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Input Containers</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.Page#getInputContainers()
	 * @see #getPage()
	 * @generated
	 */
	EReference getPage_InputContainers();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.pmulti.pmultiModel.Page#getOutputContainers <em>Output Containers</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Output Containers</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.Page#getOutputContainers()
	 * @see #getPage()
	 * @generated
	 */
	EReference getPage_OutputContainers();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.pmulti.pmultiModel.Page#getConnections <em>Connections</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Connections</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.Page#getConnections()
	 * @see #getPage()
	 * @generated
	 */
	EReference getPage_Connections();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.pmulti.pmultiModel.Page#getCbType <em>Cb Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Cb Type</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.Page#getCbType()
	 * @see #getPage()
	 * @generated
	 */
	EReference getPage_CbType();

	/**
	 * Returns the meta object for the map '{@link com.dravera.pas.pmulti.pmultiModel.Page#getBlockPositionMap <em>Block Position Map</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the map '<em>Block Position Map</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.Page#getBlockPositionMap()
	 * @see #getPage()
	 * @generated
	 */
	EReference getPage_BlockPositionMap();

	/**
	 * Returns the meta object for the map '{@link com.dravera.pas.pmulti.pmultiModel.Page#getInputMap <em>Input Map</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the map '<em>Input Map</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.Page#getInputMap()
	 * @see #getPage()
	 * @generated
	 */
	EReference getPage_InputMap();

	/**
	 * Returns the meta object for the map '{@link com.dravera.pas.pmulti.pmultiModel.Page#getOutputMap <em>Output Map</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the map '<em>Output Map</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.Page#getOutputMap()
	 * @see #getPage()
	 * @generated
	 */
	EReference getPage_OutputMap();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.pas.pmulti.pmultiModel.Page#getMultiProtectionProperty <em>Multi Protection Property</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Multi Protection Property</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.Page#getMultiProtectionProperty()
	 * @see #getPage()
	 * @generated
	 */
	EReference getPage_MultiProtectionProperty();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.Page#getRows <em>Rows</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Rows</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.Page#getRows()
	 * @see #getPage()
	 * @generated
	 */
	EAttribute getPage_Rows();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.Page#getColumns <em>Columns</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Columns</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.Page#getColumns()
	 * @see #getPage()
	 * @generated
	 */
	EAttribute getPage_Columns();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.Page#getZoom <em>Zoom</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Zoom</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.Page#getZoom()
	 * @see #getPage()
	 * @generated
	 */
	EAttribute getPage_Zoom();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.Page#getWidthBetweenColumns <em>Width Between Columns</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Width Between Columns</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.Page#getWidthBetweenColumns()
	 * @see #getPage()
	 * @generated
	 */
	EAttribute getPage_WidthBetweenColumns();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.Page#getReviewerName <em>Reviewer Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Reviewer Name</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.Page#getReviewerName()
	 * @see #getPage()
	 * @generated
	 */
	EAttribute getPage_ReviewerName();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.Page#getReviewDate <em>Review Date</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Review Date</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.Page#getReviewDate()
	 * @see #getPage()
	 * @generated
	 */
	EAttribute getPage_ReviewDate();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.Page#isIspregraduatededitor <em>Ispregraduatededitor</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Ispregraduatededitor</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.Page#isIspregraduatededitor()
	 * @see #getPage()
	 * @generated
	 */
	EAttribute getPage_Ispregraduatededitor();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.Page#isPowerflowPage <em>Powerflow Page</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Powerflow Page</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.Page#isPowerflowPage()
	 * @see #getPage()
	 * @generated
	 */
	EAttribute getPage_PowerflowPage();

	/**
	 * Returns the meta object for class '{@link java.util.Map.Entry <em>String To Abstract Block Map</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>String To Abstract Block Map</em>'.
	 * @see java.util.Map.Entry
	 * @model keyDataType="org.eclipse.emf.ecore.EString"
	 *        valueType="com.dravera.pas.pmulti.pmultiModel.AbstractBlock" valueContainment="true"
	 * @generated
	 */
	EClass getStringToAbstractBlockMap();

	/**
	 * Returns the meta object for the attribute '{@link java.util.Map.Entry <em>Key</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Key</em>'.
	 * @see java.util.Map.Entry
	 * @see #getStringToAbstractBlockMap()
	 * @generated
	 */
	EAttribute getStringToAbstractBlockMap_Key();

	/**
	 * Returns the meta object for the containment reference '{@link java.util.Map.Entry <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Value</em>'.
	 * @see java.util.Map.Entry
	 * @see #getStringToAbstractBlockMap()
	 * @generated
	 */
	EReference getStringToAbstractBlockMap_Value();

	/**
	 * Returns the meta object for class '{@link java.util.Map.Entry <em>EInteger To Abstract Block Map</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>EInteger To Abstract Block Map</em>'.
	 * @see java.util.Map.Entry
	 * @model keyDataType="org.eclipse.emf.ecore.EIntegerObject"
	 *        valueType="com.dravera.pas.pmulti.pmultiModel.AbstractBlock" valueContainment="true"
	 * @generated
	 */
	EClass getEIntegerToAbstractBlockMap();

	/**
	 * Returns the meta object for the attribute '{@link java.util.Map.Entry <em>Key</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Key</em>'.
	 * @see java.util.Map.Entry
	 * @see #getEIntegerToAbstractBlockMap()
	 * @generated
	 */
	EAttribute getEIntegerToAbstractBlockMap_Key();

	/**
	 * Returns the meta object for the containment reference '{@link java.util.Map.Entry <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Value</em>'.
	 * @see java.util.Map.Entry
	 * @see #getEIntegerToAbstractBlockMap()
	 * @generated
	 */
	EReference getEIntegerToAbstractBlockMap_Value();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.GridPosition <em>Grid Position</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Grid Position</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.GridPosition
	 * @generated
	 */
	EClass getGridPosition();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.GridPosition#getX <em>X</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>X</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.GridPosition#getX()
	 * @see #getGridPosition()
	 * @generated
	 */
	EAttribute getGridPosition_X();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.GridPosition#getY <em>Y</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Y</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.GridPosition#getY()
	 * @see #getGridPosition()
	 * @generated
	 */
	EAttribute getGridPosition_Y();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.AbstractContainer <em>Abstract Container</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Abstract Container</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.AbstractContainer
	 * @generated
	 */
	EClass getAbstractContainer();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.pmulti.pmultiModel.AbstractContainer#getBlock <em>Block</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Block</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.AbstractContainer#getBlock()
	 * @see #getAbstractContainer()
	 * @generated
	 */
	EReference getAbstractContainer_Block();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.pmulti.pmultiModel.AbstractContainer#getPage <em>Page</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Page</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.AbstractContainer#getPage()
	 * @see #getAbstractContainer()
	 * @generated
	 */
	EReference getAbstractContainer_Page();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.pas.pmulti.pmultiModel.AbstractContainer#getGridPosition <em>Grid Position</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Grid Position</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.AbstractContainer#getGridPosition()
	 * @see #getAbstractContainer()
	 * @generated
	 */
	EReference getAbstractContainer_GridPosition();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.FunctionBlockContainer <em>Function Block Container</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Function Block Container</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.FunctionBlockContainer
	 * @generated
	 */
	EClass getFunctionBlockContainer();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.LadderContainer <em>Ladder Container</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Ladder Container</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.LadderContainer
	 * @generated
	 */
	EClass getLadderContainer();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.InputContainer <em>Input Container</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Input Container</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.InputContainer
	 * @generated
	 */
	EClass getInputContainer();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.OutputContainer <em>Output Container</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Output Container</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.OutputContainer
	 * @generated
	 */
	EClass getOutputContainer();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.Connection <em>Connection</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Connection</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.Connection
	 * @generated
	 */
	EClass getConnection();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.Connection#getLeft <em>Left</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Left</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.Connection#getLeft()
	 * @see #getConnection()
	 * @generated
	 */
	EAttribute getConnection_Left();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.Connection#getRight <em>Right</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Right</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.Connection#getRight()
	 * @see #getConnection()
	 * @generated
	 */
	EAttribute getConnection_Right();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.pmulti.pmultiModel.Connection#getOutputInterface <em>Output Interface</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Output Interface</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.Connection#getOutputInterface()
	 * @see #getConnection()
	 * @generated
	 */
	EReference getConnection_OutputInterface();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.pmulti.pmultiModel.Connection#getInputInterface <em>Input Interface</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Input Interface</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.Connection#getInputInterface()
	 * @see #getConnection()
	 * @generated
	 */
	EReference getConnection_InputInterface();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.IMBlock <em>IM Block</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>IM Block</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.IMBlock
	 * @generated
	 */
	EClass getIMBlock();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.IBlockParams <em>IBlock Params</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>IBlock Params</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.IBlockParams
	 * @generated
	 */
	EClass getIBlockParams();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.pmulti.pmultiModel.IBlockParams#getInputParams <em>Input Params</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Input Params</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.IBlockParams#getInputParams()
	 * @see #getIBlockParams()
	 * @generated
	 */
	EReference getIBlockParams_InputParams();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.pmulti.pmultiModel.IBlockParams#getOutputParams <em>Output Params</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Output Params</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.IBlockParams#getOutputParams()
	 * @see #getIBlockParams()
	 * @generated
	 */
	EReference getIBlockParams_OutputParams();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.pmulti.pmultiModel.IBlockParams#getInputParameterPoints <em>Input Parameter Points</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Input Parameter Points</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.IBlockParams#getInputParameterPoints()
	 * @see #getIBlockParams()
	 * @generated
	 */
	EReference getIBlockParams_InputParameterPoints();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.pmulti.pmultiModel.IBlockParams#getDiagnostics <em>Diagnostics</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Diagnostics</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.IBlockParams#getDiagnostics()
	 * @see #getIBlockParams()
	 * @generated
	 */
	EReference getIBlockParams_Diagnostics();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock <em>Abstract Block</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Abstract Block</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.AbstractBlock
	 * @generated
	 */
	EClass getAbstractBlock();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getImage <em>Image</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Image</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getImage()
	 * @see #getAbstractBlock()
	 * @generated
	 */
	EAttribute getAbstractBlock_Image();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getImplementation <em>Implementation</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Implementation</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getImplementation()
	 * @see #getAbstractBlock()
	 * @generated
	 */
	EAttribute getAbstractBlock_Implementation();

	/**
	 * Returns the meta object for the reference list '{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getInputInterfaces <em>Input Interfaces</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Input Interfaces</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getInputInterfaces()
	 * @see #getAbstractBlock()
	 * @generated
	 */
	EReference getAbstractBlock_InputInterfaces();

	/**
	 * Returns the meta object for the reference list '{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getOutputInterfaces <em>Output Interfaces</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Output Interfaces</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getOutputInterfaces()
	 * @see #getAbstractBlock()
	 * @generated
	 */
	EReference getAbstractBlock_OutputInterfaces();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getEquipId <em>Equip Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Equip Id</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getEquipId()
	 * @see #getAbstractBlock()
	 * @generated
	 */
	EAttribute getAbstractBlock_EquipId();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getLocationDescription <em>Location Description</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Location Description</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getLocationDescription()
	 * @see #getAbstractBlock()
	 * @generated
	 */
	EAttribute getAbstractBlock_LocationDescription();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getRequiredContainers <em>Required Containers</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Required Containers</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getRequiredContainers()
	 * @see #getAbstractBlock()
	 * @generated
	 */
	EAttribute getAbstractBlock_RequiredContainers();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getBlockType <em>Block Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Block Type</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getBlockType()
	 * @see #getAbstractBlock()
	 * @generated
	 */
	EAttribute getAbstractBlock_BlockType();

	/**
	 * Returns the meta object for the map '{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getParameters <em>Parameters</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the map '<em>Parameters</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getParameters()
	 * @see #getAbstractBlock()
	 * @generated
	 */
	EReference getAbstractBlock_Parameters();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getType <em>Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Type</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getType()
	 * @see #getAbstractBlock()
	 * @generated
	 */
	EReference getAbstractBlock_Type();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getTypeId <em>Type Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Type Id</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getTypeId()
	 * @see #getAbstractBlock()
	 * @generated
	 */
	EAttribute getAbstractBlock_TypeId();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getTypeCategory <em>Type Category</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Type Category</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getTypeCategory()
	 * @see #getAbstractBlock()
	 * @generated
	 */
	EAttribute getAbstractBlock_TypeCategory();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getSafety <em>Safety</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Safety</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getSafety()
	 * @see #getAbstractBlock()
	 * @generated
	 */
	EAttribute getAbstractBlock_Safety();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#isEdited <em>Edited</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Edited</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.AbstractBlock#isEdited()
	 * @see #getAbstractBlock()
	 * @generated
	 */
	EAttribute getAbstractBlock_Edited();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#isOutputsedited <em>Outputsedited</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Outputsedited</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.AbstractBlock#isOutputsedited()
	 * @see #getAbstractBlock()
	 * @generated
	 */
	EAttribute getAbstractBlock_Outputsedited();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#isInputsedited <em>Inputsedited</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Inputsedited</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.AbstractBlock#isInputsedited()
	 * @see #getAbstractBlock()
	 * @generated
	 */
	EAttribute getAbstractBlock_Inputsedited();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#isHidden <em>Hidden</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Hidden</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.AbstractBlock#isHidden()
	 * @see #getAbstractBlock()
	 * @generated
	 */
	EAttribute getAbstractBlock_Hidden();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock <em>Abstract Ladder Block</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Abstract Ladder Block</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock
	 * @generated
	 */
	EClass getAbstractLadderBlock();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.InputMulti <em>Input Multi</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Input Multi</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.InputMulti
	 * @generated
	 */
	EClass getInputMulti();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.InputMulti#getDeviceIoID <em>Device Io ID</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Device Io ID</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.InputMulti#getDeviceIoID()
	 * @see #getInputMulti()
	 * @generated
	 */
	EAttribute getInputMulti_DeviceIoID();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.pas.pmulti.pmultiModel.InputMulti#getOutput <em>Output</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Output</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.InputMulti#getOutput()
	 * @see #getInputMulti()
	 * @generated
	 */
	EReference getInputMulti_Output();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.OutputMulti <em>Output Multi</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Output Multi</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.OutputMulti
	 * @generated
	 */
	EClass getOutputMulti();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.OutputMulti#getDeviceIoID <em>Device Io ID</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Device Io ID</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.OutputMulti#getDeviceIoID()
	 * @see #getOutputMulti()
	 * @generated
	 */
	EAttribute getOutputMulti_DeviceIoID();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.pas.pmulti.pmultiModel.OutputMulti#getInput <em>Input</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Input</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.OutputMulti#getInput()
	 * @see #getOutputMulti()
	 * @generated
	 */
	EReference getOutputMulti_Input();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.FunctionBlock <em>Function Block</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Function Block</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.FunctionBlock
	 * @generated
	 */
	EClass getFunctionBlock();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.SensorBlock <em>Sensor Block</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Sensor Block</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.SensorBlock
	 * @generated
	 */
	EClass getSensorBlock();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.CompoundBlock <em>Compound Block</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Compound Block</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.CompoundBlock
	 * @generated
	 */
	EClass getCompoundBlock();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.pmulti.pmultiModel.CompoundBlock#getCbType <em>Cb Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Cb Type</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.CompoundBlock#getCbType()
	 * @see #getCompoundBlock()
	 * @generated
	 */
	EReference getCompoundBlock_CbType();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.AspectBlock <em>Aspect Block</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Aspect Block</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.AspectBlock
	 * @generated
	 */
	EClass getAspectBlock();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.pmulti.pmultiModel.AspectBlock#getAbType <em>Ab Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Ab Type</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.AspectBlock#getAbType()
	 * @see #getAspectBlock()
	 * @generated
	 */
	EReference getAspectBlock_AbType();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.IMBlockInterface <em>IM Block Interface</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>IM Block Interface</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.IMBlockInterface
	 * @generated
	 */
	EClass getIMBlockInterface();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.BlockInterface <em>Block Interface</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Block Interface</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.BlockInterface
	 * @generated
	 */
	EClass getBlockInterface();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.pmulti.pmultiModel.BlockInterface#getBlock <em>Block</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Block</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.BlockInterface#getBlock()
	 * @see #getBlockInterface()
	 * @generated
	 */
	EReference getBlockInterface_Block();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.BlockInterface#getCategory <em>Category</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Category</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.BlockInterface#getCategory()
	 * @see #getBlockInterface()
	 * @generated
	 */
	EAttribute getBlockInterface_Category();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.BlockInterface#getType <em>Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Type</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.BlockInterface#getType()
	 * @see #getBlockInterface()
	 * @generated
	 */
	EAttribute getBlockInterface_Type();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.BlockInterface#getParameterValue <em>Parameter Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Parameter Value</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.BlockInterface#getParameterValue()
	 * @see #getBlockInterface()
	 * @generated
	 */
	EAttribute getBlockInterface_ParameterValue();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.BlockInterface#isNegated <em>Negated</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Negated</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.BlockInterface#isNegated()
	 * @see #getBlockInterface()
	 * @generated
	 */
	EAttribute getBlockInterface_Negated();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.BlockInterface#getLinkAddress <em>Link Address</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Link Address</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.BlockInterface#getLinkAddress()
	 * @see #getBlockInterface()
	 * @generated
	 */
	EAttribute getBlockInterface_LinkAddress();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.BlockInterface#getParameterName <em>Parameter Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Parameter Name</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.BlockInterface#getParameterName()
	 * @see #getBlockInterface()
	 * @generated
	 */
	EAttribute getBlockInterface_ParameterName();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.BlockInterface#getMissing <em>Missing</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Missing</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.BlockInterface#getMissing()
	 * @see #getBlockInterface()
	 * @generated
	 */
	EAttribute getBlockInterface_Missing();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.InputInterface <em>Input Interface</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Input Interface</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.InputInterface
	 * @generated
	 */
	EClass getInputInterface();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.pmulti.pmultiModel.InputInterface#getConnection <em>Connection</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Connection</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.InputInterface#getConnection()
	 * @see #getInputInterface()
	 * @generated
	 */
	EReference getInputInterface_Connection();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.OutputInterface <em>Output Interface</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Output Interface</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.OutputInterface
	 * @generated
	 */
	EClass getOutputInterface();

	/**
	 * Returns the meta object for the reference list '{@link com.dravera.pas.pmulti.pmultiModel.OutputInterface#getConnections <em>Connections</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Connections</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.OutputInterface#getConnections()
	 * @see #getOutputInterface()
	 * @generated
	 */
	EReference getOutputInterface_Connections();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.ValidInterface <em>Valid Interface</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Valid Interface</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.ValidInterface
	 * @generated
	 */
	EClass getValidInterface();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.pmulti.pmultiModel.ValidInterface#getExtendsFrom <em>Extends From</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Extends From</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.ValidInterface#getExtendsFrom()
	 * @see #getValidInterface()
	 * @generated
	 */
	EReference getValidInterface_ExtendsFrom();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.ValidInputInterface <em>Valid Input Interface</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Valid Input Interface</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.ValidInputInterface
	 * @generated
	 */
	EClass getValidInputInterface();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.ValidOutputInterface <em>Valid Output Interface</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Valid Output Interface</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.ValidOutputInterface
	 * @generated
	 */
	EClass getValidOutputInterface();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.TypeInputInterface <em>Type Input Interface</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Type Input Interface</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.TypeInputInterface
	 * @generated
	 */
	EClass getTypeInputInterface();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.pmulti.pmultiModel.TypeInputInterface#getDomainObject <em>Domain Object</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Domain Object</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.TypeInputInterface#getDomainObject()
	 * @see #getTypeInputInterface()
	 * @generated
	 */
	EReference getTypeInputInterface_DomainObject();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.TypeOutputInterface <em>Type Output Interface</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Type Output Interface</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.TypeOutputInterface
	 * @generated
	 */
	EClass getTypeOutputInterface();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.pmulti.pmultiModel.TypeOutputInterface#getDomainObject <em>Domain Object</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Domain Object</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.TypeOutputInterface#getDomainObject()
	 * @see #getTypeOutputInterface()
	 * @generated
	 */
	EReference getTypeOutputInterface_DomainObject();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.VariableHolder <em>Variable Holder</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Variable Holder</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.VariableHolder
	 * @generated
	 */
	EClass getVariableHolder();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.ExtensionVariableHolder <em>Extension Variable Holder</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Extension Variable Holder</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.ExtensionVariableHolder
	 * @generated
	 */
	EClass getExtensionVariableHolder();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.InterfaceDescription <em>Interface Description</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Interface Description</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.InterfaceDescription
	 * @generated
	 */
	EClass getInterfaceDescription();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.InterfaceDescription#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.InterfaceDescription#getName()
	 * @see #getInterfaceDescription()
	 * @generated
	 */
	EAttribute getInterfaceDescription_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.InterfaceDescription#getType <em>Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Type</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.InterfaceDescription#getType()
	 * @see #getInterfaceDescription()
	 * @generated
	 */
	EAttribute getInterfaceDescription_Type();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.InterfaceDescription#getCategory <em>Category</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Category</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.InterfaceDescription#getCategory()
	 * @see #getInterfaceDescription()
	 * @generated
	 */
	EAttribute getInterfaceDescription_Category();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.InterfaceDescription#getSafetyType <em>Safety Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Safety Type</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.InterfaceDescription#getSafetyType()
	 * @see #getInterfaceDescription()
	 * @generated
	 */
	EAttribute getInterfaceDescription_SafetyType();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.InterfaceDescription#isNegated <em>Negated</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Negated</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.InterfaceDescription#isNegated()
	 * @see #getInterfaceDescription()
	 * @generated
	 */
	EAttribute getInterfaceDescription_Negated();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.InterfaceDescription#isVisible <em>Visible</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Visible</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.InterfaceDescription#isVisible()
	 * @see #getInterfaceDescription()
	 * @generated
	 */
	EAttribute getInterfaceDescription_Visible();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.InterfaceDescription#getLinkAddress <em>Link Address</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Link Address</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.InterfaceDescription#getLinkAddress()
	 * @see #getInterfaceDescription()
	 * @generated
	 */
	EAttribute getInterfaceDescription_LinkAddress();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.InterfaceDescription#getValue <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.InterfaceDescription#getValue()
	 * @see #getInterfaceDescription()
	 * @generated
	 */
	EAttribute getInterfaceDescription_Value();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.ParameterPoint <em>Parameter Point</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Parameter Point</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.ParameterPoint
	 * @generated
	 */
	EClass getParameterPoint();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.ArrayDescription <em>Array Description</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Array Description</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.ArrayDescription
	 * @generated
	 */
	EClass getArrayDescription();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.ArrayDescription#getArrayType <em>Array Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Array Type</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.ArrayDescription#getArrayType()
	 * @see #getArrayDescription()
	 * @generated
	 */
	EAttribute getArrayDescription_ArrayType();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.ArrayDescription#getLowerLimit <em>Lower Limit</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Lower Limit</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.ArrayDescription#getLowerLimit()
	 * @see #getArrayDescription()
	 * @generated
	 */
	EAttribute getArrayDescription_LowerLimit();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.ArrayDescription#getUpperLimit <em>Upper Limit</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Upper Limit</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.ArrayDescription#getUpperLimit()
	 * @see #getArrayDescription()
	 * @generated
	 */
	EAttribute getArrayDescription_UpperLimit();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.ValidDescriptor <em>Valid Descriptor</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Valid Descriptor</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.ValidDescriptor
	 * @generated
	 */
	EClass getValidDescriptor();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.pmulti.pmultiModel.ValidDescriptor#getExtendsFrom <em>Extends From</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Extends From</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.ValidDescriptor#getExtendsFrom()
	 * @see #getValidDescriptor()
	 * @generated
	 */
	EReference getValidDescriptor_ExtendsFrom();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.BlockType <em>Block Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Block Type</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.BlockType
	 * @generated
	 */
	EClass getBlockType();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.BlockType#getTypeId <em>Type Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Type Id</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.BlockType#getTypeId()
	 * @see #getBlockType()
	 * @generated
	 */
	EAttribute getBlockType_TypeId();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.BlockType#getTypeCategory <em>Type Category</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Type Category</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.BlockType#getTypeCategory()
	 * @see #getBlockType()
	 * @generated
	 */
	EAttribute getBlockType_TypeCategory();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.BlockType#getSmallIcon <em>Small Icon</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Small Icon</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.BlockType#getSmallIcon()
	 * @see #getBlockType()
	 * @generated
	 */
	EAttribute getBlockType_SmallIcon();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.BlockType#getLargeIcon <em>Large Icon</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Large Icon</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.BlockType#getLargeIcon()
	 * @see #getBlockType()
	 * @generated
	 */
	EAttribute getBlockType_LargeIcon();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.BlockType#getProjectName <em>Project Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Project Name</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.BlockType#getProjectName()
	 * @see #getBlockType()
	 * @generated
	 */
	EAttribute getBlockType_ProjectName();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.BlockType#getVersionNumber <em>Version Number</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Version Number</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.BlockType#getVersionNumber()
	 * @see #getBlockType()
	 * @generated
	 */
	EAttribute getBlockType_VersionNumber();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.BlockType#getSafetyType <em>Safety Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Safety Type</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.BlockType#getSafetyType()
	 * @see #getBlockType()
	 * @generated
	 */
	EAttribute getBlockType_SafetyType();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.BlockType#isEdited <em>Edited</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Edited</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.BlockType#isEdited()
	 * @see #getBlockType()
	 * @generated
	 */
	EAttribute getBlockType_Edited();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.BlockType#isPresentInProjectLibrary <em>Present In Project Library</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Present In Project Library</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.BlockType#isPresentInProjectLibrary()
	 * @see #getBlockType()
	 * @generated
	 */
	EAttribute getBlockType_PresentInProjectLibrary();

	/**
	 * Returns the meta object for the map '{@link com.dravera.pas.pmulti.pmultiModel.BlockType#getTypeParameters <em>Type Parameters</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the map '<em>Type Parameters</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.BlockType#getTypeParameters()
	 * @see #getBlockType()
	 * @generated
	 */
	EReference getBlockType_TypeParameters();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.GenericBlockType <em>Generic Block Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Generic Block Type</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.GenericBlockType
	 * @generated
	 */
	EClass getGenericBlockType();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.LogicBlockType <em>Logic Block Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Logic Block Type</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.LogicBlockType
	 * @generated
	 */
	EClass getLogicBlockType();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.PilzBlockType <em>Pilz Block Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Pilz Block Type</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.PilzBlockType
	 * @generated
	 */
	EClass getPilzBlockType();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.DynamicBlockType <em>Dynamic Block Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Dynamic Block Type</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.DynamicBlockType
	 * @generated
	 */
	EClass getDynamicBlockType();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.CBType <em>CB Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>CB Type</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.CBType
	 * @generated
	 */
	EClass getCBType();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.pmulti.pmultiModel.CBType#getWrappedObject <em>Wrapped Object</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Wrapped Object</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.CBType#getWrappedObject()
	 * @see #getCBType()
	 * @generated
	 */
	EReference getCBType_WrappedObject();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.IEC1131BlockType <em>IEC1131 Block Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>IEC1131 Block Type</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.IEC1131BlockType
	 * @generated
	 */
	EClass getIEC1131BlockType();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.IEC1131BlockType#getLanguage <em>Language</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Language</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.IEC1131BlockType#getLanguage()
	 * @see #getIEC1131BlockType()
	 * @generated
	 */
	EAttribute getIEC1131BlockType_Language();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.IEC1131BlockType#isPowerflowable <em>Powerflowable</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Powerflowable</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.IEC1131BlockType#isPowerflowable()
	 * @see #getIEC1131BlockType()
	 * @generated
	 */
	EAttribute getIEC1131BlockType_Powerflowable();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.AspectBlockType <em>Aspect Block Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Aspect Block Type</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.AspectBlockType
	 * @generated
	 */
	EClass getAspectBlockType();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.pmulti.pmultiModel.AspectBlockType#getDomainObject <em>Domain Object</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Domain Object</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.AspectBlockType#getDomainObject()
	 * @see #getAspectBlockType()
	 * @generated
	 */
	EReference getAspectBlockType_DomainObject();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.FunctionBlockType <em>Function Block Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Function Block Type</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.FunctionBlockType
	 * @generated
	 */
	EClass getFunctionBlockType();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.FunctionType <em>Function Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Function Type</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.FunctionType
	 * @generated
	 */
	EClass getFunctionType();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.ComponentBlockType <em>Component Block Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Component Block Type</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.ComponentBlockType
	 * @generated
	 */
	EClass getComponentBlockType();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.pas.pmulti.pmultiModel.ComponentBlockType#getWrappedObject <em>Wrapped Object</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Wrapped Object</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.ComponentBlockType#getWrappedObject()
	 * @see #getComponentBlockType()
	 * @generated
	 */
	EReference getComponentBlockType_WrappedObject();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.ComponentBlockType#isEdited <em>Edited</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Edited</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.ComponentBlockType#isEdited()
	 * @see #getComponentBlockType()
	 * @generated
	 */
	EAttribute getComponentBlockType_Edited();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.DDTDefinition <em>DDT Definition</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>DDT Definition</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.DDTDefinition
	 * @generated
	 */
	EClass getDDTDefinition();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.DDTDefinition#getDdtType <em>Ddt Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Ddt Type</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.DDTDefinition#getDdtType()
	 * @see #getDDTDefinition()
	 * @generated
	 */
	EAttribute getDDTDefinition_DdtType();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.DDTDefinition#isEdited <em>Edited</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Edited</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.DDTDefinition#isEdited()
	 * @see #getDDTDefinition()
	 * @generated
	 */
	EAttribute getDDTDefinition_Edited();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.pmulti.pmultiModel.DDTDefinition#getSubElements <em>Sub Elements</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Sub Elements</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.DDTDefinition#getSubElements()
	 * @see #getDDTDefinition()
	 * @generated
	 */
	EReference getDDTDefinition_SubElements();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.DDTSubElement <em>DDT Sub Element</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>DDT Sub Element</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.DDTSubElement
	 * @generated
	 */
	EClass getDDTSubElement();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.DDTSubElement#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.DDTSubElement#getName()
	 * @see #getDDTSubElement()
	 * @generated
	 */
	EAttribute getDDTSubElement_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.DDTSubElement#getDataType <em>Data Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Data Type</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.DDTSubElement#getDataType()
	 * @see #getDDTSubElement()
	 * @generated
	 */
	EAttribute getDDTSubElement_DataType();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.DDTSubElement#isInError <em>In Error</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>In Error</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.DDTSubElement#isInError()
	 * @see #getDDTSubElement()
	 * @generated
	 */
	EAttribute getDDTSubElement_InError();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.BuildResourcesContainer <em>Build Resources Container</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Build Resources Container</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.BuildResourcesContainer
	 * @generated
	 */
	EClass getBuildResourcesContainer();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.BlockInstance <em>Block Instance</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Block Instance</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.BlockInstance
	 * @generated
	 */
	EClass getBlockInstance();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.pmulti.pmultiModel.BlockInstance#getAbstractBlock <em>Abstract Block</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Abstract Block</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.BlockInstance#getAbstractBlock()
	 * @see #getBlockInstance()
	 * @generated
	 */
	EReference getBlockInstance_AbstractBlock();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.BlockInstance#getExecutionSeqNum <em>Execution Seq Num</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Execution Seq Num</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.BlockInstance#getExecutionSeqNum()
	 * @see #getBlockInstance()
	 * @generated
	 */
	EAttribute getBlockInstance_ExecutionSeqNum();

	/**
	 * Returns the meta object for the container reference '{@link com.dravera.pas.pmulti.pmultiModel.BlockInstance#getParentInstance <em>Parent Instance</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the container reference '<em>Parent Instance</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.BlockInstance#getParentInstance()
	 * @see #getBlockInstance()
	 * @generated
	 */
	EReference getBlockInstance_ParentInstance();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.pmulti.pmultiModel.BlockInstance#getChildInstances <em>Child Instances</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Child Instances</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.BlockInstance#getChildInstances()
	 * @see #getBlockInstance()
	 * @generated
	 */
	EReference getBlockInstance_ChildInstances();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.pmulti.pmultiModel.BlockInstance#getInterfaceInstances <em>Interface Instances</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Interface Instances</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.BlockInstance#getInterfaceInstances()
	 * @see #getBlockInstance()
	 * @generated
	 */
	EReference getBlockInstance_InterfaceInstances();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance <em>Block Interface Instance</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Block Interface Instance</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance
	 * @generated
	 */
	EClass getBlockInterfaceInstance();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance#getBlockInterface <em>Block Interface</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Block Interface</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance#getBlockInterface()
	 * @see #getBlockInterfaceInstance()
	 * @generated
	 */
	EReference getBlockInterfaceInstance_BlockInterface();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance#getTypeRef <em>Type Ref</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Type Ref</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance#getTypeRef()
	 * @see #getBlockInterfaceInstance()
	 * @generated
	 */
	EReference getBlockInterfaceInstance_TypeRef();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance#getParametervalue <em>Parametervalue</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Parametervalue</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance#getParametervalue()
	 * @see #getBlockInterfaceInstance()
	 * @generated
	 */
	EAttribute getBlockInterfaceInstance_Parametervalue();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance#getConnection <em>Connection</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Connection</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance#getConnection()
	 * @see #getBlockInterfaceInstance()
	 * @generated
	 */
	EReference getBlockInterfaceInstance_Connection();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstanceExtension <em>Block Interface Instance Extension</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Block Interface Instance Extension</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstanceExtension
	 * @generated
	 */
	EClass getBlockInterfaceInstanceExtension();

	/**
	 * Returns the meta object for enum '{@link com.dravera.pas.pmulti.pmultiModel.InterfaceCategory <em>Interface Category</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Interface Category</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.InterfaceCategory
	 * @generated
	 */
	EEnum getInterfaceCategory();

	/**
	 * Returns the meta object for enum '{@link com.dravera.pas.pmulti.pmultiModel.DDTType <em>DDT Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>DDT Type</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.DDTType
	 * @generated
	 */
	EEnum getDDTType();

	/**
	 * Returns the meta object for enum '{@link com.dravera.pas.pmulti.pmultiModel.ProtectionStatus <em>Protection Status</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Protection Status</em>'.
	 * @see com.dravera.pas.pmulti.pmultiModel.ProtectionStatus
	 * @generated
	 */
	EEnum getProtectionStatus();

	/**
	 * Returns the meta object for data type '{@link com.dravera.pas.platform.logicaladdress.model.Link <em>Link</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Link</em>'.
	 * @see com.dravera.pas.platform.logicaladdress.model.Link
	 * @model instanceClass="com.dravera.pas.platform.logicaladdress.model.Link" serializeable="false"
	 * @generated
	 */
	EDataType getLink();

	/**
	 * Returns the meta object for data type '{@link com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode <em>Instance Tree Node</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Instance Tree Node</em>'.
	 * @see com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode
	 * @model instanceClass="com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode" serializeable="false"
	 * @generated
	 */
	EDataType getInstanceTreeNode();

	/**
	 * Returns the meta object for data type '{@link java.util.List <em>TBlock Instance List</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for data type '<em>TBlock Instance List</em>'.
	 * @see java.util.List
	 * @model instanceClass="java.util.List&lt;com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance&gt;" serializeable="false"
	 * @generated
	 */
	EDataType getTBlockInstanceList();

	/**
	 * Returns the meta object for data type '{@link java.util.List <em>Abstract Block List</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Abstract Block List</em>'.
	 * @see java.util.List
	 * @model instanceClass="java.util.List&lt;com.dravera.pas.pmulti.pmultiModel.AbstractBlock&gt;" serializeable="false"
	 * @generated
	 */
	EDataType getAbstractBlockList();

	/**
	 * Returns the meta object for data type '{@link java.util.List <em>Connection List</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Connection List</em>'.
	 * @see java.util.List
	 * @model instanceClass="java.util.List&lt;com.dravera.pas.pmulti.pmultiModel.Connection&gt;" serializeable="false"
	 * @generated
	 */
	EDataType getConnectionList();

	/**
	 * Returns the meta object for data type '{@link java.util.Map <em>String Map</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for data type '<em>String Map</em>'.
	 * @see java.util.Map
	 * @model instanceClass="java.util.Map&lt;java.lang.String, java.lang.String&gt;" serializeable="false"
	 * @generated
	 */
	EDataType getStringMap();

	/**
	 * Returns the meta object for data type '{@link com.dravera.pas.iec1131.model.POU <em>POU</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for data type '<em>POU</em>'.
	 * @see com.dravera.pas.iec1131.model.POU
	 * @model instanceClass="com.dravera.pas.iec1131.model.POU" serializeable="false"
	 * @generated
	 */
	EDataType getPOU();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	PmultiFactory getPmultiFactory();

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
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.PasMultiProgramImpl <em>Pas Multi Program</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PasMultiProgramImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getPasMultiProgram()
		 * @generated
		 */
		EClass PAS_MULTI_PROGRAM = eINSTANCE.getPasMultiProgram();

		/**
		 * The meta object literal for the '<em><b>Programs Container</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAS_MULTI_PROGRAM__PROGRAMS_CONTAINER = eINSTANCE.getPasMultiProgram_ProgramsContainer();

		/**
		 * The meta object literal for the '<em><b>Component Block Types Container</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAS_MULTI_PROGRAM__COMPONENT_BLOCK_TYPES_CONTAINER = eINSTANCE.getPasMultiProgram_ComponentBlockTypesContainer();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.ProgramsContainerImpl <em>Programs Container</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.ProgramsContainerImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getProgramsContainer()
		 * @generated
		 */
		EClass PROGRAMS_CONTAINER = eINSTANCE.getProgramsContainer();

		/**
		 * The meta object literal for the '<em><b>Page Definitions</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PROGRAMS_CONTAINER__PAGE_DEFINITIONS = eINSTANCE.getProgramsContainer_PageDefinitions();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.ComponentBlockTypesContainerImpl <em>Component Block Types Container</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.ComponentBlockTypesContainerImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getComponentBlockTypesContainer()
		 * @generated
		 */
		EClass COMPONENT_BLOCK_TYPES_CONTAINER = eINSTANCE.getComponentBlockTypesContainer();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.PageDefinitionImpl <em>Page Definition</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PageDefinitionImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getPageDefinition()
		 * @generated
		 */
		EClass PAGE_DEFINITION = eINSTANCE.getPageDefinition();

		/**
		 * The meta object literal for the '<em><b>Page</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAGE_DEFINITION__PAGE = eINSTANCE.getPageDefinition_Page();

		/**
		 * The meta object literal for the '<em><b>Page Definition Type</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAGE_DEFINITION__PAGE_DEFINITION_TYPE = eINSTANCE.getPageDefinition_PageDefinitionType();

		/**
		 * The meta object literal for the '<em><b>Programs Container</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAGE_DEFINITION__PROGRAMS_CONTAINER = eINSTANCE.getPageDefinition_ProgramsContainer();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.PageDefinitionTypeImpl <em>Page Definition Type</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PageDefinitionTypeImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getPageDefinitionType()
		 * @generated
		 */
		EClass PAGE_DEFINITION_TYPE = eINSTANCE.getPageDefinitionType();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.MultiProtectionPropertyImpl <em>Multi Protection Property</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.MultiProtectionPropertyImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getMultiProtectionProperty()
		 * @generated
		 */
		EClass MULTI_PROTECTION_PROPERTY = eINSTANCE.getMultiProtectionProperty();

		/**
		 * The meta object literal for the '<em><b>Protection Status</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute MULTI_PROTECTION_PROPERTY__PROTECTION_STATUS = eINSTANCE.getMultiProtectionProperty_ProtectionStatus();

		/**
		 * The meta object literal for the '<em><b>Protected By</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute MULTI_PROTECTION_PROPERTY__PROTECTED_BY = eINSTANCE.getMultiProtectionProperty_ProtectedBy();

		/**
		 * The meta object literal for the '<em><b>Protected On Date</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute MULTI_PROTECTION_PROPERTY__PROTECTED_ON_DATE = eINSTANCE.getMultiProtectionProperty_ProtectedOnDate();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.PageImpl <em>Page</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PageImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getPage()
		 * @generated
		 */
		EClass PAGE = eINSTANCE.getPage();

		/**
		 * The meta object literal for the '<em><b>Function Block Containers</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAGE__FUNCTION_BLOCK_CONTAINERS = eINSTANCE.getPage_FunctionBlockContainers();

		/**
		 * The meta object literal for the '<em><b>Input Containers</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAGE__INPUT_CONTAINERS = eINSTANCE.getPage_InputContainers();

		/**
		 * The meta object literal for the '<em><b>Output Containers</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAGE__OUTPUT_CONTAINERS = eINSTANCE.getPage_OutputContainers();

		/**
		 * The meta object literal for the '<em><b>Connections</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAGE__CONNECTIONS = eINSTANCE.getPage_Connections();

		/**
		 * The meta object literal for the '<em><b>Cb Type</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAGE__CB_TYPE = eINSTANCE.getPage_CbType();

		/**
		 * The meta object literal for the '<em><b>Block Position Map</b></em>' map feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAGE__BLOCK_POSITION_MAP = eINSTANCE.getPage_BlockPositionMap();

		/**
		 * The meta object literal for the '<em><b>Input Map</b></em>' map feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAGE__INPUT_MAP = eINSTANCE.getPage_InputMap();

		/**
		 * The meta object literal for the '<em><b>Output Map</b></em>' map feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAGE__OUTPUT_MAP = eINSTANCE.getPage_OutputMap();

		/**
		 * The meta object literal for the '<em><b>Multi Protection Property</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAGE__MULTI_PROTECTION_PROPERTY = eINSTANCE.getPage_MultiProtectionProperty();

		/**
		 * The meta object literal for the '<em><b>Rows</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAGE__ROWS = eINSTANCE.getPage_Rows();

		/**
		 * The meta object literal for the '<em><b>Columns</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAGE__COLUMNS = eINSTANCE.getPage_Columns();

		/**
		 * The meta object literal for the '<em><b>Zoom</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAGE__ZOOM = eINSTANCE.getPage_Zoom();

		/**
		 * The meta object literal for the '<em><b>Width Between Columns</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAGE__WIDTH_BETWEEN_COLUMNS = eINSTANCE.getPage_WidthBetweenColumns();

		/**
		 * The meta object literal for the '<em><b>Reviewer Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAGE__REVIEWER_NAME = eINSTANCE.getPage_ReviewerName();

		/**
		 * The meta object literal for the '<em><b>Review Date</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAGE__REVIEW_DATE = eINSTANCE.getPage_ReviewDate();

		/**
		 * The meta object literal for the '<em><b>Ispregraduatededitor</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAGE__ISPREGRADUATEDEDITOR = eINSTANCE.getPage_Ispregraduatededitor();

		/**
		 * The meta object literal for the '<em><b>Powerflow Page</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAGE__POWERFLOW_PAGE = eINSTANCE.getPage_PowerflowPage();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.StringToAbstractBlockMapImpl <em>String To Abstract Block Map</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.StringToAbstractBlockMapImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getStringToAbstractBlockMap()
		 * @generated
		 */
		EClass STRING_TO_ABSTRACT_BLOCK_MAP = eINSTANCE.getStringToAbstractBlockMap();

		/**
		 * The meta object literal for the '<em><b>Key</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute STRING_TO_ABSTRACT_BLOCK_MAP__KEY = eINSTANCE.getStringToAbstractBlockMap_Key();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference STRING_TO_ABSTRACT_BLOCK_MAP__VALUE = eINSTANCE.getStringToAbstractBlockMap_Value();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.EIntegerToAbstractBlockMapImpl <em>EInteger To Abstract Block Map</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.EIntegerToAbstractBlockMapImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getEIntegerToAbstractBlockMap()
		 * @generated
		 */
		EClass EINTEGER_TO_ABSTRACT_BLOCK_MAP = eINSTANCE.getEIntegerToAbstractBlockMap();

		/**
		 * The meta object literal for the '<em><b>Key</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute EINTEGER_TO_ABSTRACT_BLOCK_MAP__KEY = eINSTANCE.getEIntegerToAbstractBlockMap_Key();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference EINTEGER_TO_ABSTRACT_BLOCK_MAP__VALUE = eINSTANCE.getEIntegerToAbstractBlockMap_Value();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.GridPositionImpl <em>Grid Position</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.GridPositionImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getGridPosition()
		 * @generated
		 */
		EClass GRID_POSITION = eINSTANCE.getGridPosition();

		/**
		 * The meta object literal for the '<em><b>X</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute GRID_POSITION__X = eINSTANCE.getGridPosition_X();

		/**
		 * The meta object literal for the '<em><b>Y</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute GRID_POSITION__Y = eINSTANCE.getGridPosition_Y();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.AbstractContainerImpl <em>Abstract Container</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.AbstractContainerImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getAbstractContainer()
		 * @generated
		 */
		EClass ABSTRACT_CONTAINER = eINSTANCE.getAbstractContainer();

		/**
		 * The meta object literal for the '<em><b>Block</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ABSTRACT_CONTAINER__BLOCK = eINSTANCE.getAbstractContainer_Block();

		/**
		 * The meta object literal for the '<em><b>Page</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ABSTRACT_CONTAINER__PAGE = eINSTANCE.getAbstractContainer_Page();

		/**
		 * The meta object literal for the '<em><b>Grid Position</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ABSTRACT_CONTAINER__GRID_POSITION = eINSTANCE.getAbstractContainer_GridPosition();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.FunctionBlockContainerImpl <em>Function Block Container</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.FunctionBlockContainerImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getFunctionBlockContainer()
		 * @generated
		 */
		EClass FUNCTION_BLOCK_CONTAINER = eINSTANCE.getFunctionBlockContainer();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.LadderContainerImpl <em>Ladder Container</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.LadderContainerImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getLadderContainer()
		 * @generated
		 */
		EClass LADDER_CONTAINER = eINSTANCE.getLadderContainer();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.InputContainerImpl <em>Input Container</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.InputContainerImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getInputContainer()
		 * @generated
		 */
		EClass INPUT_CONTAINER = eINSTANCE.getInputContainer();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.OutputContainerImpl <em>Output Container</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.OutputContainerImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getOutputContainer()
		 * @generated
		 */
		EClass OUTPUT_CONTAINER = eINSTANCE.getOutputContainer();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.ConnectionImpl <em>Connection</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.ConnectionImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getConnection()
		 * @generated
		 */
		EClass CONNECTION = eINSTANCE.getConnection();

		/**
		 * The meta object literal for the '<em><b>Left</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CONNECTION__LEFT = eINSTANCE.getConnection_Left();

		/**
		 * The meta object literal for the '<em><b>Right</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CONNECTION__RIGHT = eINSTANCE.getConnection_Right();

		/**
		 * The meta object literal for the '<em><b>Output Interface</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CONNECTION__OUTPUT_INTERFACE = eINSTANCE.getConnection_OutputInterface();

		/**
		 * The meta object literal for the '<em><b>Input Interface</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CONNECTION__INPUT_INTERFACE = eINSTANCE.getConnection_InputInterface();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.IMBlockImpl <em>IM Block</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.IMBlockImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getIMBlock()
		 * @generated
		 */
		EClass IM_BLOCK = eINSTANCE.getIMBlock();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.IBlockParams <em>IBlock Params</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.IBlockParams
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getIBlockParams()
		 * @generated
		 */
		EClass IBLOCK_PARAMS = eINSTANCE.getIBlockParams();

		/**
		 * The meta object literal for the '<em><b>Input Params</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference IBLOCK_PARAMS__INPUT_PARAMS = eINSTANCE.getIBlockParams_InputParams();

		/**
		 * The meta object literal for the '<em><b>Output Params</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference IBLOCK_PARAMS__OUTPUT_PARAMS = eINSTANCE.getIBlockParams_OutputParams();

		/**
		 * The meta object literal for the '<em><b>Input Parameter Points</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference IBLOCK_PARAMS__INPUT_PARAMETER_POINTS = eINSTANCE.getIBlockParams_InputParameterPoints();

		/**
		 * The meta object literal for the '<em><b>Diagnostics</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference IBLOCK_PARAMS__DIAGNOSTICS = eINSTANCE.getIBlockParams_Diagnostics();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.AbstractBlockImpl <em>Abstract Block</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.AbstractBlockImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getAbstractBlock()
		 * @generated
		 */
		EClass ABSTRACT_BLOCK = eINSTANCE.getAbstractBlock();

		/**
		 * The meta object literal for the '<em><b>Image</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ABSTRACT_BLOCK__IMAGE = eINSTANCE.getAbstractBlock_Image();

		/**
		 * The meta object literal for the '<em><b>Implementation</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ABSTRACT_BLOCK__IMPLEMENTATION = eINSTANCE.getAbstractBlock_Implementation();

		/**
		 * The meta object literal for the '<em><b>Input Interfaces</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ABSTRACT_BLOCK__INPUT_INTERFACES = eINSTANCE.getAbstractBlock_InputInterfaces();

		/**
		 * The meta object literal for the '<em><b>Output Interfaces</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ABSTRACT_BLOCK__OUTPUT_INTERFACES = eINSTANCE.getAbstractBlock_OutputInterfaces();

		/**
		 * The meta object literal for the '<em><b>Equip Id</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ABSTRACT_BLOCK__EQUIP_ID = eINSTANCE.getAbstractBlock_EquipId();

		/**
		 * The meta object literal for the '<em><b>Location Description</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ABSTRACT_BLOCK__LOCATION_DESCRIPTION = eINSTANCE.getAbstractBlock_LocationDescription();

		/**
		 * The meta object literal for the '<em><b>Required Containers</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ABSTRACT_BLOCK__REQUIRED_CONTAINERS = eINSTANCE.getAbstractBlock_RequiredContainers();

		/**
		 * The meta object literal for the '<em><b>Block Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ABSTRACT_BLOCK__BLOCK_TYPE = eINSTANCE.getAbstractBlock_BlockType();

		/**
		 * The meta object literal for the '<em><b>Parameters</b></em>' map feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ABSTRACT_BLOCK__PARAMETERS = eINSTANCE.getAbstractBlock_Parameters();

		/**
		 * The meta object literal for the '<em><b>Type</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ABSTRACT_BLOCK__TYPE = eINSTANCE.getAbstractBlock_Type();

		/**
		 * The meta object literal for the '<em><b>Type Id</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ABSTRACT_BLOCK__TYPE_ID = eINSTANCE.getAbstractBlock_TypeId();

		/**
		 * The meta object literal for the '<em><b>Type Category</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ABSTRACT_BLOCK__TYPE_CATEGORY = eINSTANCE.getAbstractBlock_TypeCategory();

		/**
		 * The meta object literal for the '<em><b>Safety</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ABSTRACT_BLOCK__SAFETY = eINSTANCE.getAbstractBlock_Safety();

		/**
		 * The meta object literal for the '<em><b>Edited</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ABSTRACT_BLOCK__EDITED = eINSTANCE.getAbstractBlock_Edited();

		/**
		 * The meta object literal for the '<em><b>Outputsedited</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ABSTRACT_BLOCK__OUTPUTSEDITED = eINSTANCE.getAbstractBlock_Outputsedited();

		/**
		 * The meta object literal for the '<em><b>Inputsedited</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ABSTRACT_BLOCK__INPUTSEDITED = eINSTANCE.getAbstractBlock_Inputsedited();

		/**
		 * The meta object literal for the '<em><b>Hidden</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ABSTRACT_BLOCK__HIDDEN = eINSTANCE.getAbstractBlock_Hidden();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.AbstractLadderBlockImpl <em>Abstract Ladder Block</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.AbstractLadderBlockImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getAbstractLadderBlock()
		 * @generated
		 */
		EClass ABSTRACT_LADDER_BLOCK = eINSTANCE.getAbstractLadderBlock();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.InputMultiImpl <em>Input Multi</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.InputMultiImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getInputMulti()
		 * @generated
		 */
		EClass INPUT_MULTI = eINSTANCE.getInputMulti();

		/**
		 * The meta object literal for the '<em><b>Device Io ID</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute INPUT_MULTI__DEVICE_IO_ID = eINSTANCE.getInputMulti_DeviceIoID();

		/**
		 * The meta object literal for the '<em><b>Output</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference INPUT_MULTI__OUTPUT = eINSTANCE.getInputMulti_Output();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.OutputMultiImpl <em>Output Multi</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.OutputMultiImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getOutputMulti()
		 * @generated
		 */
		EClass OUTPUT_MULTI = eINSTANCE.getOutputMulti();

		/**
		 * The meta object literal for the '<em><b>Device Io ID</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute OUTPUT_MULTI__DEVICE_IO_ID = eINSTANCE.getOutputMulti_DeviceIoID();

		/**
		 * The meta object literal for the '<em><b>Input</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference OUTPUT_MULTI__INPUT = eINSTANCE.getOutputMulti_Input();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.FunctionBlockImpl <em>Function Block</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.FunctionBlockImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getFunctionBlock()
		 * @generated
		 */
		EClass FUNCTION_BLOCK = eINSTANCE.getFunctionBlock();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.SensorBlockImpl <em>Sensor Block</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.SensorBlockImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getSensorBlock()
		 * @generated
		 */
		EClass SENSOR_BLOCK = eINSTANCE.getSensorBlock();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.CompoundBlockImpl <em>Compound Block</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.CompoundBlockImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getCompoundBlock()
		 * @generated
		 */
		EClass COMPOUND_BLOCK = eINSTANCE.getCompoundBlock();

		/**
		 * The meta object literal for the '<em><b>Cb Type</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference COMPOUND_BLOCK__CB_TYPE = eINSTANCE.getCompoundBlock_CbType();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.AspectBlockImpl <em>Aspect Block</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.AspectBlockImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getAspectBlock()
		 * @generated
		 */
		EClass ASPECT_BLOCK = eINSTANCE.getAspectBlock();

		/**
		 * The meta object literal for the '<em><b>Ab Type</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ASPECT_BLOCK__AB_TYPE = eINSTANCE.getAspectBlock_AbType();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.IMBlockInterfaceImpl <em>IM Block Interface</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.IMBlockInterfaceImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getIMBlockInterface()
		 * @generated
		 */
		EClass IM_BLOCK_INTERFACE = eINSTANCE.getIMBlockInterface();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceImpl <em>Block Interface</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getBlockInterface()
		 * @generated
		 */
		EClass BLOCK_INTERFACE = eINSTANCE.getBlockInterface();

		/**
		 * The meta object literal for the '<em><b>Block</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference BLOCK_INTERFACE__BLOCK = eINSTANCE.getBlockInterface_Block();

		/**
		 * The meta object literal for the '<em><b>Category</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute BLOCK_INTERFACE__CATEGORY = eINSTANCE.getBlockInterface_Category();

		/**
		 * The meta object literal for the '<em><b>Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute BLOCK_INTERFACE__TYPE = eINSTANCE.getBlockInterface_Type();

		/**
		 * The meta object literal for the '<em><b>Parameter Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute BLOCK_INTERFACE__PARAMETER_VALUE = eINSTANCE.getBlockInterface_ParameterValue();

		/**
		 * The meta object literal for the '<em><b>Negated</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute BLOCK_INTERFACE__NEGATED = eINSTANCE.getBlockInterface_Negated();

		/**
		 * The meta object literal for the '<em><b>Link Address</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute BLOCK_INTERFACE__LINK_ADDRESS = eINSTANCE.getBlockInterface_LinkAddress();

		/**
		 * The meta object literal for the '<em><b>Parameter Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute BLOCK_INTERFACE__PARAMETER_NAME = eINSTANCE.getBlockInterface_ParameterName();

		/**
		 * The meta object literal for the '<em><b>Missing</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute BLOCK_INTERFACE__MISSING = eINSTANCE.getBlockInterface_Missing();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.InputInterfaceImpl <em>Input Interface</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.InputInterfaceImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getInputInterface()
		 * @generated
		 */
		EClass INPUT_INTERFACE = eINSTANCE.getInputInterface();

		/**
		 * The meta object literal for the '<em><b>Connection</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference INPUT_INTERFACE__CONNECTION = eINSTANCE.getInputInterface_Connection();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.OutputInterfaceImpl <em>Output Interface</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.OutputInterfaceImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getOutputInterface()
		 * @generated
		 */
		EClass OUTPUT_INTERFACE = eINSTANCE.getOutputInterface();

		/**
		 * The meta object literal for the '<em><b>Connections</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference OUTPUT_INTERFACE__CONNECTIONS = eINSTANCE.getOutputInterface_Connections();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.ValidInterface <em>Valid Interface</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.ValidInterface
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getValidInterface()
		 * @generated
		 */
		EClass VALID_INTERFACE = eINSTANCE.getValidInterface();

		/**
		 * The meta object literal for the '<em><b>Extends From</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference VALID_INTERFACE__EXTENDS_FROM = eINSTANCE.getValidInterface_ExtendsFrom();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.ValidInputInterfaceImpl <em>Valid Input Interface</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.ValidInputInterfaceImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getValidInputInterface()
		 * @generated
		 */
		EClass VALID_INPUT_INTERFACE = eINSTANCE.getValidInputInterface();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.ValidOutputInterfaceImpl <em>Valid Output Interface</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.ValidOutputInterfaceImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getValidOutputInterface()
		 * @generated
		 */
		EClass VALID_OUTPUT_INTERFACE = eINSTANCE.getValidOutputInterface();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.TypeInputInterfaceImpl <em>Type Input Interface</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.TypeInputInterfaceImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getTypeInputInterface()
		 * @generated
		 */
		EClass TYPE_INPUT_INTERFACE = eINSTANCE.getTypeInputInterface();

		/**
		 * The meta object literal for the '<em><b>Domain Object</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference TYPE_INPUT_INTERFACE__DOMAIN_OBJECT = eINSTANCE.getTypeInputInterface_DomainObject();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.TypeOutputInterfaceImpl <em>Type Output Interface</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.TypeOutputInterfaceImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getTypeOutputInterface()
		 * @generated
		 */
		EClass TYPE_OUTPUT_INTERFACE = eINSTANCE.getTypeOutputInterface();

		/**
		 * The meta object literal for the '<em><b>Domain Object</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference TYPE_OUTPUT_INTERFACE__DOMAIN_OBJECT = eINSTANCE.getTypeOutputInterface_DomainObject();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.VariableHolderImpl <em>Variable Holder</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.VariableHolderImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getVariableHolder()
		 * @generated
		 */
		EClass VARIABLE_HOLDER = eINSTANCE.getVariableHolder();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.ExtensionVariableHolderImpl <em>Extension Variable Holder</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.ExtensionVariableHolderImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getExtensionVariableHolder()
		 * @generated
		 */
		EClass EXTENSION_VARIABLE_HOLDER = eINSTANCE.getExtensionVariableHolder();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.InterfaceDescriptionImpl <em>Interface Description</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.InterfaceDescriptionImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getInterfaceDescription()
		 * @generated
		 */
		EClass INTERFACE_DESCRIPTION = eINSTANCE.getInterfaceDescription();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute INTERFACE_DESCRIPTION__NAME = eINSTANCE.getInterfaceDescription_Name();

		/**
		 * The meta object literal for the '<em><b>Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute INTERFACE_DESCRIPTION__TYPE = eINSTANCE.getInterfaceDescription_Type();

		/**
		 * The meta object literal for the '<em><b>Category</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute INTERFACE_DESCRIPTION__CATEGORY = eINSTANCE.getInterfaceDescription_Category();

		/**
		 * The meta object literal for the '<em><b>Safety Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute INTERFACE_DESCRIPTION__SAFETY_TYPE = eINSTANCE.getInterfaceDescription_SafetyType();

		/**
		 * The meta object literal for the '<em><b>Negated</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute INTERFACE_DESCRIPTION__NEGATED = eINSTANCE.getInterfaceDescription_Negated();

		/**
		 * The meta object literal for the '<em><b>Visible</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute INTERFACE_DESCRIPTION__VISIBLE = eINSTANCE.getInterfaceDescription_Visible();

		/**
		 * The meta object literal for the '<em><b>Link Address</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute INTERFACE_DESCRIPTION__LINK_ADDRESS = eINSTANCE.getInterfaceDescription_LinkAddress();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute INTERFACE_DESCRIPTION__VALUE = eINSTANCE.getInterfaceDescription_Value();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.ParameterPointImpl <em>Parameter Point</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.ParameterPointImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getParameterPoint()
		 * @generated
		 */
		EClass PARAMETER_POINT = eINSTANCE.getParameterPoint();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.ArrayDescriptionImpl <em>Array Description</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.ArrayDescriptionImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getArrayDescription()
		 * @generated
		 */
		EClass ARRAY_DESCRIPTION = eINSTANCE.getArrayDescription();

		/**
		 * The meta object literal for the '<em><b>Array Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARRAY_DESCRIPTION__ARRAY_TYPE = eINSTANCE.getArrayDescription_ArrayType();

		/**
		 * The meta object literal for the '<em><b>Lower Limit</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARRAY_DESCRIPTION__LOWER_LIMIT = eINSTANCE.getArrayDescription_LowerLimit();

		/**
		 * The meta object literal for the '<em><b>Upper Limit</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARRAY_DESCRIPTION__UPPER_LIMIT = eINSTANCE.getArrayDescription_UpperLimit();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.ValidDescriptorImpl <em>Valid Descriptor</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.ValidDescriptorImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getValidDescriptor()
		 * @generated
		 */
		EClass VALID_DESCRIPTOR = eINSTANCE.getValidDescriptor();

		/**
		 * The meta object literal for the '<em><b>Extends From</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference VALID_DESCRIPTOR__EXTENDS_FROM = eINSTANCE.getValidDescriptor_ExtendsFrom();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockTypeImpl <em>Block Type</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.BlockTypeImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getBlockType()
		 * @generated
		 */
		EClass BLOCK_TYPE = eINSTANCE.getBlockType();

		/**
		 * The meta object literal for the '<em><b>Type Id</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute BLOCK_TYPE__TYPE_ID = eINSTANCE.getBlockType_TypeId();

		/**
		 * The meta object literal for the '<em><b>Type Category</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute BLOCK_TYPE__TYPE_CATEGORY = eINSTANCE.getBlockType_TypeCategory();

		/**
		 * The meta object literal for the '<em><b>Small Icon</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute BLOCK_TYPE__SMALL_ICON = eINSTANCE.getBlockType_SmallIcon();

		/**
		 * The meta object literal for the '<em><b>Large Icon</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute BLOCK_TYPE__LARGE_ICON = eINSTANCE.getBlockType_LargeIcon();

		/**
		 * The meta object literal for the '<em><b>Project Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute BLOCK_TYPE__PROJECT_NAME = eINSTANCE.getBlockType_ProjectName();

		/**
		 * The meta object literal for the '<em><b>Version Number</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute BLOCK_TYPE__VERSION_NUMBER = eINSTANCE.getBlockType_VersionNumber();

		/**
		 * The meta object literal for the '<em><b>Safety Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute BLOCK_TYPE__SAFETY_TYPE = eINSTANCE.getBlockType_SafetyType();

		/**
		 * The meta object literal for the '<em><b>Edited</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute BLOCK_TYPE__EDITED = eINSTANCE.getBlockType_Edited();

		/**
		 * The meta object literal for the '<em><b>Present In Project Library</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute BLOCK_TYPE__PRESENT_IN_PROJECT_LIBRARY = eINSTANCE.getBlockType_PresentInProjectLibrary();

		/**
		 * The meta object literal for the '<em><b>Type Parameters</b></em>' map feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference BLOCK_TYPE__TYPE_PARAMETERS = eINSTANCE.getBlockType_TypeParameters();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.GenericBlockTypeImpl <em>Generic Block Type</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.GenericBlockTypeImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getGenericBlockType()
		 * @generated
		 */
		EClass GENERIC_BLOCK_TYPE = eINSTANCE.getGenericBlockType();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.LogicBlockTypeImpl <em>Logic Block Type</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.LogicBlockTypeImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getLogicBlockType()
		 * @generated
		 */
		EClass LOGIC_BLOCK_TYPE = eINSTANCE.getLogicBlockType();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.PilzBlockTypeImpl <em>Pilz Block Type</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PilzBlockTypeImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getPilzBlockType()
		 * @generated
		 */
		EClass PILZ_BLOCK_TYPE = eINSTANCE.getPilzBlockType();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.DynamicBlockTypeImpl <em>Dynamic Block Type</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.DynamicBlockTypeImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getDynamicBlockType()
		 * @generated
		 */
		EClass DYNAMIC_BLOCK_TYPE = eINSTANCE.getDynamicBlockType();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.CBTypeImpl <em>CB Type</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.CBTypeImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getCBType()
		 * @generated
		 */
		EClass CB_TYPE = eINSTANCE.getCBType();

		/**
		 * The meta object literal for the '<em><b>Wrapped Object</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CB_TYPE__WRAPPED_OBJECT = eINSTANCE.getCBType_WrappedObject();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.IEC1131BlockTypeImpl <em>IEC1131 Block Type</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.IEC1131BlockTypeImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getIEC1131BlockType()
		 * @generated
		 */
		EClass IEC1131_BLOCK_TYPE = eINSTANCE.getIEC1131BlockType();

		/**
		 * The meta object literal for the '<em><b>Language</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute IEC1131_BLOCK_TYPE__LANGUAGE = eINSTANCE.getIEC1131BlockType_Language();

		/**
		 * The meta object literal for the '<em><b>Powerflowable</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute IEC1131_BLOCK_TYPE__POWERFLOWABLE = eINSTANCE.getIEC1131BlockType_Powerflowable();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.AspectBlockTypeImpl <em>Aspect Block Type</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.AspectBlockTypeImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getAspectBlockType()
		 * @generated
		 */
		EClass ASPECT_BLOCK_TYPE = eINSTANCE.getAspectBlockType();

		/**
		 * The meta object literal for the '<em><b>Domain Object</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ASPECT_BLOCK_TYPE__DOMAIN_OBJECT = eINSTANCE.getAspectBlockType_DomainObject();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.FunctionBlockTypeImpl <em>Function Block Type</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.FunctionBlockTypeImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getFunctionBlockType()
		 * @generated
		 */
		EClass FUNCTION_BLOCK_TYPE = eINSTANCE.getFunctionBlockType();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.FunctionTypeImpl <em>Function Type</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.FunctionTypeImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getFunctionType()
		 * @generated
		 */
		EClass FUNCTION_TYPE = eINSTANCE.getFunctionType();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.ComponentBlockTypeImpl <em>Component Block Type</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.ComponentBlockTypeImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getComponentBlockType()
		 * @generated
		 */
		EClass COMPONENT_BLOCK_TYPE = eINSTANCE.getComponentBlockType();

		/**
		 * The meta object literal for the '<em><b>Wrapped Object</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference COMPONENT_BLOCK_TYPE__WRAPPED_OBJECT = eINSTANCE.getComponentBlockType_WrappedObject();

		/**
		 * The meta object literal for the '<em><b>Edited</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute COMPONENT_BLOCK_TYPE__EDITED = eINSTANCE.getComponentBlockType_Edited();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.DDTDefinitionImpl <em>DDT Definition</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.DDTDefinitionImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getDDTDefinition()
		 * @generated
		 */
		EClass DDT_DEFINITION = eINSTANCE.getDDTDefinition();

		/**
		 * The meta object literal for the '<em><b>Ddt Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DDT_DEFINITION__DDT_TYPE = eINSTANCE.getDDTDefinition_DdtType();

		/**
		 * The meta object literal for the '<em><b>Edited</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DDT_DEFINITION__EDITED = eINSTANCE.getDDTDefinition_Edited();

		/**
		 * The meta object literal for the '<em><b>Sub Elements</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference DDT_DEFINITION__SUB_ELEMENTS = eINSTANCE.getDDTDefinition_SubElements();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.DDTSubElementImpl <em>DDT Sub Element</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.DDTSubElementImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getDDTSubElement()
		 * @generated
		 */
		EClass DDT_SUB_ELEMENT = eINSTANCE.getDDTSubElement();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DDT_SUB_ELEMENT__NAME = eINSTANCE.getDDTSubElement_Name();

		/**
		 * The meta object literal for the '<em><b>Data Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DDT_SUB_ELEMENT__DATA_TYPE = eINSTANCE.getDDTSubElement_DataType();

		/**
		 * The meta object literal for the '<em><b>In Error</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DDT_SUB_ELEMENT__IN_ERROR = eINSTANCE.getDDTSubElement_InError();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.BuildResourcesContainerImpl <em>Build Resources Container</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.BuildResourcesContainerImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getBuildResourcesContainer()
		 * @generated
		 */
		EClass BUILD_RESOURCES_CONTAINER = eINSTANCE.getBuildResourcesContainer();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInstanceImpl <em>Block Instance</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.BlockInstanceImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getBlockInstance()
		 * @generated
		 */
		EClass BLOCK_INSTANCE = eINSTANCE.getBlockInstance();

		/**
		 * The meta object literal for the '<em><b>Abstract Block</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference BLOCK_INSTANCE__ABSTRACT_BLOCK = eINSTANCE.getBlockInstance_AbstractBlock();

		/**
		 * The meta object literal for the '<em><b>Execution Seq Num</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute BLOCK_INSTANCE__EXECUTION_SEQ_NUM = eINSTANCE.getBlockInstance_ExecutionSeqNum();

		/**
		 * The meta object literal for the '<em><b>Parent Instance</b></em>' container reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference BLOCK_INSTANCE__PARENT_INSTANCE = eINSTANCE.getBlockInstance_ParentInstance();

		/**
		 * The meta object literal for the '<em><b>Child Instances</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference BLOCK_INSTANCE__CHILD_INSTANCES = eINSTANCE.getBlockInstance_ChildInstances();

		/**
		 * The meta object literal for the '<em><b>Interface Instances</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference BLOCK_INSTANCE__INTERFACE_INSTANCES = eINSTANCE.getBlockInstance_InterfaceInstances();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl <em>Block Interface Instance</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getBlockInterfaceInstance()
		 * @generated
		 */
		EClass BLOCK_INTERFACE_INSTANCE = eINSTANCE.getBlockInterfaceInstance();

		/**
		 * The meta object literal for the '<em><b>Block Interface</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference BLOCK_INTERFACE_INSTANCE__BLOCK_INTERFACE = eINSTANCE.getBlockInterfaceInstance_BlockInterface();

		/**
		 * The meta object literal for the '<em><b>Type Ref</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference BLOCK_INTERFACE_INSTANCE__TYPE_REF = eINSTANCE.getBlockInterfaceInstance_TypeRef();

		/**
		 * The meta object literal for the '<em><b>Parametervalue</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute BLOCK_INTERFACE_INSTANCE__PARAMETERVALUE = eINSTANCE.getBlockInterfaceInstance_Parametervalue();

		/**
		 * The meta object literal for the '<em><b>Connection</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference BLOCK_INTERFACE_INSTANCE__CONNECTION = eINSTANCE.getBlockInterfaceInstance_Connection();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceExtensionImpl <em>Block Interface Instance Extension</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceExtensionImpl
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getBlockInterfaceInstanceExtension()
		 * @generated
		 */
		EClass BLOCK_INTERFACE_INSTANCE_EXTENSION = eINSTANCE.getBlockInterfaceInstanceExtension();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.InterfaceCategory <em>Interface Category</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.InterfaceCategory
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getInterfaceCategory()
		 * @generated
		 */
		EEnum INTERFACE_CATEGORY = eINSTANCE.getInterfaceCategory();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.DDTType <em>DDT Type</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.DDTType
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getDDTType()
		 * @generated
		 */
		EEnum DDT_TYPE = eINSTANCE.getDDTType();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.pmulti.pmultiModel.ProtectionStatus <em>Protection Status</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.pmulti.pmultiModel.ProtectionStatus
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getProtectionStatus()
		 * @generated
		 */
		EEnum PROTECTION_STATUS = eINSTANCE.getProtectionStatus();

		/**
		 * The meta object literal for the '<em>Link</em>' data type.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.logicaladdress.model.Link
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getLink()
		 * @generated
		 */
		EDataType LINK = eINSTANCE.getLink();

		/**
		 * The meta object literal for the '<em>Instance Tree Node</em>' data type.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getInstanceTreeNode()
		 * @generated
		 */
		EDataType INSTANCE_TREE_NODE = eINSTANCE.getInstanceTreeNode();

		/**
		 * The meta object literal for the '<em>TBlock Instance List</em>' data type.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see java.util.List
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getTBlockInstanceList()
		 * @generated
		 */
		EDataType TBLOCK_INSTANCE_LIST = eINSTANCE.getTBlockInstanceList();

		/**
		 * The meta object literal for the '<em>Abstract Block List</em>' data type.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see java.util.List
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getAbstractBlockList()
		 * @generated
		 */
		EDataType ABSTRACT_BLOCK_LIST = eINSTANCE.getAbstractBlockList();

		/**
		 * The meta object literal for the '<em>Connection List</em>' data type.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see java.util.List
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getConnectionList()
		 * @generated
		 */
		EDataType CONNECTION_LIST = eINSTANCE.getConnectionList();

		/**
		 * The meta object literal for the '<em>String Map</em>' data type.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see java.util.Map
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getStringMap()
		 * @generated
		 */
		EDataType STRING_MAP = eINSTANCE.getStringMap();

		/**
		 * The meta object literal for the '<em>POU</em>' data type.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.iec1131.model.POU
		 * @see com.dravera.pas.pmulti.pmultiModel.impl.PmultiPackageImpl#getPOU()
		 * @generated
		 */
		EDataType POU = eINSTANCE.getPOU();

	}

} //PmultiPackage
