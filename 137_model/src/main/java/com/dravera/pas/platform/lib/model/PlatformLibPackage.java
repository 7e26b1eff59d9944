package com.dravera.pas.platform.lib.model;

import com.dravera.pas.platform.lib.model.impl.PlatformLibPackageImpl;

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
 * @see com.dravera.pas.platform.lib.model.PlatformLibFactory
 * @model kind="package"
 * @generated
 */
public interface PlatformLibPackage extends EPackage
{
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
  String eNS_URI = "http://www.dravera.com/pas/platform/lib/model/1.0.0";

  /**
   * The package namespace name.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  String eNS_PREFIX = "com.dravera.pas.platform.lib.model";

  /**
   * The singleton instance of the package.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  PlatformLibPackage eINSTANCE = PlatformLibPackageImpl.init();

  /**
   * The meta object id for the '{@link com.dravera.pas.platform.lib.model.impl.LibraryImpl <em>Library</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.dravera.pas.platform.lib.model.impl.LibraryImpl
   * @see com.dravera.pas.platform.lib.model.impl.PlatformLibPackageImpl#getLibrary()
   * @generated
   */
  int LIBRARY = 0;

  /**
   * The feature id for the '<em><b>ID</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LIBRARY__ID = 0;

  /**
   * The feature id for the '<em><b>Children</b></em>' reference list.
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
   * The feature id for the '<em><b>Creation Date</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LIBRARY__CREATION_DATE = 4;

  /**
   * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LIBRARY__LAST_MODIFICATION_DATE = 5;

  /**
   * The number of structural features of the '<em>Library</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LIBRARY_FEATURE_COUNT = 6;

  /**
   * The meta object id for the '{@link com.dravera.pas.platform.lib.model.impl.LibraryElementImpl <em>Library Element</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.dravera.pas.platform.lib.model.impl.LibraryElementImpl
   * @see com.dravera.pas.platform.lib.model.impl.PlatformLibPackageImpl#getLibraryElement()
   * @generated
   */
  int LIBRARY_ELEMENT = 1;

  /**
   * The feature id for the '<em><b>ID</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LIBRARY_ELEMENT__ID = 0;

  /**
   * The feature id for the '<em><b>Children</b></em>' reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LIBRARY_ELEMENT__CHILDREN = 1;

  /**
   * The feature id for the '<em><b>Object Type</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LIBRARY_ELEMENT__OBJECT_TYPE = 2;

  /**
   * The feature id for the '<em><b>Name</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LIBRARY_ELEMENT__NAME = 3;

  /**
   * The feature id for the '<em><b>Creation Date</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LIBRARY_ELEMENT__CREATION_DATE = 4;

  /**
   * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LIBRARY_ELEMENT__LAST_MODIFICATION_DATE = 5;

  /**
   * The feature id for the '<em><b>Property Items</b></em>' map.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LIBRARY_ELEMENT__PROPERTY_ITEMS = 6;

  /**
   * The number of structural features of the '<em>Library Element</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LIBRARY_ELEMENT_FEATURE_COUNT = 7;

  /**
   * The meta object id for the '{@link com.dravera.pas.platform.lib.model.impl.ComponentLibElementImpl <em>Component Lib Element</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.dravera.pas.platform.lib.model.impl.ComponentLibElementImpl
   * @see com.dravera.pas.platform.lib.model.impl.PlatformLibPackageImpl#getComponentLibElement()
   * @generated
   */
  int COMPONENT_LIB_ELEMENT = 2;

