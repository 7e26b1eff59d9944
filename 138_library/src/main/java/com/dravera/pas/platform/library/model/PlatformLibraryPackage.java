package com.dravera.pas.platform.library.model;

import com.dravera.pas.platform.library.model.impl.PlatformLibraryPackageImpl;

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
 * @see com.dravera.pas.platform.library.model.PlatformLibraryFactory
 * @model kind="package"
 * @generated
 */
public interface PlatformLibraryPackage extends EPackage {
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
	String eNS_URI = "http://www.dravera.com/pas/platform/library/model/1.0.0";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "com.dravera.pas.platform.library.mode";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	PlatformLibraryPackage eINSTANCE = PlatformLibraryPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.library.model.impl.LibraryImpl <em>Library</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.library.model.impl.LibraryImpl
	 * @see com.dravera.pas.platform.library.model.impl.PlatformLibraryPackageImpl#getLibrary()
	 * @generated
	 */
	int LIBRARY = 0;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIBRARY__ID = 0;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIBRARY__CHILDREN = 1;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIBRARY__OBJECT_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIBRARY__NAME = 3;

	/**
	 * The feature id for the '<em><b>Root Element</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIBRARY__ROOT_ELEMENT = 4;

	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIBRARY__VERSION = 5;

	/**
	 * The number of structural features of the '<em>Library</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIBRARY_FEATURE_COUNT = 6;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.library.model.ILibElement <em>ILib Element</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.library.model.ILibElement
	 * @see com.dravera.pas.platform.library.model.impl.PlatformLibraryPackageImpl#getILibElement()
	 * @generated
	 */
	int ILIB_ELEMENT = 1;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ILIB_ELEMENT__ID = 0;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ILIB_ELEMENT__CHILDREN = 1;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ILIB_ELEMENT__OBJECT_TYPE = 2;

	/**
	 * The number of structural features of the '<em>ILib Element</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ILIB_ELEMENT_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.library.model.ILibData <em>ILib Data</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.library.model.ILibData
	 * @see com.dravera.pas.platform.library.model.impl.PlatformLibraryPackageImpl#getILibData()
	 * @generated
	 */
	int ILIB_DATA = 2;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ILIB_DATA__ID = 0;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ILIB_DATA__CHILDREN = 1;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ILIB_DATA__OBJECT_TYPE = 2;

