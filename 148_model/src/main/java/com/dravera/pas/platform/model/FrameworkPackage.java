package com.dravera.pas.platform.model;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the platform's base model.
 * <!-- end-user-doc -->
 * <!-- begin-model-doc -->
 * The base objects every model of the platform builds on: objects with ids, names and versions, the
 * project, its folders, components and aspects.
 * <!-- end-model-doc -->
 * @see com.dravera.pas.platform.model.FrameworkFactory
 * @model kind="package"
 * @generated
 */
public interface FrameworkPackage extends EPackage {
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
	String eNS_URI = "http://www.dravera.com/pas/platform/model/1.0.0";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "com.dravera.pas.platform.model";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	FrameworkPackage eINSTANCE = com.dravera.pas.platform.model.impl.FrameworkPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.PBaseObjectImpl <em>PBaseObject</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.impl.PBaseObjectImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getPBaseObject()
	 * @generated
	 */
	int PBASE_OBJECT = 0;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PBASE_OBJECT__ID = 0;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PBASE_OBJECT__CHILDREN = 1;

	/**
	 * The feature id for the '<em><b>ObjectType</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PBASE_OBJECT__OBJECT_TYPE = 2;

	/**
	 * The number of structural features of the '<em>PBaseObject</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PBASE_OBJECT_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.PObjectImpl <em>PObject</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.impl.PObjectImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getPObject()
	 * @generated
	 */
	int POBJECT = 1;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int POBJECT__ID = 0;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int POBJECT__CHILDREN = 1;

	/**
	 * The feature id for the '<em><b>ObjectType</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int POBJECT__OBJECT_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int POBJECT__NAME = 3;

	/**
	 * The feature id for the '<em><b>CreationDate</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int POBJECT__CREATION_DATE = 4;

	/**
	 * The feature id for the '<em><b>LastModificationDate</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int POBJECT__LAST_MODIFICATION_DATE = 5;

	/**
	 * The number of structural features of the '<em>PObject</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int POBJECT_FEATURE_COUNT = 6;

	/**
	 * The meta object id for the '{@link org.eclipse.core.runtime.IAdaptable <em>IAdaptable</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.core.runtime.IAdaptable
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getIAdaptable()
	 * @generated
	 */
	int IADAPTABLE = 2;

	/**
	 * The number of structural features of the '<em>IAdaptable</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IADAPTABLE_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.PVersionObjectImpl <em>PVersionObject</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.impl.PVersionObjectImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getPVersionObject()
	 * @generated
	 */
	int PVERSION_OBJECT = 3;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PVERSION_OBJECT__ID = 0;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PVERSION_OBJECT__CHILDREN = 1;

	/**
	 * The feature id for the '<em><b>ObjectType</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PVERSION_OBJECT__OBJECT_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PVERSION_OBJECT__NAME = 3;

	/**
	 * The feature id for the '<em><b>CreationDate</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PVERSION_OBJECT__CREATION_DATE = 4;

	/**
	 * The feature id for the '<em><b>LastModificationDate</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PVERSION_OBJECT__LAST_MODIFICATION_DATE = 5;

	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PVERSION_OBJECT__VERSION = 6;

	/**
	 * The feature id for the '<em><b>User</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PVERSION_OBJECT__USER = 7;

	/**
	 * The feature id for the '<em><b>Author</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PVERSION_OBJECT__AUTHOR = 8;

	/**
	 * The feature id for the '<em><b>VersionLabel</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PVERSION_OBJECT__VERSION_LABEL = 9;

	/**
	 * The feature id for the '<em><b>Comment</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PVERSION_OBJECT__COMMENT = 10;

	/**
	 * The number of structural features of the '<em>PVersionObject</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PVERSION_OBJECT_FEATURE_COUNT = 11;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.IVersionable <em>IVersionable</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.IVersionable
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getIVersionable()
	 * @generated
	 */
	int IVERSIONABLE = 4;

