package com.dravera.pas.librarymanagement.impl;

import com.dravera.pas.librarymanagement.AttachPoint;
import com.dravera.pas.librarymanagement.Dependency;
import com.dravera.pas.librarymanagement.ElementLocationType;
import com.dravera.pas.librarymanagement.ElementType;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagementFactory;
import com.dravera.pas.librarymanagement.LibraryManagementPackage;
import com.dravera.pas.librarymanagement.PaletteVisibility;
import com.dravera.pas.librarymanagement.PointType;
import com.dravera.pas.librarymanagement.ProgrammingLanguageType;
import com.dravera.pas.librarymanagement.ProjectRoot;
import com.dravera.pas.librarymanagement.Root;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class LibraryManagementFactoryImpl extends EFactoryImpl implements LibraryManagementFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static LibraryManagementFactory init() {
		try {
			LibraryManagementFactory theLibraryManagementFactory = (LibraryManagementFactory)EPackage.Registry.INSTANCE.getEFactory(LibraryManagementPackage.eNS_URI);
			if (theLibraryManagementFactory != null) {
				return theLibraryManagementFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LibraryManagementFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LibraryManagementFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LibraryManagementPackage.ROOT: return createRoot();
			case LibraryManagementPackage.LIBRARY: return createLibrary();
			case LibraryManagementPackage.DEPENDENCY: return createDependency();
			case LibraryManagementPackage.ATTACH_POINT: return createAttachPoint();
			case LibraryManagementPackage.LIBRARY_ELEMENT: return createLibraryElement();
			case LibraryManagementPackage.PROJECT_ROOT: return createProjectRoot();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case LibraryManagementPackage.POINT_TYPE:
				return createPointTypeFromString(eDataType, initialValue);
			case LibraryManagementPackage.ELEMENT_LOCATION_TYPE:
				return createElementLocationTypeFromString(eDataType, initialValue);
			case LibraryManagementPackage.PALETTE_VISIBILITY:
				return createPaletteVisibilityFromString(eDataType, initialValue);
			case LibraryManagementPackage.ELEMENT_TYPE:
				return createElementTypeFromString(eDataType, initialValue);
			case LibraryManagementPackage.PROGRAMMING_LANGUAGE_TYPE:
				return createProgrammingLanguageTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case LibraryManagementPackage.POINT_TYPE:
			case LibraryManagementPackage.ELEMENT_LOCATION_TYPE:
			case LibraryManagementPackage.PALETTE_VISIBILITY:
			case LibraryManagementPackage.ELEMENT_TYPE:
			case LibraryManagementPackage.PROGRAMMING_LANGUAGE_TYPE:
				return instanceValue == null ? null : instanceValue.toString();
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Root createRoot() {
		RootImpl root = new RootImpl();
		return root;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Library createLibrary() {
		LibraryImpl library = new LibraryImpl();
		return library;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Dependency createDependency() {
		DependencyImpl dependency = new DependencyImpl();
		return dependency;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AttachPoint createAttachPoint() {
		AttachPointImpl attachPoint = new AttachPointImpl();
		return attachPoint;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LibraryElement createLibraryElement() {
		LibraryElementImpl libraryElement = new LibraryElementImpl();
		return libraryElement;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ProjectRoot createProjectRoot() {
		ProjectRootImpl projectRoot = new ProjectRootImpl();
		return projectRoot;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Reads a point type as it is stored, by its literal (e.g. "HardwarePoint").
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PointType createPointTypeFromString(EDataType eDataType, String initialValue) {
		PointType result = PointType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * An empty value, the default of the element location type, reads as UNDEFINED.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ElementLocationType createElementLocationTypeFromString(EDataType eDataType, String initialValue) {
		ElementLocationType result = ElementLocationType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PaletteVisibility createPaletteVisibilityFromString(EDataType eDataType, String initialValue) {
		PaletteVisibility result = PaletteVisibility.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ElementType createElementTypeFromString(EDataType eDataType, String initialValue) {
		ElementType result = ElementType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ProgrammingLanguageType createProgrammingLanguageTypeFromString(EDataType eDataType, String initialValue) {
		ProgrammingLanguageType result = ProgrammingLanguageType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LibraryManagementPackage getLibraryManagementPackage() {
		return (LibraryManagementPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static LibraryManagementPackage getPackage() {
		return LibraryManagementPackage.eINSTANCE;
	}

} //LibraryManagementFactoryImpl
