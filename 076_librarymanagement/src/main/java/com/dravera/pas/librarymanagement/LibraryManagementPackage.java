package com.dravera.pas.librarymanagement;

import com.dravera.pas.librarymanagement.impl.LibraryManagementPackageImpl;
import com.dravera.pas.platform.library.model.PlatformLibraryPackage;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the library management model: the libraries, their elements with
 * dependencies and attach points, and the state files that list the libraries of the platform and
 * of a project.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.dravera.pas.librarymanagement.LibraryManagementFactory
 * @model kind="package"
 * @generated
 */
public interface LibraryManagementPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "librarymanagement";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://www.dravera.com/pas/librarymanagement/1.0.0";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "lm";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	LibraryManagementPackage eINSTANCE = LibraryManagementPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.pas.librarymanagement.impl.RootImpl <em>Root</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int ROOT = 0;

	/**
	 * The feature id for the '<em><b>Libraries</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int ROOT__LIBRARIES = 0;

	/**
	 * The number of structural features of the '<em>Root</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int ROOT_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.librarymanagement.impl.LibraryImpl <em>Library</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY = 1;

	/**
	 * The feature id for the '<em><b>Id</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY__ID = FrameworkPackage.PVERSION_OBJECT__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY__CHILDREN = FrameworkPackage.PVERSION_OBJECT__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY__OBJECT_TYPE = FrameworkPackage.PVERSION_OBJECT__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Name</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY__NAME = FrameworkPackage.PVERSION_OBJECT__NAME;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY__CREATION_DATE = FrameworkPackage.PVERSION_OBJECT__CREATION_DATE;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY__LAST_MODIFICATION_DATE = FrameworkPackage.PVERSION_OBJECT__LAST_MODIFICATION_DATE;

	/**
	 * The feature id for the '<em><b>Version</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY__VERSION = FrameworkPackage.PVERSION_OBJECT__VERSION;

	/**
	 * The feature id for the '<em><b>User</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY__USER = FrameworkPackage.PVERSION_OBJECT__USER;

	/**
	 * The feature id for the '<em><b>Author</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY__AUTHOR = FrameworkPackage.PVERSION_OBJECT__AUTHOR;

	/**
	 * The feature id for the '<em><b>Version Label</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY__VERSION_LABEL = FrameworkPackage.PVERSION_OBJECT__VERSION_LABEL;

	/**
	 * The feature id for the '<em><b>Comment</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY__COMMENT = FrameworkPackage.PVERSION_OBJECT__COMMENT;

	/**
	 * The feature id for the '<em><b>Elements</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY__ELEMENTS = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Library</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY_FEATURE_COUNT = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.librarymanagement.impl.DependencyImpl <em>Dependency</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int DEPENDENCY = 2;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int DEPENDENCY__ID = 0;

	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int DEPENDENCY__VERSION = 1;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int DEPENDENCY__NAME = 2;

	/**
	 * The feature id for the '<em><b>Signature</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int DEPENDENCY__SIGNATURE = 3;

	/**
	 * The feature id for the '<em><b>Fs Checksum</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int DEPENDENCY__FS_CHECKSUM = 4;

	/**
	 * The feature id for the '<em><b>Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int DEPENDENCY__TYPE = 5;

	/**
	 * The number of structural features of the '<em>Dependency</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int DEPENDENCY_FEATURE_COUNT = 6;

	/**
	 * The meta object id for the '{@link com.dravera.pas.librarymanagement.impl.AttachPointImpl <em>Attach Point</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int ATTACH_POINT = 3;

	/**
	 * The feature id for the '<em><b>Var Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int ATTACH_POINT__VAR_NAME = 0;

	/**
	 * The feature id for the '<em><b>Var Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int ATTACH_POINT__VAR_TYPE = 1;

	/**
	 * The feature id for the '<em><b>Point Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int ATTACH_POINT__POINT_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Visible</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int ATTACH_POINT__VISIBLE = 3;

	/**
	 * The feature id for the '<em><b>Default Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int ATTACH_POINT__DEFAULT_VALUE = 4;

	/**
	 * The feature id for the '<em><b>Extension Of</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int ATTACH_POINT__EXTENSION_OF = 5;

	/**
	 * The feature id for the '<em><b>Extended By</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int ATTACH_POINT__EXTENDED_BY = 6;

	/**
	 * The feature id for the '<em><b>Safety Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int ATTACH_POINT__SAFETY_TYPE = 7;

	/**
	 * The feature id for the '<em><b>Array Bounds</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int ATTACH_POINT__ARRAY_BOUNDS = 8;

	/**
	 * The number of structural features of the '<em>Attach Point</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int ATTACH_POINT_FEATURE_COUNT = 9;

	/**
	 * The meta object id for the '{@link com.dravera.pas.librarymanagement.impl.LibraryElementImpl <em>Library Element</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY_ELEMENT = 4;

	/**
	 * The feature id for the '<em><b>Id</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY_ELEMENT__ID = PlatformLibraryPackage.LIB_ELEMENT__ID;

	/**
	 * The feature id for the '<em><b>Children</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY_ELEMENT__CHILDREN = PlatformLibraryPackage.LIB_ELEMENT__CHILDREN;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY_ELEMENT__OBJECT_TYPE = PlatformLibraryPackage.LIB_ELEMENT__OBJECT_TYPE;

	/**
	 * The feature id for the '<em><b>Reference Count</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY_ELEMENT__REFERENCE_COUNT = PlatformLibraryPackage.LIB_ELEMENT__REFERENCE_COUNT;

	/**
	 * The feature id for the '<em><b>Name</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY_ELEMENT__NAME = PlatformLibraryPackage.LIB_ELEMENT__NAME;

	/**
	 * The feature id for the '<em><b>Lib Element Id</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY_ELEMENT__LIB_ELEMENT_ID = PlatformLibraryPackage.LIB_ELEMENT__LIB_ELEMENT_ID;

	/**
	 * The feature id for the '<em><b>Data</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY_ELEMENT__DATA = PlatformLibraryPackage.LIB_ELEMENT__DATA;

	/**
	 * The feature id for the '<em><b>Safety State</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY_ELEMENT__SAFETY_STATE = PlatformLibraryPackage.LIB_ELEMENT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY_ELEMENT__DEPENDENCIES = PlatformLibraryPackage.LIB_ELEMENT_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY_ELEMENT__DESCRIPTION = PlatformLibraryPackage.LIB_ELEMENT_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Manufacturer Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY_ELEMENT__MANUFACTURER_NAME = PlatformLibraryPackage.LIB_ELEMENT_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY_ELEMENT__VALUE = PlatformLibraryPackage.LIB_ELEMENT_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY_ELEMENT__VERSION = PlatformLibraryPackage.LIB_ELEMENT_FEATURE_COUNT + 5;

	/**
	 * The feature id for the '<em><b>Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY_ELEMENT__TYPE = PlatformLibraryPackage.LIB_ELEMENT_FEATURE_COUNT + 6;

	/**
	 * The feature id for the '<em><b>Min Firmware Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY_ELEMENT__MIN_FIRMWARE_VERSION = PlatformLibraryPackage.LIB_ELEMENT_FEATURE_COUNT + 7;

	/**
	 * The feature id for the '<em><b>Elementlocation</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY_ELEMENT__ELEMENTLOCATION = PlatformLibraryPackage.LIB_ELEMENT_FEATURE_COUNT + 8;

	/**
	 * The feature id for the '<em><b>Fs Checksum</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY_ELEMENT__FS_CHECKSUM = PlatformLibraryPackage.LIB_ELEMENT_FEATURE_COUNT + 9;

	/**
	 * The feature id for the '<em><b>Customer Exclusive</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY_ELEMENT__CUSTOMER_EXCLUSIVE = PlatformLibraryPackage.LIB_ELEMENT_FEATURE_COUNT + 10;

	/**
	 * The feature id for the '<em><b>Element Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY_ELEMENT__ELEMENT_NAME = PlatformLibraryPackage.LIB_ELEMENT_FEATURE_COUNT + 11;

	/**
	 * The feature id for the '<em><b>Tool Interface Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY_ELEMENT__TOOL_INTERFACE_NAME = PlatformLibraryPackage.LIB_ELEMENT_FEATURE_COUNT + 12;

	/**
	 * The feature id for the '<em><b>Used Programming Language</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY_ELEMENT__USED_PROGRAMMING_LANGUAGE = PlatformLibraryPackage.LIB_ELEMENT_FEATURE_COUNT + 13;

	/**
	 * The feature id for the '<em><b>Deployment Restriction</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY_ELEMENT__DEPLOYMENT_RESTRICTION = PlatformLibraryPackage.LIB_ELEMENT_FEATURE_COUNT + 14;

	/**
	 * The feature id for the '<em><b>Attach Points</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY_ELEMENT__ATTACH_POINTS = PlatformLibraryPackage.LIB_ELEMENT_FEATURE_COUNT + 15;

	/**
	 * The feature id for the '<em><b>Element Location Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY_ELEMENT__ELEMENT_LOCATION_TYPE = PlatformLibraryPackage.LIB_ELEMENT_FEATURE_COUNT + 16;

	/**
	 * The feature id for the '<em><b>Signature</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY_ELEMENT__SIGNATURE = PlatformLibraryPackage.LIB_ELEMENT_FEATURE_COUNT + 17;

	/**
	 * The feature id for the '<em><b>Palette Visibility</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY_ELEMENT__PALETTE_VISIBILITY = PlatformLibraryPackage.LIB_ELEMENT_FEATURE_COUNT + 18;

	/**
	 * The feature id for the '<em><b>Small Icon</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY_ELEMENT__SMALL_ICON = PlatformLibraryPackage.LIB_ELEMENT_FEATURE_COUNT + 19;

	/**
	 * The feature id for the '<em><b>Large Icon</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY_ELEMENT__LARGE_ICON = PlatformLibraryPackage.LIB_ELEMENT_FEATURE_COUNT + 20;

	/**
	 * The feature id for the '<em><b>Element Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY_ELEMENT__ELEMENT_TYPE = PlatformLibraryPackage.LIB_ELEMENT_FEATURE_COUNT + 21;

	/**
	 * The feature id for the '<em><b>Used Programming Language Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY_ELEMENT__USED_PROGRAMMING_LANGUAGE_TYPE = PlatformLibraryPackage.LIB_ELEMENT_FEATURE_COUNT + 22;

	/**
	 * The feature id for the '<em><b>Min PAS Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY_ELEMENT__MIN_PAS_VERSION = PlatformLibraryPackage.LIB_ELEMENT_FEATURE_COUNT + 23;

	/**
	 * The feature id for the '<em><b>Used Editors</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY_ELEMENT__USED_EDITORS = PlatformLibraryPackage.LIB_ELEMENT_FEATURE_COUNT + 24;

	/**
	 * The feature id for the '<em><b>Comment</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY_ELEMENT__COMMENT = PlatformLibraryPackage.LIB_ELEMENT_FEATURE_COUNT + 25;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY_ELEMENT__LAST_MODIFICATION_DATE = PlatformLibraryPackage.LIB_ELEMENT_FEATURE_COUNT + 26;

	/**
	 * The feature id for the '<em><b>Metadata</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY_ELEMENT__METADATA = PlatformLibraryPackage.LIB_ELEMENT_FEATURE_COUNT + 27;

	/**
	 * The number of structural features of the '<em>Library Element</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int LIBRARY_ELEMENT_FEATURE_COUNT = PlatformLibraryPackage.LIB_ELEMENT_FEATURE_COUNT + 28;

	/**
	 * The meta object id for the '{@link com.dravera.pas.librarymanagement.impl.ProjectRootImpl <em>Project Root</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int PROJECT_ROOT = 5;

	/**
	 * The feature id for the '<em><b>Referenced Library</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int PROJECT_ROOT__REFERENCED_LIBRARY = 0;

	/**
	 * The feature id for the '<em><b>Library</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int PROJECT_ROOT__LIBRARY = 1;

	/**
	 * The number of structural features of the '<em>Project Root</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int PROJECT_ROOT_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link com.dravera.pas.librarymanagement.PointType <em>Point Type</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int POINT_TYPE = 6;

	/**
	 * The meta object id for the '{@link com.dravera.pas.librarymanagement.ElementLocationType <em>Element Location Type</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int ELEMENT_LOCATION_TYPE = 7;

	/**
	 * The meta object id for the '{@link com.dravera.pas.librarymanagement.PaletteVisibility <em>Palette Visibility</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int PALETTE_VISIBILITY = 8;

	/**
	 * The meta object id for the '{@link com.dravera.pas.librarymanagement.ElementType <em>Element Type</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int ELEMENT_TYPE = 9;

	/**
	 * The meta object id for the '{@link com.dravera.pas.librarymanagement.ProgrammingLanguageType <em>Programming Language Type</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int PROGRAMMING_LANGUAGE_TYPE = 10;

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.librarymanagement.Root <em>Root</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EClass getRoot();

	/**
	 * Returns the meta object for the reference '<em>Libraries</em>' of '<em>Root</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EReference getRoot_Libraries();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.librarymanagement.Library <em>Library</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EClass getLibrary();

	/**
	 * Returns the meta object for the reference '<em>Elements</em>' of '<em>Library</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EReference getLibrary_Elements();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.librarymanagement.Dependency <em>Dependency</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EClass getDependency();

	/**
	 * Returns the meta object for the attribute '<em>Id</em>' of '<em>Dependency</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute getDependency_Id();

	/**
	 * Returns the meta object for the attribute '<em>Version</em>' of '<em>Dependency</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute getDependency_Version();

	/**
	 * Returns the meta object for the attribute '<em>Name</em>' of '<em>Dependency</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute getDependency_Name();

	/**
	 * Returns the meta object for the attribute '<em>Signature</em>' of '<em>Dependency</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute getDependency_Signature();

	/**
	 * Returns the meta object for the attribute '<em>Fs Checksum</em>' of '<em>Dependency</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute getDependency_FsChecksum();

	/**
	 * Returns the meta object for the attribute '<em>Type</em>' of '<em>Dependency</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute getDependency_Type();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.librarymanagement.AttachPoint <em>Attach Point</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EClass getAttachPoint();

	/**
	 * Returns the meta object for the attribute '<em>Var Name</em>' of '<em>Attach Point</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute getAttachPoint_VarName();

	/**
	 * Returns the meta object for the attribute '<em>Var Type</em>' of '<em>Attach Point</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute getAttachPoint_VarType();

	/**
	 * Returns the meta object for the attribute '<em>Point Type</em>' of '<em>Attach Point</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute getAttachPoint_PointType();

	/**
	 * Returns the meta object for the attribute '<em>Visible</em>' of '<em>Attach Point</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute getAttachPoint_Visible();

	/**
	 * Returns the meta object for the attribute '<em>Default Value</em>' of '<em>Attach Point</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute getAttachPoint_DefaultValue();

	/**
	 * Returns the meta object for the attribute '<em>Extension Of</em>' of '<em>Attach Point</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute getAttachPoint_ExtensionOf();

	/**
	 * Returns the meta object for the attribute '<em>Extended By</em>' of '<em>Attach Point</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute getAttachPoint_ExtendedBy();

	/**
	 * Returns the meta object for the attribute '<em>Safety Type</em>' of '<em>Attach Point</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute getAttachPoint_SafetyType();

	/**
	 * Returns the meta object for the attribute '<em>Array Bounds</em>' of '<em>Attach Point</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute getAttachPoint_ArrayBounds();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.librarymanagement.LibraryElement <em>Library Element</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EClass getLibraryElement();

	/**
	 * Returns the meta object for the attribute '<em>Safety State</em>' of '<em>Library Element</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute getLibraryElement_SafetyState();

	/**
	 * Returns the meta object for the reference '<em>Dependencies</em>' of '<em>Library Element</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EReference getLibraryElement_Dependencies();

	/**
	 * Returns the meta object for the attribute '<em>Description</em>' of '<em>Library Element</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute getLibraryElement_Description();

	/**
	 * Returns the meta object for the attribute '<em>Manufacturer Name</em>' of '<em>Library Element</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute getLibraryElement_ManufacturerName();

	/**
	 * Returns the meta object for the attribute '<em>Value</em>' of '<em>Library Element</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute getLibraryElement_Value();

	/**
	 * Returns the meta object for the attribute '<em>Version</em>' of '<em>Library Element</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute getLibraryElement_Version();

	/**
	 * Returns the meta object for the attribute '<em>Type</em>' of '<em>Library Element</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute getLibraryElement_Type();

	/**
	 * Returns the meta object for the attribute '<em>Min Firmware Version</em>' of '<em>Library Element</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute getLibraryElement_MinFirmwareVersion();

	/**
	 * Returns the meta object for the attribute '<em>Elementlocation</em>' of '<em>Library Element</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute getLibraryElement_Elementlocation();

	/**
	 * Returns the meta object for the attribute '<em>Fs Checksum</em>' of '<em>Library Element</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute getLibraryElement_FsChecksum();

	/**
	 * Returns the meta object for the attribute '<em>Customer Exclusive</em>' of '<em>Library Element</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute getLibraryElement_CustomerExclusive();

	/**
	 * Returns the meta object for the attribute '<em>Element Name</em>' of '<em>Library Element</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute getLibraryElement_ElementName();

	/**
	 * Returns the meta object for the attribute '<em>Tool Interface Name</em>' of '<em>Library Element</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute getLibraryElement_ToolInterfaceName();

	/**
	 * Returns the meta object for the attribute '<em>Used Programming Language</em>' of '<em>Library Element</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute getLibraryElement_UsedProgrammingLanguage();

	/**
	 * Returns the meta object for the attribute '<em>Deployment Restriction</em>' of '<em>Library Element</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute getLibraryElement_DeploymentRestriction();

	/**
	 * Returns the meta object for the reference '<em>Attach Points</em>' of '<em>Library Element</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EReference getLibraryElement_AttachPoints();

	/**
	 * Returns the meta object for the attribute '<em>Element Location Type</em>' of '<em>Library Element</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute getLibraryElement_ElementLocationType();

	/**
	 * Returns the meta object for the attribute '<em>Signature</em>' of '<em>Library Element</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute getLibraryElement_Signature();

	/**
	 * Returns the meta object for the attribute '<em>Palette Visibility</em>' of '<em>Library Element</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute getLibraryElement_PaletteVisibility();

	/**
	 * Returns the meta object for the attribute '<em>Small Icon</em>' of '<em>Library Element</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute getLibraryElement_SmallIcon();

	/**
	 * Returns the meta object for the attribute '<em>Large Icon</em>' of '<em>Library Element</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute getLibraryElement_LargeIcon();

	/**
	 * Returns the meta object for the attribute '<em>Element Type</em>' of '<em>Library Element</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute getLibraryElement_ElementType();

	/**
	 * Returns the meta object for the attribute '<em>Used Programming Language Type</em>' of '<em>Library Element</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute getLibraryElement_UsedProgrammingLanguageType();

	/**
	 * Returns the meta object for the attribute '<em>Min PAS Version</em>' of '<em>Library Element</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute getLibraryElement_MinPASVersion();

	/**
	 * Returns the meta object for the attribute '<em>Used Editors</em>' of '<em>Library Element</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute getLibraryElement_UsedEditors();

	/**
	 * Returns the meta object for the attribute '<em>Comment</em>' of '<em>Library Element</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute getLibraryElement_Comment();

	/**
	 * Returns the meta object for the attribute '<em>Last Modification Date</em>' of '<em>Library Element</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute getLibraryElement_LastModificationDate();

	/**
	 * Returns the meta object for the attribute '<em>Metadata</em>' of '<em>Library Element</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute getLibraryElement_Metadata();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.librarymanagement.ProjectRoot <em>Project Root</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EClass getProjectRoot();

	/**
	 * Returns the meta object for the attribute '<em>Referenced Library</em>' of '<em>Project Root</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute getProjectRoot_ReferencedLibrary();

	/**
	 * Returns the meta object for the reference '<em>Library</em>' of '<em>Project Root</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EReference getProjectRoot_Library();

	/**
	 * Returns the meta object for enum '{@link com.dravera.pas.librarymanagement.PointType <em>Point Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EEnum getPointType();

	/**
	 * Returns the meta object for enum '{@link com.dravera.pas.librarymanagement.ElementLocationType <em>Element Location Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EEnum getElementLocationType();

	/**
	 * Returns the meta object for enum '{@link com.dravera.pas.librarymanagement.PaletteVisibility <em>Palette Visibility</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EEnum getPaletteVisibility();

	/**
	 * Returns the meta object for enum '{@link com.dravera.pas.librarymanagement.ElementType <em>Element Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EEnum getElementType();

	/**
	 * Returns the meta object for enum '{@link com.dravera.pas.librarymanagement.ProgrammingLanguageType <em>Programming Language Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EEnum getProgrammingLanguageType();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	LibraryManagementFactory getLibraryManagementFactory();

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
		 * The meta object literal for the '{@link com.dravera.pas.librarymanagement.impl.RootImpl <em>Root</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EClass ROOT = eINSTANCE.getRoot();

		/**
		 * The meta object literal for the '<em><b>Libraries</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ROOT__LIBRARIES = eINSTANCE.getRoot_Libraries();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.librarymanagement.impl.LibraryImpl <em>Library</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EClass LIBRARY = eINSTANCE.getLibrary();

		/**
		 * The meta object literal for the '<em><b>Elements</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference LIBRARY__ELEMENTS = eINSTANCE.getLibrary_Elements();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.librarymanagement.impl.DependencyImpl <em>Dependency</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EClass DEPENDENCY = eINSTANCE.getDependency();

		/**
		 * The meta object literal for the '<em><b>Id</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEPENDENCY__ID = eINSTANCE.getDependency_Id();

		/**
		 * The meta object literal for the '<em><b>Version</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEPENDENCY__VERSION = eINSTANCE.getDependency_Version();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEPENDENCY__NAME = eINSTANCE.getDependency_Name();

		/**
		 * The meta object literal for the '<em><b>Signature</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEPENDENCY__SIGNATURE = eINSTANCE.getDependency_Signature();

		/**
		 * The meta object literal for the '<em><b>Fs Checksum</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEPENDENCY__FS_CHECKSUM = eINSTANCE.getDependency_FsChecksum();

		/**
		 * The meta object literal for the '<em><b>Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEPENDENCY__TYPE = eINSTANCE.getDependency_Type();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.librarymanagement.impl.AttachPointImpl <em>Attach Point</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EClass ATTACH_POINT = eINSTANCE.getAttachPoint();

		/**
		 * The meta object literal for the '<em><b>Var Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ATTACH_POINT__VAR_NAME = eINSTANCE.getAttachPoint_VarName();

		/**
		 * The meta object literal for the '<em><b>Var Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ATTACH_POINT__VAR_TYPE = eINSTANCE.getAttachPoint_VarType();

		/**
		 * The meta object literal for the '<em><b>Point Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ATTACH_POINT__POINT_TYPE = eINSTANCE.getAttachPoint_PointType();

		/**
		 * The meta object literal for the '<em><b>Visible</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ATTACH_POINT__VISIBLE = eINSTANCE.getAttachPoint_Visible();

		/**
		 * The meta object literal for the '<em><b>Default Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ATTACH_POINT__DEFAULT_VALUE = eINSTANCE.getAttachPoint_DefaultValue();

		/**
		 * The meta object literal for the '<em><b>Extension Of</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ATTACH_POINT__EXTENSION_OF = eINSTANCE.getAttachPoint_ExtensionOf();

		/**
		 * The meta object literal for the '<em><b>Extended By</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ATTACH_POINT__EXTENDED_BY = eINSTANCE.getAttachPoint_ExtendedBy();

		/**
		 * The meta object literal for the '<em><b>Safety Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ATTACH_POINT__SAFETY_TYPE = eINSTANCE.getAttachPoint_SafetyType();

		/**
		 * The meta object literal for the '<em><b>Array Bounds</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ATTACH_POINT__ARRAY_BOUNDS = eINSTANCE.getAttachPoint_ArrayBounds();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.librarymanagement.impl.LibraryElementImpl <em>Library Element</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EClass LIBRARY_ELEMENT = eINSTANCE.getLibraryElement();

		/**
		 * The meta object literal for the '<em><b>Safety State</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIBRARY_ELEMENT__SAFETY_STATE = eINSTANCE.getLibraryElement_SafetyState();

		/**
		 * The meta object literal for the '<em><b>Dependencies</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference LIBRARY_ELEMENT__DEPENDENCIES = eINSTANCE.getLibraryElement_Dependencies();

		/**
		 * The meta object literal for the '<em><b>Description</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIBRARY_ELEMENT__DESCRIPTION = eINSTANCE.getLibraryElement_Description();

		/**
		 * The meta object literal for the '<em><b>Manufacturer Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIBRARY_ELEMENT__MANUFACTURER_NAME = eINSTANCE.getLibraryElement_ManufacturerName();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIBRARY_ELEMENT__VALUE = eINSTANCE.getLibraryElement_Value();

		/**
		 * The meta object literal for the '<em><b>Version</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIBRARY_ELEMENT__VERSION = eINSTANCE.getLibraryElement_Version();

		/**
		 * The meta object literal for the '<em><b>Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIBRARY_ELEMENT__TYPE = eINSTANCE.getLibraryElement_Type();

		/**
		 * The meta object literal for the '<em><b>Min Firmware Version</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIBRARY_ELEMENT__MIN_FIRMWARE_VERSION = eINSTANCE.getLibraryElement_MinFirmwareVersion();

		/**
		 * The meta object literal for the '<em><b>Elementlocation</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIBRARY_ELEMENT__ELEMENTLOCATION = eINSTANCE.getLibraryElement_Elementlocation();

		/**
		 * The meta object literal for the '<em><b>Fs Checksum</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIBRARY_ELEMENT__FS_CHECKSUM = eINSTANCE.getLibraryElement_FsChecksum();

		/**
		 * The meta object literal for the '<em><b>Customer Exclusive</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIBRARY_ELEMENT__CUSTOMER_EXCLUSIVE = eINSTANCE.getLibraryElement_CustomerExclusive();

		/**
		 * The meta object literal for the '<em><b>Element Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIBRARY_ELEMENT__ELEMENT_NAME = eINSTANCE.getLibraryElement_ElementName();

		/**
		 * The meta object literal for the '<em><b>Tool Interface Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIBRARY_ELEMENT__TOOL_INTERFACE_NAME = eINSTANCE.getLibraryElement_ToolInterfaceName();

		/**
		 * The meta object literal for the '<em><b>Used Programming Language</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIBRARY_ELEMENT__USED_PROGRAMMING_LANGUAGE = eINSTANCE.getLibraryElement_UsedProgrammingLanguage();

		/**
		 * The meta object literal for the '<em><b>Deployment Restriction</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIBRARY_ELEMENT__DEPLOYMENT_RESTRICTION = eINSTANCE.getLibraryElement_DeploymentRestriction();

		/**
		 * The meta object literal for the '<em><b>Attach Points</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference LIBRARY_ELEMENT__ATTACH_POINTS = eINSTANCE.getLibraryElement_AttachPoints();

		/**
		 * The meta object literal for the '<em><b>Element Location Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIBRARY_ELEMENT__ELEMENT_LOCATION_TYPE = eINSTANCE.getLibraryElement_ElementLocationType();

		/**
		 * The meta object literal for the '<em><b>Signature</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIBRARY_ELEMENT__SIGNATURE = eINSTANCE.getLibraryElement_Signature();

		/**
		 * The meta object literal for the '<em><b>Palette Visibility</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIBRARY_ELEMENT__PALETTE_VISIBILITY = eINSTANCE.getLibraryElement_PaletteVisibility();

		/**
		 * The meta object literal for the '<em><b>Small Icon</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIBRARY_ELEMENT__SMALL_ICON = eINSTANCE.getLibraryElement_SmallIcon();

		/**
		 * The meta object literal for the '<em><b>Large Icon</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIBRARY_ELEMENT__LARGE_ICON = eINSTANCE.getLibraryElement_LargeIcon();

		/**
		 * The meta object literal for the '<em><b>Element Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIBRARY_ELEMENT__ELEMENT_TYPE = eINSTANCE.getLibraryElement_ElementType();

		/**
		 * The meta object literal for the '<em><b>Used Programming Language Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIBRARY_ELEMENT__USED_PROGRAMMING_LANGUAGE_TYPE = eINSTANCE.getLibraryElement_UsedProgrammingLanguageType();

		/**
		 * The meta object literal for the '<em><b>Min PAS Version</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIBRARY_ELEMENT__MIN_PAS_VERSION = eINSTANCE.getLibraryElement_MinPASVersion();

		/**
		 * The meta object literal for the '<em><b>Used Editors</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIBRARY_ELEMENT__USED_EDITORS = eINSTANCE.getLibraryElement_UsedEditors();

		/**
		 * The meta object literal for the '<em><b>Comment</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIBRARY_ELEMENT__COMMENT = eINSTANCE.getLibraryElement_Comment();

		/**
		 * The meta object literal for the '<em><b>Last Modification Date</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIBRARY_ELEMENT__LAST_MODIFICATION_DATE = eINSTANCE.getLibraryElement_LastModificationDate();

		/**
		 * The meta object literal for the '<em><b>Metadata</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIBRARY_ELEMENT__METADATA = eINSTANCE.getLibraryElement_Metadata();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.librarymanagement.impl.ProjectRootImpl <em>Project Root</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EClass PROJECT_ROOT = eINSTANCE.getProjectRoot();

		/**
		 * The meta object literal for the '<em><b>Referenced Library</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PROJECT_ROOT__REFERENCED_LIBRARY = eINSTANCE.getProjectRoot_ReferencedLibrary();

		/**
		 * The meta object literal for the '<em><b>Library</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PROJECT_ROOT__LIBRARY = eINSTANCE.getProjectRoot_Library();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.librarymanagement.PointType <em>Point Type</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EEnum POINT_TYPE = eINSTANCE.getPointType();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.librarymanagement.ElementLocationType <em>Element Location Type</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EEnum ELEMENT_LOCATION_TYPE = eINSTANCE.getElementLocationType();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.librarymanagement.PaletteVisibility <em>Palette Visibility</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EEnum PALETTE_VISIBILITY = eINSTANCE.getPaletteVisibility();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.librarymanagement.ElementType <em>Element Type</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EEnum ELEMENT_TYPE = eINSTANCE.getElementType();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.librarymanagement.ProgrammingLanguageType <em>Programming Language Type</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EEnum PROGRAMMING_LANGUAGE_TYPE = eINSTANCE.getProgrammingLanguageType();

	}

} //LibraryManagementPackage