	/**
	 * The number of structural features of the '<em>IVersionable</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IVERSIONABLE_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '{@link java.io.Serializable <em>Serializable</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see java.io.Serializable
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getSerializable()
	 * @generated
	 */
	int SERIALIZABLE = 5;

	/**
	 * The number of structural features of the '<em>Serializable</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SERIALIZABLE_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.ProjectImpl <em>Project</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.impl.ProjectImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getProject()
	 * @generated
	 */
	int PROJECT = 6;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT__ID = 0;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT__CHILDREN = 1;

	/**
	 * The feature id for the '<em><b>ObjectType</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT__OBJECT_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT__NAME = 3;

	/**
	 * The feature id for the '<em><b>CreationDate</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT__CREATION_DATE = 4;

	/**
	 * The feature id for the '<em><b>LastModificationDate</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT__LAST_MODIFICATION_DATE = 5;

	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT__VERSION = 6;

	/**
	 * The feature id for the '<em><b>User</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT__USER = 7;

	/**
	 * The feature id for the '<em><b>Author</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT__AUTHOR = 8;

	/**
	 * The feature id for the '<em><b>VersionLabel</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT__VERSION_LABEL = 9;

	/**
	 * The feature id for the '<em><b>Comment</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT__COMMENT = 10;

	/**
	 * The feature id for the '<em><b>ProjectProtection</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT__PROJECT_PROTECTION = 11;

	/**
	 * The number of structural features of the '<em>Project</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_FEATURE_COUNT = 12;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.FolderImpl <em>Folder</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.impl.FolderImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getFolder()
	 * @generated
	 */
	int FOLDER = 7;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FOLDER__ID = 0;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FOLDER__CHILDREN = 1;

	/**
	 * The feature id for the '<em><b>ObjectType</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FOLDER__OBJECT_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FOLDER__NAME = 3;

	/**
	 * The feature id for the '<em><b>CreationDate</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FOLDER__CREATION_DATE = 4;

	/**
	 * The feature id for the '<em><b>LastModificationDate</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FOLDER__LAST_MODIFICATION_DATE = 5;

	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FOLDER__VERSION = 6;

	/**
	 * The feature id for the '<em><b>User</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FOLDER__USER = 7;

	/**
	 * The feature id for the '<em><b>Author</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FOLDER__AUTHOR = 8;

	/**
	 * The feature id for the '<em><b>VersionLabel</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FOLDER__VERSION_LABEL = 9;

	/**
	 * The feature id for the '<em><b>Comment</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FOLDER__COMMENT = 10;

	/**
	 * The number of structural features of the '<em>Folder</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FOLDER_FEATURE_COUNT = 11;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.ComponentImpl <em>Component</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.impl.ComponentImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getComponent()
	 * @generated
	 */
	int COMPONENT = 8;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT__ID = 0;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT__CHILDREN = 1;

	/**
	 * The feature id for the '<em><b>ObjectType</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT__OBJECT_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT__NAME = 3;

	/**
	 * The feature id for the '<em><b>CreationDate</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT__CREATION_DATE = 4;

	/**
	 * The feature id for the '<em><b>LastModificationDate</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT__LAST_MODIFICATION_DATE = 5;

	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT__VERSION = 6;

	/**
	 * The feature id for the '<em><b>User</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT__USER = 7;

	/**
	 * The feature id for the '<em><b>Author</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT__AUTHOR = 8;

	/**
	 * The feature id for the '<em><b>VersionLabel</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT__VERSION_LABEL = 9;

	/**
	 * The feature id for the '<em><b>Comment</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT__COMMENT = 10;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT__DEPENDENCIES = 11;

	/**
	 * The number of structural features of the '<em>Component</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMPONENT_FEATURE_COUNT = 12;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.ApplicationImpl <em>Application</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.impl.ApplicationImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getApplication()
	 * @generated
	 */
	int APPLICATION = 9;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int APPLICATION__ID = 0;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int APPLICATION__CHILDREN = 1;