  /**
   * The feature id for the '<em><b>ID</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int COMPONENT_LIB_ELEMENT__ID = LIBRARY_ELEMENT__ID;

  /**
   * The feature id for the '<em><b>Children</b></em>' reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int COMPONENT_LIB_ELEMENT__CHILDREN = LIBRARY_ELEMENT__CHILDREN;

  /**
   * The feature id for the '<em><b>Object Type</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int COMPONENT_LIB_ELEMENT__OBJECT_TYPE = LIBRARY_ELEMENT__OBJECT_TYPE;

  /**
   * The feature id for the '<em><b>Name</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int COMPONENT_LIB_ELEMENT__NAME = LIBRARY_ELEMENT__NAME;

  /**
   * The feature id for the '<em><b>Creation Date</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int COMPONENT_LIB_ELEMENT__CREATION_DATE = LIBRARY_ELEMENT__CREATION_DATE;

  /**
   * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int COMPONENT_LIB_ELEMENT__LAST_MODIFICATION_DATE = LIBRARY_ELEMENT__LAST_MODIFICATION_DATE;

  /**
   * The feature id for the '<em><b>Property Items</b></em>' map.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int COMPONENT_LIB_ELEMENT__PROPERTY_ITEMS = LIBRARY_ELEMENT__PROPERTY_ITEMS;

  /**
   * The number of structural features of the '<em>Component Lib Element</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int COMPONENT_LIB_ELEMENT_FEATURE_COUNT = LIBRARY_ELEMENT_FEATURE_COUNT + 0;

  /**
   * The meta object id for the '{@link com.dravera.pas.platform.lib.model.impl.LibraryDataImpl <em>Data</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.dravera.pas.platform.lib.model.impl.LibraryDataImpl
   * @see com.dravera.pas.platform.lib.model.impl.PlatformLibPackageImpl#getLibraryData()
   * @generated
   */
  int LIBRARY_DATA = 3;

  /**
   * The feature id for the '<em><b>ID</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LIBRARY_DATA__ID = 0;

  /**
   * The feature id for the '<em><b>Children</b></em>' reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LIBRARY_DATA__CHILDREN = 1;

  /**
   * The feature id for the '<em><b>Object Type</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LIBRARY_DATA__OBJECT_TYPE = 2;

  /**
   * The feature id for the '<em><b>Name</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LIBRARY_DATA__NAME = 3;

  /**
   * The feature id for the '<em><b>Creation Date</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LIBRARY_DATA__CREATION_DATE = 4;

  /**
   * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LIBRARY_DATA__LAST_MODIFICATION_DATE = 5;

  /**
   * The feature id for the '<em><b>Data</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LIBRARY_DATA__DATA = 6;

  /**
   * The feature id for the '<em><b>Property Id</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LIBRARY_DATA__PROPERTY_ID = 7;

  /**
   * The number of structural features of the '<em>Data</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LIBRARY_DATA_FEATURE_COUNT = 8;

  /**
   * The meta object id for the '{@link com.dravera.pas.platform.lib.model.impl.StringLibDataImpl <em>String Lib Data</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.dravera.pas.platform.lib.model.impl.StringLibDataImpl
   * @see com.dravera.pas.platform.lib.model.impl.PlatformLibPackageImpl#getStringLibData()
   * @generated
   */
  int STRING_LIB_DATA = 4;

  /**
   * The feature id for the '<em><b>ID</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int STRING_LIB_DATA__ID = LIBRARY_DATA__ID;

  /**
   * The feature id for the '<em><b>Children</b></em>' reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int STRING_LIB_DATA__CHILDREN = LIBRARY_DATA__CHILDREN;

  /**
   * The feature id for the '<em><b>Object Type</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int STRING_LIB_DATA__OBJECT_TYPE = LIBRARY_DATA__OBJECT_TYPE;

  /**
   * The feature id for the '<em><b>Name</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int STRING_LIB_DATA__NAME = LIBRARY_DATA__NAME;

  /**
   * The feature id for the '<em><b>Creation Date</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int STRING_LIB_DATA__CREATION_DATE = LIBRARY_DATA__CREATION_DATE;

  /**
   * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int STRING_LIB_DATA__LAST_MODIFICATION_DATE = LIBRARY_DATA__LAST_MODIFICATION_DATE;

  /**
   * The feature id for the '<em><b>Data</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int STRING_LIB_DATA__DATA = LIBRARY_DATA__DATA;

  /**
   * The feature id for the '<em><b>Property Id</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int STRING_LIB_DATA__PROPERTY_ID = LIBRARY_DATA__PROPERTY_ID;

  /**
   * The number of structural features of the '<em>String Lib Data</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int STRING_LIB_DATA_FEATURE_COUNT = LIBRARY_DATA_FEATURE_COUNT + 0;

  /**
   * The meta object id for the '{@link com.dravera.pas.platform.lib.model.impl.DateLibDataImpl <em>Date Lib Data</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.dravera.pas.platform.lib.model.impl.DateLibDataImpl
   * @see com.dravera.pas.platform.lib.model.impl.PlatformLibPackageImpl#getDateLibData()
   * @generated
   */
  int DATE_LIB_DATA = 5;

