package com.dravera.pas.platform.logicaladdress.mapping.model;

import com.dravera.pas.platform.logicaladdress.mapping.model.impl.MappingFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a create method for each non-abstract class of
 * the model. <!-- end-user-doc -->
 *
 * @see com.dravera.pas.platform.logicaladdress.mapping.model.MappingPackage
 * @generated
 */
public interface MappingFactory extends EFactory
{
	/**
	 * The singleton instance of the factory. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	MappingFactory eINSTANCE = MappingFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Mapping</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return a new object of class '<em>Mapping</em>'.
	 * @generated
	 */
	Mapping createMapping();

	/**
	 * Returns a new object of class '<em>Agree Mapping</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return a new object of class '<em>Agree Mapping</em>'.
	 * @generated
	 */
	AgreeMapping createAgreeMapping();

	/**
	 * Returns a new object of class '<em>Mappings Container</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return a new object of class '<em>Mappings Container</em>'.
	 * @generated
	 */
	MappingsContainer createMappingsContainer();

	/**
	 * Returns the package supported by this factory. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the package supported by this factory.
	 * @generated
	 */
	MappingPackage getMappingPackage();

} // MappingFactory