	/**
	 * The number of structural features of the '<em>ILib Data</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ILIB_DATA_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.library.model.impl.LibStringImpl <em>Lib String</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.library.model.impl.LibStringImpl
	 * @see com.dravera.pas.platform.library.model.impl.PlatformLibraryPackageImpl#getLibString()
	 * @generated
	 */
	int LIB_STRING = 3;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_STRING__ID = ILIB_DATA__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_STRING__CHILDREN = ILIB_DATA__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_STRING__OBJECT_TYPE = ILIB_DATA__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_STRING__VALUE = ILIB_DATA_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Lib String</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_STRING_FEATURE_COUNT = ILIB_DATA_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.library.model.impl.LibIntegerImpl <em>Lib Integer</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.library.model.impl.LibIntegerImpl
	 * @see com.dravera.pas.platform.library.model.impl.PlatformLibraryPackageImpl#getLibInteger()
	 * @generated
	 */
	int LIB_INTEGER = 4;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_INTEGER__ID = ILIB_DATA__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_INTEGER__CHILDREN = ILIB_DATA__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_INTEGER__OBJECT_TYPE = ILIB_DATA__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_INTEGER__VALUE = ILIB_DATA_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Lib Integer</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_INTEGER_FEATURE_COUNT = ILIB_DATA_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.library.model.impl.LibDoubleImpl <em>Lib Double</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.library.model.impl.LibDoubleImpl
	 * @see com.dravera.pas.platform.library.model.impl.PlatformLibraryPackageImpl#getLibDouble()
	 * @generated
	 */
	int LIB_DOUBLE = 5;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_DOUBLE__ID = ILIB_DATA__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_DOUBLE__CHILDREN = ILIB_DATA__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_DOUBLE__OBJECT_TYPE = ILIB_DATA__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_DOUBLE__VALUE = ILIB_DATA_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Lib Double</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_DOUBLE_FEATURE_COUNT = ILIB_DATA_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.library.model.impl.LibBinaryImpl <em>Lib Binary</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.library.model.impl.LibBinaryImpl
	 * @see com.dravera.pas.platform.library.model.impl.PlatformLibraryPackageImpl#getLibBinary()
	 * @generated
	 */
	int LIB_BINARY = 6;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_BINARY__ID = ILIB_DATA__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_BINARY__CHILDREN = ILIB_DATA__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_BINARY__OBJECT_TYPE = ILIB_DATA__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_BINARY__VALUE = ILIB_DATA_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Lib Binary</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_BINARY_FEATURE_COUNT = ILIB_DATA_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.library.model.AbstractLibElement <em>Abstract Lib Element</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.library.model.AbstractLibElement
	 * @see com.dravera.pas.platform.library.model.impl.PlatformLibraryPackageImpl#getAbstractLibElement()
	 * @generated
	 */
	int ABSTRACT_LIB_ELEMENT = 10;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LIB_ELEMENT__ID = ILIB_ELEMENT__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LIB_ELEMENT__CHILDREN = ILIB_ELEMENT__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LIB_ELEMENT__OBJECT_TYPE = ILIB_ELEMENT__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Reference Count</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LIB_ELEMENT__REFERENCE_COUNT = ILIB_ELEMENT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LIB_ELEMENT__NAME = ILIB_ELEMENT_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Lib Element Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LIB_ELEMENT__LIB_ELEMENT_ID = ILIB_ELEMENT_FEATURE_COUNT + 2;

	/**
	 * The number of structural features of the '<em>Abstract Lib Element</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ABSTRACT_LIB_ELEMENT_FEATURE_COUNT = ILIB_ELEMENT_FEATURE_COUNT + 3;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.library.model.impl.LibElementImpl <em>Lib Element</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.library.model.impl.LibElementImpl
	 * @see com.dravera.pas.platform.library.model.impl.PlatformLibraryPackageImpl#getLibElement()
	 * @generated
	 */
	int LIB_ELEMENT = 7;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_ELEMENT__ID = ABSTRACT_LIB_ELEMENT__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_ELEMENT__CHILDREN = ABSTRACT_LIB_ELEMENT__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_ELEMENT__OBJECT_TYPE = ABSTRACT_LIB_ELEMENT__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Reference Count</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_ELEMENT__REFERENCE_COUNT = ABSTRACT_LIB_ELEMENT__REFERENCE_COUNT;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_ELEMENT__NAME = ABSTRACT_LIB_ELEMENT__NAME;

	/**
	 * The feature id for the '<em><b>Lib Element Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_ELEMENT__LIB_ELEMENT_ID = ABSTRACT_LIB_ELEMENT__LIB_ELEMENT_ID;

	/**
	 * The feature id for the '<em><b>Data</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_ELEMENT__DATA = ABSTRACT_LIB_ELEMENT_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Lib Element</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_ELEMENT_FEATURE_COUNT = ABSTRACT_LIB_ELEMENT_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.library.model.impl.LibReferenceImpl <em>Lib Reference</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.library.model.impl.LibReferenceImpl
	 * @see com.dravera.pas.platform.library.model.impl.PlatformLibraryPackageImpl#getLibReference()
	 * @generated
	 */
	int LIB_REFERENCE = 8;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_REFERENCE__ID = ABSTRACT_LIB_ELEMENT__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_REFERENCE__CHILDREN = ABSTRACT_LIB_ELEMENT__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_REFERENCE__OBJECT_TYPE = ABSTRACT_LIB_ELEMENT__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Reference Count</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_REFERENCE__REFERENCE_COUNT = ABSTRACT_LIB_ELEMENT__REFERENCE_COUNT;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_REFERENCE__NAME = ABSTRACT_LIB_ELEMENT__NAME;