  /**
   * The feature id for the '<em><b>ID</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DATE_LIB_DATA__ID = LIBRARY_DATA__ID;

  /**
   * The feature id for the '<em><b>Children</b></em>' reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DATE_LIB_DATA__CHILDREN = LIBRARY_DATA__CHILDREN;

  /**
   * The feature id for the '<em><b>Object Type</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DATE_LIB_DATA__OBJECT_TYPE = LIBRARY_DATA__OBJECT_TYPE;

  /**
   * The feature id for the '<em><b>Name</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DATE_LIB_DATA__NAME = LIBRARY_DATA__NAME;

  /**
   * The feature id for the '<em><b>Creation Date</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DATE_LIB_DATA__CREATION_DATE = LIBRARY_DATA__CREATION_DATE;

  /**
   * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DATE_LIB_DATA__LAST_MODIFICATION_DATE = LIBRARY_DATA__LAST_MODIFICATION_DATE;

  /**
   * The feature id for the '<em><b>Data</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DATE_LIB_DATA__DATA = LIBRARY_DATA__DATA;

  /**
   * The feature id for the '<em><b>Property Id</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DATE_LIB_DATA__PROPERTY_ID = LIBRARY_DATA__PROPERTY_ID;

  /**
   * The number of structural features of the '<em>Date Lib Data</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DATE_LIB_DATA_FEATURE_COUNT = LIBRARY_DATA_FEATURE_COUNT + 0;

  /**
   * The meta object id for the '{@link com.dravera.pas.platform.lib.model.impl.IntegerLibDataImpl <em>Integer Lib Data</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.dravera.pas.platform.lib.model.impl.IntegerLibDataImpl
   * @see com.dravera.pas.platform.lib.model.impl.PlatformLibPackageImpl#getIntegerLibData()
   * @generated
   */
  int INTEGER_LIB_DATA = 6;

  /**
   * The feature id for the '<em><b>ID</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int INTEGER_LIB_DATA__ID = LIBRARY_DATA__ID;

  /**
   * The feature id for the '<em><b>Children</b></em>' reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int INTEGER_LIB_DATA__CHILDREN = LIBRARY_DATA__CHILDREN;

  /**
   * The feature id for the '<em><b>Object Type</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int INTEGER_LIB_DATA__OBJECT_TYPE = LIBRARY_DATA__OBJECT_TYPE;

  /**
   * The feature id for the '<em><b>Name</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int INTEGER_LIB_DATA__NAME = LIBRARY_DATA__NAME;

  /**
   * The feature id for the '<em><b>Creation Date</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int INTEGER_LIB_DATA__CREATION_DATE = LIBRARY_DATA__CREATION_DATE;

  /**
   * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int INTEGER_LIB_DATA__LAST_MODIFICATION_DATE = LIBRARY_DATA__LAST_MODIFICATION_DATE;

  /**
   * The feature id for the '<em><b>Data</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int INTEGER_LIB_DATA__DATA = LIBRARY_DATA__DATA;

  /**
   * The feature id for the '<em><b>Property Id</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int INTEGER_LIB_DATA__PROPERTY_ID = LIBRARY_DATA__PROPERTY_ID;

  /**
   * The number of structural features of the '<em>Integer Lib Data</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int INTEGER_LIB_DATA_FEATURE_COUNT = LIBRARY_DATA_FEATURE_COUNT + 0;

  /**
   * The meta object id for the '{@link com.dravera.pas.platform.lib.model.impl.DoubleLibDataImpl <em>Double Lib Data</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.dravera.pas.platform.lib.model.impl.DoubleLibDataImpl
   * @see com.dravera.pas.platform.lib.model.impl.PlatformLibPackageImpl#getDoubleLibData()
   * @generated
   */
  int DOUBLE_LIB_DATA = 7;

