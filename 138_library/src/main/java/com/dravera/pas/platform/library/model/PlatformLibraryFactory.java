package com.dravera.pas.platform.library.model;

import com.dravera.pas.platform.library.model.impl.PlatformLibraryFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.platform.library.model.PlatformLibraryPackage
 * @generated
 */
public interface PlatformLibraryFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	PlatformLibraryFactory eINSTANCE = PlatformLibraryFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Library</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Library</em>'.
	 * @generated
	 */
	Library createLibrary();

	/**
	 * Returns a new object of class '<em>Lib String</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Lib String</em>'.
	 * @generated
	 */
	LibString createLibString();

	/**
	 * Returns a new object of class '<em>Lib Integer</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Lib Integer</em>'.
	 * @generated
	 */
	LibInteger createLibInteger();

	/**
	 * Returns a new object of class '<em>Lib Double</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Lib Double</em>'.
	 * @generated
	 */
	LibDouble createLibDouble();

	/**
	 * Returns a new object of class '<em>Lib Binary</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Lib Binary</em>'.
	 * @generated
	 */
	LibBinary createLibBinary();

	/**
	 * Returns a new object of class '<em>Lib Element</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Lib Element</em>'.
	 * @generated
	 */
	LibElement createLibElement();

	/**
	 * Returns a new object of class '<em>Lib Reference</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Lib Reference</em>'.
	 * @generated
	 */
	LibReference createLibReference();

	/**
	 * Returns a new object of class '<em>Lib Boolean</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Lib Boolean</em>'.
	 * @generated
	 */
	LibBoolean createLibBoolean();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	PlatformLibraryPackage getPlatformLibraryPackage();

} //PlatformLibraryFactory