	/**
	 * The feature id for the '<em><b>Lib Element Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_REFERENCE__LIB_ELEMENT_ID = ABSTRACT_LIB_ELEMENT__LIB_ELEMENT_ID;

	/**
	 * The feature id for the '<em><b>Referenced Element</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_REFERENCE__REFERENCED_ELEMENT = ABSTRACT_LIB_ELEMENT_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Lib Reference</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_REFERENCE_FEATURE_COUNT = ABSTRACT_LIB_ELEMENT_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.library.model.impl.LibBooleanImpl <em>Lib Boolean</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.library.model.impl.LibBooleanImpl
	 * @see com.dravera.pas.platform.library.model.impl.PlatformLibraryPackageImpl#getLibBoolean()
	 * @generated
	 */
	int LIB_BOOLEAN = 9;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_BOOLEAN__ID = ILIB_DATA__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_BOOLEAN__CHILDREN = ILIB_DATA__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_BOOLEAN__OBJECT_TYPE = ILIB_DATA__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_BOOLEAN__VALUE = ILIB_DATA_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Lib Boolean</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_BOOLEAN_FEATURE_COUNT = ILIB_DATA_FEATURE_COUNT + 1;


	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.library.model.Library <em>Library</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Library</em>'.
	 * @see com.dravera.pas.platform.library.model.Library
	 * @generated
	 */
	EClass getLibrary();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.library.model.Library#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.dravera.pas.platform.library.model.Library#getName()
	 * @see #getLibrary()
	 * @generated
	 */
	EAttribute getLibrary_Name();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.pas.platform.library.model.Library#getRootElement <em>Root Element</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Root Element</em>'.
	 * @see com.dravera.pas.platform.library.model.Library#getRootElement()
	 * @see #getLibrary()
	 * @generated
	 */
	EReference getLibrary_RootElement();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.library.model.Library#getVersion <em>Version</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Version</em>'.
	 * @see com.dravera.pas.platform.library.model.Library#getVersion()
	 * @see #getLibrary()
	 * @generated
	 */
	EAttribute getLibrary_Version();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.library.model.ILibElement <em>ILib Element</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>ILib Element</em>'.
	 * @see com.dravera.pas.platform.library.model.ILibElement
	 * @generated
	 */
	EClass getILibElement();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.library.model.ILibData <em>ILib Data</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>ILib Data</em>'.
	 * @see com.dravera.pas.platform.library.model.ILibData
	 * @generated
	 */
	EClass getILibData();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.library.model.LibString <em>Lib String</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Lib String</em>'.
	 * @see com.dravera.pas.platform.library.model.LibString
	 * @generated
	 */
	EClass getLibString();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.library.model.LibString#getValue <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see com.dravera.pas.platform.library.model.LibString#getValue()
	 * @see #getLibString()
	 * @generated
	 */
	EAttribute getLibString_Value();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.library.model.LibInteger <em>Lib Integer</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Lib Integer</em>'.
	 * @see com.dravera.pas.platform.library.model.LibInteger
	 * @generated
	 */
	EClass getLibInteger();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.library.model.LibInteger#getValue <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see com.dravera.pas.platform.library.model.LibInteger#getValue()
	 * @see #getLibInteger()
	 * @generated
	 */
	EAttribute getLibInteger_Value();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.library.model.LibDouble <em>Lib Double</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Lib Double</em>'.
	 * @see com.dravera.pas.platform.library.model.LibDouble
	 * @generated
	 */
	EClass getLibDouble();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.library.model.LibDouble#getValue <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see com.dravera.pas.platform.library.model.LibDouble#getValue()
	 * @see #getLibDouble()
	 * @generated
	 */
	EAttribute getLibDouble_Value();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.library.model.LibBinary <em>Lib Binary</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Lib Binary</em>'.
	 * @see com.dravera.pas.platform.library.model.LibBinary
	 * @generated
	 */
	EClass getLibBinary();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.library.model.LibBinary#getValue <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see com.dravera.pas.platform.library.model.LibBinary#getValue()
	 * @see #getLibBinary()
	 * @generated
	 */
	EAttribute getLibBinary_Value();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.library.model.LibElement <em>Lib Element</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Lib Element</em>'.
	 * @see com.dravera.pas.platform.library.model.LibElement
	 * @generated
	 */
	EClass getLibElement();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.pas.platform.library.model.LibElement#getData <em>Data</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Data</em>'.
	 * @see com.dravera.pas.platform.library.model.LibElement#getData()
	 * @see #getLibElement()
	 * @generated
	 */
	EReference getLibElement_Data();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.library.model.LibReference <em>Lib Reference</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Lib Reference</em>'.
	 * @see com.dravera.pas.platform.library.model.LibReference
	 * @generated
	 */
	EClass getLibReference();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.platform.library.model.LibReference#getReferencedElement <em>Referenced Element</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Referenced Element</em>'.
	 * @see com.dravera.pas.platform.library.model.LibReference#getReferencedElement()
	 * @see #getLibReference()
	 * @generated
	 */
	EReference getLibReference_ReferencedElement();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.library.model.LibBoolean <em>Lib Boolean</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Lib Boolean</em>'.
	 * @see com.dravera.pas.platform.library.model.LibBoolean
	 * @generated
	 */
	EClass getLibBoolean();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.library.model.LibBoolean#isValue <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see com.dravera.pas.platform.library.model.LibBoolean#isValue()
	 * @see #getLibBoolean()
	 * @generated
	 */
	EAttribute getLibBoolean_Value();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.library.model.AbstractLibElement <em>Abstract Lib Element</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Abstract Lib Element</em>'.
	 * @see com.dravera.pas.platform.library.model.AbstractLibElement
	 * @generated
	 */
	EClass getAbstractLibElement();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.library.model.AbstractLibElement#getReferenceCount <em>Reference Count</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Reference Count</em>'.
	 * @see com.dravera.pas.platform.library.model.AbstractLibElement#getReferenceCount()
	 * @see #getAbstractLibElement()
	 * @generated
	 */
	EAttribute getAbstractLibElement_ReferenceCount();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.library.model.AbstractLibElement#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.dravera.pas.platform.library.model.AbstractLibElement#getName()
	 * @see #getAbstractLibElement()
	 * @generated
	 */
	EAttribute getAbstractLibElement_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.library.model.AbstractLibElement#getLibElementId <em>Lib Element Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Lib Element Id</em>'.
	 * @see com.dravera.pas.platform.library.model.AbstractLibElement#getLibElementId()
	 * @see #getAbstractLibElement()
	 * @generated
	 */
	EAttribute getAbstractLibElement_LibElementId();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	PlatformLibraryFactory getPlatformLibraryFactory();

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
		 * The meta object literal for the '{@link com.dravera.pas.platform.library.model.impl.LibraryImpl <em>Library</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.library.model.impl.LibraryImpl
		 * @see com.dravera.pas.platform.library.model.impl.PlatformLibraryPackageImpl#getLibrary()
		 * @generated
		 */
		EClass LIBRARY = eINSTANCE.getLibrary();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIBRARY__NAME = eINSTANCE.getLibrary_Name();