	/**
	 * The feature id for the '<em><b>ObjectType</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int APPLICATION__OBJECT_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int APPLICATION__NAME = 3;

	/**
	 * The feature id for the '<em><b>CreationDate</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int APPLICATION__CREATION_DATE = 4;

	/**
	 * The feature id for the '<em><b>LastModificationDate</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int APPLICATION__LAST_MODIFICATION_DATE = 5;

	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int APPLICATION__VERSION = 6;

	/**
	 * The feature id for the '<em><b>User</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int APPLICATION__USER = 7;

	/**
	 * The feature id for the '<em><b>Author</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int APPLICATION__AUTHOR = 8;

	/**
	 * The feature id for the '<em><b>VersionLabel</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int APPLICATION__VERSION_LABEL = 9;

	/**
	 * The feature id for the '<em><b>Comment</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int APPLICATION__COMMENT = 10;

	/**
	 * The number of structural features of the '<em>Application</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int APPLICATION_FEATURE_COUNT = 11;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.AspectImpl <em>Aspect</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.impl.AspectImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getAspect()
	 * @generated
	 */
	int ASPECT = 10;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT__ID = 0;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT__CHILDREN = 1;

	/**
	 * The feature id for the '<em><b>ObjectType</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT__OBJECT_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT__NAME = 3;

	/**
	 * The feature id for the '<em><b>CreationDate</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT__CREATION_DATE = 4;

	/**
	 * The feature id for the '<em><b>LastModificationDate</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT__LAST_MODIFICATION_DATE = 5;

	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT__VERSION = 6;

	/**
	 * The feature id for the '<em><b>User</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT__USER = 7;

	/**
	 * The feature id for the '<em><b>Author</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT__AUTHOR = 8;

	/**
	 * The feature id for the '<em><b>VersionLabel</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT__VERSION_LABEL = 9;

	/**
	 * The feature id for the '<em><b>Comment</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT__COMMENT = 10;

	/**
	 * The number of structural features of the '<em>Aspect</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ASPECT_FEATURE_COUNT = 11;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.UserImpl <em>User</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.impl.UserImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getUser()
	 * @generated
	 */
	int USER = 11;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int USER__ID = 0;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int USER__CHILDREN = 1;

	/**
	 * The feature id for the '<em><b>ObjectType</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int USER__OBJECT_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int USER__NAME = 3;

	/**
	 * The feature id for the '<em><b>CreationDate</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int USER__CREATION_DATE = 4;

	/**
	 * The feature id for the '<em><b>LastModificationDate</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int USER__LAST_MODIFICATION_DATE = 5;

	/**
	 * The number of structural features of the '<em>User</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int USER_FEATURE_COUNT = 6;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.ChildSideOfReferenceImpl <em>ChildSideOfReference</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.impl.ChildSideOfReferenceImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getChildSideOfReference()
	 * @generated
	 */
	int CHILD_SIDE_OF_REFERENCE = 12;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHILD_SIDE_OF_REFERENCE__ID = 0;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHILD_SIDE_OF_REFERENCE__CHILDREN = 1;