  /**
   * The feature id for the '<em><b>ID</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DOUBLE_LIB_DATA__ID = LIBRARY_DATA__ID;

  /**
   * The feature id for the '<em><b>Children</b></em>' reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DOUBLE_LIB_DATA__CHILDREN = LIBRARY_DATA__CHILDREN;

  /**
   * The feature id for the '<em><b>Object Type</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DOUBLE_LIB_DATA__OBJECT_TYPE = LIBRARY_DATA__OBJECT_TYPE;

  /**
   * The feature id for the '<em><b>Name</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DOUBLE_LIB_DATA__NAME = LIBRARY_DATA__NAME;

  /**
   * The feature id for the '<em><b>Creation Date</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DOUBLE_LIB_DATA__CREATION_DATE = LIBRARY_DATA__CREATION_DATE;

  /**
   * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DOUBLE_LIB_DATA__LAST_MODIFICATION_DATE = LIBRARY_DATA__LAST_MODIFICATION_DATE;

  /**
   * The feature id for the '<em><b>Data</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DOUBLE_LIB_DATA__DATA = LIBRARY_DATA__DATA;

  /**
   * The feature id for the '<em><b>Property Id</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DOUBLE_LIB_DATA__PROPERTY_ID = LIBRARY_DATA__PROPERTY_ID;

  /**
   * The number of structural features of the '<em>Double Lib Data</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DOUBLE_LIB_DATA_FEATURE_COUNT = LIBRARY_DATA_FEATURE_COUNT + 0;

  /**
   * The meta object id for the '{@link com.dravera.pas.platform.lib.model.impl.LongLibDataImpl <em>Long Lib Data</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.dravera.pas.platform.lib.model.impl.LongLibDataImpl
   * @see com.dravera.pas.platform.lib.model.impl.PlatformLibPackageImpl#getLongLibData()
   * @generated
   */
  int LONG_LIB_DATA = 8;

  /**
   * The feature id for the '<em><b>ID</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LONG_LIB_DATA__ID = LIBRARY_DATA__ID;

  /**
   * The feature id for the '<em><b>Children</b></em>' reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LONG_LIB_DATA__CHILDREN = LIBRARY_DATA__CHILDREN;

  /**
   * The feature id for the '<em><b>Object Type</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LONG_LIB_DATA__OBJECT_TYPE = LIBRARY_DATA__OBJECT_TYPE;

  /**
   * The feature id for the '<em><b>Name</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LONG_LIB_DATA__NAME = LIBRARY_DATA__NAME;

  /**
   * The feature id for the '<em><b>Creation Date</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LONG_LIB_DATA__CREATION_DATE = LIBRARY_DATA__CREATION_DATE;

  /**
   * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LONG_LIB_DATA__LAST_MODIFICATION_DATE = LIBRARY_DATA__LAST_MODIFICATION_DATE;

  /**
   * The feature id for the '<em><b>Data</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LONG_LIB_DATA__DATA = LIBRARY_DATA__DATA;

  /**
   * The feature id for the '<em><b>Property Id</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LONG_LIB_DATA__PROPERTY_ID = LIBRARY_DATA__PROPERTY_ID;

  /**
   * The number of structural features of the '<em>Long Lib Data</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LONG_LIB_DATA_FEATURE_COUNT = LIBRARY_DATA_FEATURE_COUNT + 0;

  /**
   * The meta object id for the '{@link com.dravera.pas.platform.lib.model.impl.FloatLibDataImpl <em>Float Lib Data</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.dravera.pas.platform.lib.model.impl.FloatLibDataImpl
   * @see com.dravera.pas.platform.lib.model.impl.PlatformLibPackageImpl#getFloatLibData()
   * @generated
   */
  int FLOAT_LIB_DATA = 9;