		/**
		 * The meta object literal for the '<em><b>Root Element</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference LIBRARY__ROOT_ELEMENT = eINSTANCE.getLibrary_RootElement();

		/**
		 * The meta object literal for the '<em><b>Version</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIBRARY__VERSION = eINSTANCE.getLibrary_Version();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.library.model.ILibElement <em>ILib Element</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.library.model.ILibElement
		 * @see com.dravera.pas.platform.library.model.impl.PlatformLibraryPackageImpl#getILibElement()
		 * @generated
		 */
		EClass ILIB_ELEMENT = eINSTANCE.getILibElement();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.library.model.ILibData <em>ILib Data</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.library.model.ILibData
		 * @see com.dravera.pas.platform.library.model.impl.PlatformLibraryPackageImpl#getILibData()
		 * @generated
		 */
		EClass ILIB_DATA = eINSTANCE.getILibData();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.library.model.impl.LibStringImpl <em>Lib String</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.library.model.impl.LibStringImpl
		 * @see com.dravera.pas.platform.library.model.impl.PlatformLibraryPackageImpl#getLibString()
		 * @generated
		 */
		EClass LIB_STRING = eINSTANCE.getLibString();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIB_STRING__VALUE = eINSTANCE.getLibString_Value();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.library.model.impl.LibIntegerImpl <em>Lib Integer</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.library.model.impl.LibIntegerImpl
		 * @see com.dravera.pas.platform.library.model.impl.PlatformLibraryPackageImpl#getLibInteger()
		 * @generated
		 */
		EClass LIB_INTEGER = eINSTANCE.getLibInteger();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIB_INTEGER__VALUE = eINSTANCE.getLibInteger_Value();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.library.model.impl.LibDoubleImpl <em>Lib Double</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.library.model.impl.LibDoubleImpl
		 * @see com.dravera.pas.platform.library.model.impl.PlatformLibraryPackageImpl#getLibDouble()
		 * @generated
		 */
		EClass LIB_DOUBLE = eINSTANCE.getLibDouble();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIB_DOUBLE__VALUE = eINSTANCE.getLibDouble_Value();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.library.model.impl.LibBinaryImpl <em>Lib Binary</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.library.model.impl.LibBinaryImpl
		 * @see com.dravera.pas.platform.library.model.impl.PlatformLibraryPackageImpl#getLibBinary()
		 * @generated
		 */
		EClass LIB_BINARY = eINSTANCE.getLibBinary();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIB_BINARY__VALUE = eINSTANCE.getLibBinary_Value();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.library.model.impl.LibElementImpl <em>Lib Element</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.library.model.impl.LibElementImpl
		 * @see com.dravera.pas.platform.library.model.impl.PlatformLibraryPackageImpl#getLibElement()
		 * @generated
		 */
		EClass LIB_ELEMENT = eINSTANCE.getLibElement();