	/**
	 * The feature id for the '<em><b>ObjectType</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHILD_SIDE_OF_REFERENCE__OBJECT_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHILD_SIDE_OF_REFERENCE__NAME = 3;

	/**
	 * The feature id for the '<em><b>CreationDate</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHILD_SIDE_OF_REFERENCE__CREATION_DATE = 4;

	/**
	 * The feature id for the '<em><b>LastModificationDate</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHILD_SIDE_OF_REFERENCE__LAST_MODIFICATION_DATE = 5;

	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHILD_SIDE_OF_REFERENCE__VERSION = 6;

	/**
	 * The feature id for the '<em><b>User</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHILD_SIDE_OF_REFERENCE__USER = 7;

	/**
	 * The feature id for the '<em><b>Author</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHILD_SIDE_OF_REFERENCE__AUTHOR = 8;

	/**
	 * The feature id for the '<em><b>VersionLabel</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHILD_SIDE_OF_REFERENCE__VERSION_LABEL = 9;

	/**
	 * The feature id for the '<em><b>Comment</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHILD_SIDE_OF_REFERENCE__COMMENT = 10;

	/**
	 * The feature id for the '<em><b>ParentLink</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHILD_SIDE_OF_REFERENCE__PARENT_LINK = 11;

	/**
	 * The number of structural features of the '<em>ChildSideOfReference</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHILD_SIDE_OF_REFERENCE_FEATURE_COUNT = 12;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.ParentSideOfReferenceImpl <em>ParentSideOfReference</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.impl.ParentSideOfReferenceImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getParentSideOfReference()
	 * @generated
	 */
	int PARENT_SIDE_OF_REFERENCE = 13;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PARENT_SIDE_OF_REFERENCE__ID = 0;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PARENT_SIDE_OF_REFERENCE__CHILDREN = 1;

	/**
	 * The feature id for the '<em><b>ObjectType</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PARENT_SIDE_OF_REFERENCE__OBJECT_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PARENT_SIDE_OF_REFERENCE__NAME = 3;

	/**
	 * The feature id for the '<em><b>CreationDate</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PARENT_SIDE_OF_REFERENCE__CREATION_DATE = 4;

	/**
	 * The feature id for the '<em><b>LastModificationDate</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PARENT_SIDE_OF_REFERENCE__LAST_MODIFICATION_DATE = 5;

	/**
	 * The feature id for the '<em><b>ChildrenLink</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PARENT_SIDE_OF_REFERENCE__CHILDREN_LINK = 6;

	/**
	 * The number of structural features of the '<em>ParentSideOfReference</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PARENT_SIDE_OF_REFERENCE_FEATURE_COUNT = 7;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.ProjectProtectionImpl <em>ProjectProtection</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.impl.ProjectProtectionImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getProjectProtection()
	 * @generated
	 */
	int PROJECT_PROTECTION = 14;

	/**
	 * The feature id for the '<em><b>AccessLevel</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROTECTION__ACCESS_LEVEL = 0;

	/**
	 * The number of structural features of the '<em>ProjectProtection</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROTECTION_FEATURE_COUNT = 1;

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.PBaseObject <em>PBaseObject</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>PBaseObject</em>'.
	 * @see com.dravera.pas.platform.model.PBaseObject
	 * @generated
	 */
	EClass getPBaseObject();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.model.PBaseObject#getId <em>Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see com.dravera.pas.platform.model.PBaseObject#getId()
	 * @see #getPBaseObject()
	 * @generated
	 */
	EAttribute getPBaseObject_Id();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.platform.model.PBaseObject#getChildren <em>Children</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Children</em>'.
	 * @see com.dravera.pas.platform.model.PBaseObject#getChildren()
	 * @see #getPBaseObject()
	 * @generated
	 */
	EReference getPBaseObject_Children();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.model.PBaseObject#getObjectType <em>ObjectType</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>ObjectType</em>'.
	 * @see com.dravera.pas.platform.model.PBaseObject#getObjectType()
	 * @see #getPBaseObject()
	 * @generated
	 */
	EAttribute getPBaseObject_ObjectType();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.PObject <em>PObject</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>PObject</em>'.
	 * @see com.dravera.pas.platform.model.PObject
	 * @generated
	 */
	EClass getPObject();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.model.PObject#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.dravera.pas.platform.model.PObject#getName()
	 * @see #getPObject()
	 * @generated
	 */
	EAttribute getPObject_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.model.PObject#getCreationDate <em>CreationDate</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>CreationDate</em>'.
	 * @see com.dravera.pas.platform.model.PObject#getCreationDate()
	 * @see #getPObject()
	 * @generated
	 */
	EAttribute getPObject_CreationDate();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.model.PObject#getLastModificationDate <em>LastModificationDate</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>LastModificationDate</em>'.
	 * @see com.dravera.pas.platform.model.PObject#getLastModificationDate()
	 * @see #getPObject()
	 * @generated
	 */
	EAttribute getPObject_LastModificationDate();