  /**
   * The feature id for the '<em><b>ID</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FLOAT_LIB_DATA__ID = LIBRARY_DATA__ID;

  /**
   * The feature id for the '<em><b>Children</b></em>' reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FLOAT_LIB_DATA__CHILDREN = LIBRARY_DATA__CHILDREN;

  /**
   * The feature id for the '<em><b>Object Type</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FLOAT_LIB_DATA__OBJECT_TYPE = LIBRARY_DATA__OBJECT_TYPE;

  /**
   * The feature id for the '<em><b>Name</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FLOAT_LIB_DATA__NAME = LIBRARY_DATA__NAME;

  /**
   * The feature id for the '<em><b>Creation Date</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FLOAT_LIB_DATA__CREATION_DATE = LIBRARY_DATA__CREATION_DATE;

  /**
   * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FLOAT_LIB_DATA__LAST_MODIFICATION_DATE = LIBRARY_DATA__LAST_MODIFICATION_DATE;

  /**
   * The feature id for the '<em><b>Data</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FLOAT_LIB_DATA__DATA = LIBRARY_DATA__DATA;

  /**
   * The feature id for the '<em><b>Property Id</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FLOAT_LIB_DATA__PROPERTY_ID = LIBRARY_DATA__PROPERTY_ID;

  /**
   * The number of structural features of the '<em>Float Lib Data</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int FLOAT_LIB_DATA_FEATURE_COUNT = LIBRARY_DATA_FEATURE_COUNT + 0;

  /**
   * The meta object id for the '{@link com.dravera.pas.platform.lib.model.impl.StringToLibraryDataImpl <em>String To Library Data</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.dravera.pas.platform.lib.model.impl.StringToLibraryDataImpl
   * @see com.dravera.pas.platform.lib.model.impl.PlatformLibPackageImpl#getStringToLibraryData()
   * @generated
   */
  int STRING_TO_LIBRARY_DATA = 10;

  /**
   * The feature id for the '<em><b>Key</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int STRING_TO_LIBRARY_DATA__KEY = 0;

  /**
   * The feature id for the '<em><b>Value</b></em>' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int STRING_TO_LIBRARY_DATA__VALUE = 1;

  /**
   * The number of structural features of the '<em>String To Library Data</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int STRING_TO_LIBRARY_DATA_FEATURE_COUNT = 2;

  /**
   * The meta object id for the '{@link com.dravera.pas.platform.lib.model.impl.LibElementDependenceImpl <em>Lib Element Dependence</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.dravera.pas.platform.lib.model.impl.LibElementDependenceImpl
   * @see com.dravera.pas.platform.lib.model.impl.PlatformLibPackageImpl#getLibElementDependence()
   * @generated
   */
  int LIB_ELEMENT_DEPENDENCE = 11;

  /**
   * The feature id for the '<em><b>ID</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LIB_ELEMENT_DEPENDENCE__ID = 0;

  /**
   * The feature id for the '<em><b>Children</b></em>' reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LIB_ELEMENT_DEPENDENCE__CHILDREN = 1;

  /**
   * The feature id for the '<em><b>Object Type</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LIB_ELEMENT_DEPENDENCE__OBJECT_TYPE = 2;

  /**
   * The feature id for the '<em><b>Name</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LIB_ELEMENT_DEPENDENCE__NAME = 3;

  /**
   * The feature id for the '<em><b>Creation Date</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LIB_ELEMENT_DEPENDENCE__CREATION_DATE = 4;

  /**
   * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LIB_ELEMENT_DEPENDENCE__LAST_MODIFICATION_DATE = 5;

  /**
   * The feature id for the '<em><b>Dependencies</b></em>' reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LIB_ELEMENT_DEPENDENCE__DEPENDENCIES = 6;

  /**
   * The number of structural features of the '<em>Lib Element Dependence</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LIB_ELEMENT_DEPENDENCE_FEATURE_COUNT = 7;

  /**
   * Returns the meta object for class '{@link com.dravera.pas.platform.lib.model.Library <em>Library</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Library</em>'.
   * @see com.dravera.pas.platform.lib.model.Library
   * @generated
   */
  EClass getLibrary();