		/**
		 * The meta object literal for the '<em><b>Data</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference LIB_ELEMENT__DATA = eINSTANCE.getLibElement_Data();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.library.model.impl.LibReferenceImpl <em>Lib Reference</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.library.model.impl.LibReferenceImpl
		 * @see com.dravera.pas.platform.library.model.impl.PlatformLibraryPackageImpl#getLibReference()
		 * @generated
		 */
		EClass LIB_REFERENCE = eINSTANCE.getLibReference();

		/**
		 * The meta object literal for the '<em><b>Referenced Element</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference LIB_REFERENCE__REFERENCED_ELEMENT = eINSTANCE.getLibReference_ReferencedElement();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.library.model.impl.LibBooleanImpl <em>Lib Boolean</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.library.model.impl.LibBooleanImpl
		 * @see com.dravera.pas.platform.library.model.impl.PlatformLibraryPackageImpl#getLibBoolean()
		 * @generated
		 */
		EClass LIB_BOOLEAN = eINSTANCE.getLibBoolean();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIB_BOOLEAN__VALUE = eINSTANCE.getLibBoolean_Value();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.library.model.AbstractLibElement <em>Abstract Lib Element</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.library.model.AbstractLibElement
		 * @see com.dravera.pas.platform.library.model.impl.PlatformLibraryPackageImpl#getAbstractLibElement()
		 * @generated
		 */
		EClass ABSTRACT_LIB_ELEMENT = eINSTANCE.getAbstractLibElement();

		/**
		 * The meta object literal for the '<em><b>Reference Count</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ABSTRACT_LIB_ELEMENT__REFERENCE_COUNT = eINSTANCE.getAbstractLibElement_ReferenceCount();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ABSTRACT_LIB_ELEMENT__NAME = eINSTANCE.getAbstractLibElement_Name();

		/**
		 * The meta object literal for the '<em><b>Lib Element Id</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ABSTRACT_LIB_ELEMENT__LIB_ELEMENT_ID = eINSTANCE.getAbstractLibElement_LibElementId();

	}

} //PlatformLibraryPackage