	/**
	 * Returns the meta object for class '{@link org.eclipse.core.runtime.IAdaptable <em>IAdaptable</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>IAdaptable</em>'.
	 * @see org.eclipse.core.runtime.IAdaptable
	 * @generated
	 */
	EClass getIAdaptable();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.PVersionObject <em>PVersionObject</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>PVersionObject</em>'.
	 * @see com.dravera.pas.platform.model.PVersionObject
	 * @generated
	 */
	EClass getPVersionObject();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.model.PVersionObject#getVersion <em>Version</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Version</em>'.
	 * @see com.dravera.pas.platform.model.PVersionObject#getVersion()
	 * @see #getPVersionObject()
	 * @generated
	 */
	EAttribute getPVersionObject_Version();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.platform.model.PVersionObject#getUser <em>User</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>User</em>'.
	 * @see com.dravera.pas.platform.model.PVersionObject#getUser()
	 * @see #getPVersionObject()
	 * @generated
	 */
	EReference getPVersionObject_User();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.model.PVersionObject#getAuthor <em>Author</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Author</em>'.
	 * @see com.dravera.pas.platform.model.PVersionObject#getAuthor()
	 * @see #getPVersionObject()
	 * @generated
	 */
	EAttribute getPVersionObject_Author();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.model.PVersionObject#getVersionLabel <em>VersionLabel</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>VersionLabel</em>'.
	 * @see com.dravera.pas.platform.model.PVersionObject#getVersionLabel()
	 * @see #getPVersionObject()
	 * @generated
	 */
	EAttribute getPVersionObject_VersionLabel();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.model.PVersionObject#getComment <em>Comment</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Comment</em>'.
	 * @see com.dravera.pas.platform.model.PVersionObject#getComment()
	 * @see #getPVersionObject()
	 * @generated
	 */
	EAttribute getPVersionObject_Comment();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.IVersionable <em>IVersionable</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>IVersionable</em>'.
	 * @see com.dravera.pas.platform.model.IVersionable
	 * @generated
	 */
	EClass getIVersionable();