  /**
   * Returns the meta object for class '{@link com.dravera.pas.platform.lib.model.LibraryElement <em>Library Element</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Library Element</em>'.
   * @see com.dravera.pas.platform.lib.model.LibraryElement
   * @generated
   */
  EClass getLibraryElement();

  /**
   * Returns the meta object for the map '{@link com.dravera.pas.platform.lib.model.LibraryElement#getPropertyItems <em>Property Items</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the map '<em>Property Items</em>'.
   * @see com.dravera.pas.platform.lib.model.LibraryElement#getPropertyItems()
   * @see #getLibraryElement()
   * @generated
   */
  EReference getLibraryElement_PropertyItems();

  /**
   * Returns the meta object for class '{@link com.dravera.pas.platform.lib.model.ComponentLibElement <em>Component Lib Element</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Component Lib Element</em>'.
   * @see com.dravera.pas.platform.lib.model.ComponentLibElement
   * @generated
   */
  EClass getComponentLibElement();

  /**
   * Returns the meta object for class '{@link com.dravera.pas.platform.lib.model.LibraryData <em>Data</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Data</em>'.
   * @see com.dravera.pas.platform.lib.model.LibraryData
   * @generated
   */
  EClass getLibraryData();

  /**
   * Returns the meta object for the attribute '{@link com.dravera.pas.platform.lib.model.LibraryData#getData <em>Data</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Data</em>'.
   * @see com.dravera.pas.platform.lib.model.LibraryData#getData()
   * @see #getLibraryData()
   * @generated
   */
  EAttribute getLibraryData_Data();

  /**
   * Returns the meta object for the attribute '{@link com.dravera.pas.platform.lib.model.LibraryData#getPropertyId <em>Property Id</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Property Id</em>'.
   * @see com.dravera.pas.platform.lib.model.LibraryData#getPropertyId()
   * @see #getLibraryData()
   * @generated
   */
  EAttribute getLibraryData_PropertyId();

  /**
   * Returns the meta object for class '{@link com.dravera.pas.platform.lib.model.StringLibData <em>String Lib Data</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>String Lib Data</em>'.
   * @see com.dravera.pas.platform.lib.model.StringLibData
   * @generated
   */
  EClass getStringLibData();

  /**
   * Returns the meta object for class '{@link com.dravera.pas.platform.lib.model.DateLibData <em>Date Lib Data</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Date Lib Data</em>'.
   * @see com.dravera.pas.platform.lib.model.DateLibData
   * @generated
   */
  EClass getDateLibData();

  /**
   * Returns the meta object for class '{@link com.dravera.pas.platform.lib.model.IntegerLibData <em>Integer Lib Data</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Integer Lib Data</em>'.
   * @see com.dravera.pas.platform.lib.model.IntegerLibData
   * @generated
   */
  EClass getIntegerLibData();

  /**
   * Returns the meta object for class '{@link com.dravera.pas.platform.lib.model.DoubleLibData <em>Double Lib Data</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Double Lib Data</em>'.
   * @see com.dravera.pas.platform.lib.model.DoubleLibData
   * @generated
   */
  EClass getDoubleLibData();

  /**
   * Returns the meta object for class '{@link com.dravera.pas.platform.lib.model.LongLibData <em>Long Lib Data</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Long Lib Data</em>'.
   * @see com.dravera.pas.platform.lib.model.LongLibData
   * @generated
   */
  EClass getLongLibData();

  /**
   * Returns the meta object for class '{@link com.dravera.pas.platform.lib.model.FloatLibData <em>Float Lib Data</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Float Lib Data</em>'.
   * @see com.dravera.pas.platform.lib.model.FloatLibData
   * @generated
   */
  EClass getFloatLibData();

