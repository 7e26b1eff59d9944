package com.dravera.pas.platform.lib.model;

import com.dravera.pas.platform.lib.model.impl.PlatformLibFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.platform.lib.model.PlatformLibPackage
 * @generated
 */
public interface PlatformLibFactory extends EFactory
{
  /**
   * The singleton instance of the factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  PlatformLibFactory eINSTANCE = PlatformLibFactoryImpl.init();

  /**
   * Returns a new object of class '<em>Library</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Library</em>'.
   * @generated
   */
  Library createLibrary();

  /**
   * Returns a new object of class '<em>Component Lib Element</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Component Lib Element</em>'.
   * @generated
   */
  ComponentLibElement createComponentLibElement();

  /**
   * Returns a new object of class '<em>String Lib Data</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>String Lib Data</em>'.
   * @generated
   */
  StringLibData createStringLibData();

  /**
   * Returns a new object of class '<em>Date Lib Data</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Date Lib Data</em>'.
   * @generated
   */
  DateLibData createDateLibData();

  /**
   * Returns a new object of class '<em>Integer Lib Data</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Integer Lib Data</em>'.
   * @generated
   */
  IntegerLibData createIntegerLibData();

  /**
   * Returns a new object of class '<em>Double Lib Data</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Double Lib Data</em>'.
   * @generated
   */
  DoubleLibData createDoubleLibData();

  /**
   * Returns a new object of class '<em>Long Lib Data</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Long Lib Data</em>'.
   * @generated
   */
  LongLibData createLongLibData();

  /**
   * Returns a new object of class '<em>Float Lib Data</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Float Lib Data</em>'.
   * @generated
   */
  FloatLibData createFloatLibData();

  /**
   * Returns a new object of class '<em>Lib Element Dependence</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Lib Element Dependence</em>'.
   * @generated
   */
  LibElementDependence createLibElementDependence();

  /**
   * Returns the package supported by this factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the package supported by this factory.
   * @generated
   */
  PlatformLibPackage getPlatformLibPackage();

} //PlatformLibFactory