	/**
	 * Returns the meta object for class '{@link java.io.Serializable <em>Serializable</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Serializable</em>'.
	 * @see java.io.Serializable
	 * @generated
	 */
	EClass getSerializable();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.Project <em>Project</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Project</em>'.
	 * @see com.dravera.pas.platform.model.Project
	 * @generated
	 */
	EClass getProject();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.platform.model.Project#getProjectProtection <em>ProjectProtection</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>ProjectProtection</em>'.
	 * @see com.dravera.pas.platform.model.Project#getProjectProtection()
	 * @see #getProject()
	 * @generated
	 */
	EReference getProject_ProjectProtection();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.Folder <em>Folder</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Folder</em>'.
	 * @see com.dravera.pas.platform.model.Folder
	 * @generated
	 */
	EClass getFolder();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.Component <em>Component</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Component</em>'.
	 * @see com.dravera.pas.platform.model.Component
	 * @generated
	 */
	EClass getComponent();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.platform.model.Component#getDependencies <em>Dependencies</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Dependencies</em>'.
	 * @see com.dravera.pas.platform.model.Component#getDependencies()
	 * @see #getComponent()
	 * @generated
	 */
	EReference getComponent_Dependencies();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.Application <em>Application</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Application</em>'.
	 * @see com.dravera.pas.platform.model.Application
	 * @generated
	 */
	EClass getApplication();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.Aspect <em>Aspect</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Aspect</em>'.
	 * @see com.dravera.pas.platform.model.Aspect
	 * @generated
	 */
	EClass getAspect();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.User <em>User</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>User</em>'.
	 * @see com.dravera.pas.platform.model.User
	 * @generated
	 */
	EClass getUser();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.ChildSideOfReference <em>ChildSideOfReference</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>ChildSideOfReference</em>'.
	 * @see com.dravera.pas.platform.model.ChildSideOfReference
	 * @generated
	 */
	EClass getChildSideOfReference();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.platform.model.ChildSideOfReference#getParentLink <em>ParentLink</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>ParentLink</em>'.
	 * @see com.dravera.pas.platform.model.ChildSideOfReference#getParentLink()
	 * @see #getChildSideOfReference()
	 * @generated
	 */
	EReference getChildSideOfReference_ParentLink();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.ParentSideOfReference <em>ParentSideOfReference</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>ParentSideOfReference</em>'.
	 * @see com.dravera.pas.platform.model.ParentSideOfReference
	 * @generated
	 */
	EClass getParentSideOfReference();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.platform.model.ParentSideOfReference#getChildrenLink <em>ChildrenLink</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>ChildrenLink</em>'.
	 * @see com.dravera.pas.platform.model.ParentSideOfReference#getChildrenLink()
	 * @see #getParentSideOfReference()
	 * @generated
	 */
	EReference getParentSideOfReference_ChildrenLink();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.ProjectProtection <em>ProjectProtection</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>ProjectProtection</em>'.
	 * @see com.dravera.pas.platform.model.ProjectProtection
	 * @generated
	 */
	EClass getProjectProtection();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.model.ProjectProtection#getAccessLevel <em>AccessLevel</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>AccessLevel</em>'.
	 * @see com.dravera.pas.platform.model.ProjectProtection#getAccessLevel()
	 * @see #getProjectProtection()
	 * @generated
	 */
	EAttribute getProjectProtection_AccessLevel();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	FrameworkFactory getFrameworkFactory();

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
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.PBaseObjectImpl <em>PBaseObject</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.model.impl.PBaseObjectImpl
		 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getPBaseObject()
		 * @generated
		 */
		EClass PBASE_OBJECT = eINSTANCE.getPBaseObject();

		/**
		 * The meta object literal for the '<em><b>Id</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PBASE_OBJECT__ID = eINSTANCE.getPBaseObject_Id();

		/**
		 * The meta object literal for the '<em><b>Children</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PBASE_OBJECT__CHILDREN = eINSTANCE.getPBaseObject_Children();

		/**
		 * The meta object literal for the '<em><b>ObjectType</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PBASE_OBJECT__OBJECT_TYPE = eINSTANCE.getPBaseObject_ObjectType();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.PObjectImpl <em>PObject</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.model.impl.PObjectImpl
		 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getPObject()
		 * @generated
		 */
		EClass POBJECT = eINSTANCE.getPObject();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute POBJECT__NAME = eINSTANCE.getPObject_Name();

		/**
		 * The meta object literal for the '<em><b>CreationDate</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute POBJECT__CREATION_DATE = eINSTANCE.getPObject_CreationDate();

		/**
		 * The meta object literal for the '<em><b>LastModificationDate</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute POBJECT__LAST_MODIFICATION_DATE = eINSTANCE.getPObject_LastModificationDate();

		/**
		 * The meta object literal for the '{@link org.eclipse.core.runtime.IAdaptable <em>IAdaptable</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see org.eclipse.core.runtime.IAdaptable
		 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getIAdaptable()
		 * @generated
		 */
		EClass IADAPTABLE = eINSTANCE.getIAdaptable();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.PVersionObjectImpl <em>PVersionObject</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.model.impl.PVersionObjectImpl
		 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getPVersionObject()
		 * @generated
		 */
		EClass PVERSION_OBJECT = eINSTANCE.getPVersionObject();