  /**
   * Returns the meta object for class '{@link java.util.Map.Entry <em>String To Library Data</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>String To Library Data</em>'.
   * @see java.util.Map.Entry
   * @generated
   */
  EClass getStringToLibraryData();

  /**
   * Returns the meta object for the attribute '{@link java.util.Map.Entry <em>Key</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Key</em>'.
   * @see java.util.Map.Entry
   * @see #getStringToLibraryData()
   * @generated
   */
  EAttribute getStringToLibraryData_Key();

  /**
   * Returns the meta object for the reference '{@link java.util.Map.Entry <em>Value</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the reference '<em>Value</em>'.
   * @see java.util.Map.Entry
   * @see #getStringToLibraryData()
   * @generated
   */
  EReference getStringToLibraryData_Value();

  /**
   * Returns the meta object for class '{@link com.dravera.pas.platform.lib.model.LibElementDependence <em>Lib Element Dependence</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Lib Element Dependence</em>'.
   * @see com.dravera.pas.platform.lib.model.LibElementDependence
   * @generated
   */
  EClass getLibElementDependence();

  /**
   * Returns the meta object for the reference list '{@link com.dravera.pas.platform.lib.model.LibElementDependence#getDependencies <em>Dependencies</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the reference list '<em>Dependencies</em>'.
   * @see com.dravera.pas.platform.lib.model.LibElementDependence#getDependencies()
   * @see #getLibElementDependence()
   * @generated
   */
  EReference getLibElementDependence_Dependencies();

  /**
   * Returns the factory that creates the instances of the model.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the factory that creates the instances of the model.
   * @generated
   */
  PlatformLibFactory getPlatformLibFactory();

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
  interface Literals
  {
    /**
     * The meta object literal for the '{@link com.dravera.pas.platform.lib.model.impl.LibraryImpl <em>Library</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.platform.lib.model.impl.LibraryImpl
     * @see com.dravera.pas.platform.lib.model.impl.PlatformLibPackageImpl#getLibrary()
     * @generated
     */
    EClass LIBRARY = eINSTANCE.getLibrary();

    /**
     * The meta object literal for the '{@link com.dravera.pas.platform.lib.model.impl.LibraryElementImpl <em>Library Element</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.platform.lib.model.impl.LibraryElementImpl
     * @see com.dravera.pas.platform.lib.model.impl.PlatformLibPackageImpl#getLibraryElement()
     * @generated
     */
    EClass LIBRARY_ELEMENT = eINSTANCE.getLibraryElement();

    /**
     * The meta object literal for the '<em><b>Property Items</b></em>' map feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EReference LIBRARY_ELEMENT__PROPERTY_ITEMS = eINSTANCE.getLibraryElement_PropertyItems();

    /**
     * The meta object literal for the '{@link com.dravera.pas.platform.lib.model.impl.ComponentLibElementImpl <em>Component Lib Element</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.platform.lib.model.impl.ComponentLibElementImpl
     * @see com.dravera.pas.platform.lib.model.impl.PlatformLibPackageImpl#getComponentLibElement()
     * @generated
     */
    EClass COMPONENT_LIB_ELEMENT = eINSTANCE.getComponentLibElement();

    /**
     * The meta object literal for the '{@link com.dravera.pas.platform.lib.model.impl.LibraryDataImpl <em>Data</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.platform.lib.model.impl.LibraryDataImpl
     * @see com.dravera.pas.platform.lib.model.impl.PlatformLibPackageImpl#getLibraryData()
     * @generated
     */
    EClass LIBRARY_DATA = eINSTANCE.getLibraryData();

    /**
     * The meta object literal for the '<em><b>Data</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute LIBRARY_DATA__DATA = eINSTANCE.getLibraryData_Data();

    /**
     * The meta object literal for the '<em><b>Property Id</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute LIBRARY_DATA__PROPERTY_ID = eINSTANCE.getLibraryData_PropertyId();

    /**
     * The meta object literal for the '{@link com.dravera.pas.platform.lib.model.impl.StringLibDataImpl <em>String Lib Data</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.platform.lib.model.impl.StringLibDataImpl
     * @see com.dravera.pas.platform.lib.model.impl.PlatformLibPackageImpl#getStringLibData()
     * @generated
     */
    EClass STRING_LIB_DATA = eINSTANCE.getStringLibData();

