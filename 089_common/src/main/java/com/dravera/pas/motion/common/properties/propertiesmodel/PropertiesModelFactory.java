package com.dravera.pas.motion.common.properties.propertiesmodel;

import com.dravera.pas.motion.common.properties.propertiesmodel.impl.PropertiesModelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.motion.common.properties.propertiesmodel.PropertiesModelPackage
 * @generated
 */
public interface PropertiesModelFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	PropertiesModelFactory eINSTANCE = PropertiesModelFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Connection Properties</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Connection Properties</em>'.
	 * @generated
	 */
	ConnectionProperties createConnectionProperties();

	/**
	 * Returns a new object of class '<em>Serial Properties</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Serial Properties</em>'.
	 * @generated
	 */
	SerialProperties createSerialProperties();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	PropertiesModelPackage getPropertiesModelPackage();

} //PropertiesModelFactory