		/**
		 * The meta object literal for the '<em><b>Version</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PVERSION_OBJECT__VERSION = eINSTANCE.getPVersionObject_Version();

		/**
		 * The meta object literal for the '<em><b>User</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PVERSION_OBJECT__USER = eINSTANCE.getPVersionObject_User();

		/**
		 * The meta object literal for the '<em><b>Author</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PVERSION_OBJECT__AUTHOR = eINSTANCE.getPVersionObject_Author();

		/**
		 * The meta object literal for the '<em><b>VersionLabel</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PVERSION_OBJECT__VERSION_LABEL = eINSTANCE.getPVersionObject_VersionLabel();

		/**
		 * The meta object literal for the '<em><b>Comment</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PVERSION_OBJECT__COMMENT = eINSTANCE.getPVersionObject_Comment();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.IVersionable <em>IVersionable</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.model.IVersionable
		 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getIVersionable()
		 * @generated
		 */
		EClass IVERSIONABLE = eINSTANCE.getIVersionable();

		/**
		 * The meta object literal for the '{@link java.io.Serializable <em>Serializable</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see java.io.Serializable
		 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getSerializable()
		 * @generated
		 */
		EClass SERIALIZABLE = eINSTANCE.getSerializable();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.ProjectImpl <em>Project</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.model.impl.ProjectImpl
		 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getProject()
		 * @generated
		 */
		EClass PROJECT = eINSTANCE.getProject();

		/**
		 * The meta object literal for the '<em><b>ProjectProtection</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PROJECT__PROJECT_PROTECTION = eINSTANCE.getProject_ProjectProtection();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.FolderImpl <em>Folder</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.model.impl.FolderImpl
		 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getFolder()
		 * @generated
		 */
		EClass FOLDER = eINSTANCE.getFolder();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.ComponentImpl <em>Component</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.model.impl.ComponentImpl
		 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getComponent()
		 * @generated
		 */
		EClass COMPONENT = eINSTANCE.getComponent();

		/**
		 * The meta object literal for the '<em><b>Dependencies</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference COMPONENT__DEPENDENCIES = eINSTANCE.getComponent_Dependencies();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.ApplicationImpl <em>Application</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.model.impl.ApplicationImpl
		 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getApplication()
		 * @generated
		 */
		EClass APPLICATION = eINSTANCE.getApplication();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.AspectImpl <em>Aspect</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.model.impl.AspectImpl
		 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getAspect()
		 * @generated
		 */
		EClass ASPECT = eINSTANCE.getAspect();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.UserImpl <em>User</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.model.impl.UserImpl
		 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getUser()
		 * @generated
		 */
		EClass USER = eINSTANCE.getUser();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.ChildSideOfReferenceImpl <em>ChildSideOfReference</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.model.impl.ChildSideOfReferenceImpl
		 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getChildSideOfReference()
		 * @generated
		 */
		EClass CHILD_SIDE_OF_REFERENCE = eINSTANCE.getChildSideOfReference();

		/**
		 * The meta object literal for the '<em><b>ParentLink</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CHILD_SIDE_OF_REFERENCE__PARENT_LINK = eINSTANCE.getChildSideOfReference_ParentLink();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.ParentSideOfReferenceImpl <em>ParentSideOfReference</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.model.impl.ParentSideOfReferenceImpl
		 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getParentSideOfReference()
		 * @generated
		 */
		EClass PARENT_SIDE_OF_REFERENCE = eINSTANCE.getParentSideOfReference();

		/**
		 * The meta object literal for the '<em><b>ChildrenLink</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PARENT_SIDE_OF_REFERENCE__CHILDREN_LINK = eINSTANCE.getParentSideOfReference_ChildrenLink();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.ProjectProtectionImpl <em>ProjectProtection</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.model.impl.ProjectProtectionImpl
		 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getProjectProtection()
		 * @generated
		 */
		EClass PROJECT_PROTECTION = eINSTANCE.getProjectProtection();

		/**
		 * The meta object literal for the '<em><b>AccessLevel</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PROJECT_PROTECTION__ACCESS_LEVEL = eINSTANCE.getProjectProtection_AccessLevel();

	}

} //FrameworkPackage