    /**
     * The meta object literal for the '{@link com.dravera.pas.platform.lib.model.impl.DateLibDataImpl <em>Date Lib Data</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.platform.lib.model.impl.DateLibDataImpl
     * @see com.dravera.pas.platform.lib.model.impl.PlatformLibPackageImpl#getDateLibData()
     * @generated
     */
    EClass DATE_LIB_DATA = eINSTANCE.getDateLibData();

    /**
     * The meta object literal for the '{@link com.dravera.pas.platform.lib.model.impl.IntegerLibDataImpl <em>Integer Lib Data</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.platform.lib.model.impl.IntegerLibDataImpl
     * @see com.dravera.pas.platform.lib.model.impl.PlatformLibPackageImpl#getIntegerLibData()
     * @generated
     */
    EClass INTEGER_LIB_DATA = eINSTANCE.getIntegerLibData();

    /**
     * The meta object literal for the '{@link com.dravera.pas.platform.lib.model.impl.DoubleLibDataImpl <em>Double Lib Data</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.platform.lib.model.impl.DoubleLibDataImpl
     * @see com.dravera.pas.platform.lib.model.impl.PlatformLibPackageImpl#getDoubleLibData()
     * @generated
     */
    EClass DOUBLE_LIB_DATA = eINSTANCE.getDoubleLibData();

    /**
     * The meta object literal for the '{@link com.dravera.pas.platform.lib.model.impl.LongLibDataImpl <em>Long Lib Data</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.platform.lib.model.impl.LongLibDataImpl
     * @see com.dravera.pas.platform.lib.model.impl.PlatformLibPackageImpl#getLongLibData()
     * @generated
     */
    EClass LONG_LIB_DATA = eINSTANCE.getLongLibData();

    /**
     * The meta object literal for the '{@link com.dravera.pas.platform.lib.model.impl.FloatLibDataImpl <em>Float Lib Data</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.platform.lib.model.impl.FloatLibDataImpl
     * @see com.dravera.pas.platform.lib.model.impl.PlatformLibPackageImpl#getFloatLibData()
     * @generated
     */
    EClass FLOAT_LIB_DATA = eINSTANCE.getFloatLibData();

    /**
     * The meta object literal for the '{@link com.dravera.pas.platform.lib.model.impl.StringToLibraryDataImpl <em>String To Library Data</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.platform.lib.model.impl.StringToLibraryDataImpl
     * @see com.dravera.pas.platform.lib.model.impl.PlatformLibPackageImpl#getStringToLibraryData()
     * @generated
     */
    EClass STRING_TO_LIBRARY_DATA = eINSTANCE.getStringToLibraryData();

    /**
     * The meta object literal for the '<em><b>Key</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute STRING_TO_LIBRARY_DATA__KEY = eINSTANCE.getStringToLibraryData_Key();

    /**
     * The meta object literal for the '<em><b>Value</b></em>' reference feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EReference STRING_TO_LIBRARY_DATA__VALUE = eINSTANCE.getStringToLibraryData_Value();

    /**
     * The meta object literal for the '{@link com.dravera.pas.platform.lib.model.impl.LibElementDependenceImpl <em>Lib Element Dependence</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.platform.lib.model.impl.LibElementDependenceImpl
     * @see com.dravera.pas.platform.lib.model.impl.PlatformLibPackageImpl#getLibElementDependence()
     * @generated
     */
    EClass LIB_ELEMENT_DEPENDENCE = eINSTANCE.getLibElementDependence();

    /**
     * The meta object literal for the '<em><b>Dependencies</b></em>' reference list feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EReference LIB_ELEMENT_DEPENDENCE__DEPENDENCIES = eINSTANCE.getLibElementDependence_Dependencies();

  }

} //PlatformLibPackage
