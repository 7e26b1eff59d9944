package com.dravera.pas.sspbuildsystem.visitors.model;

import com.dravera.pas.sspbuildsystem.visitors.model.impl.ModelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * ModelFactory for all instances of the package.
 */
public interface ModelFactory extends EFactory {

	/**
	 * The singleton instance of the factory.
	 */
	ModelFactory eINSTANCE = ModelFactoryImpl.init();

	/**
	 * Returns a new object of class 'Runtime Element Connection Mapping Visitor'. <!--
	 * begin-user-doc
	 * --> <!-- end-user-doc --> @return a new object of class 'Runtime Element
	 * Connection Mapping Visitor'.
	 * 
	 * @generated
	 */
	RuntimeElementConnectionMappingVisitor createRuntimeElementConnectionMappingVisitor();

	/**
	 * Returns the package supported by this factory. <!-- begin-user-doc --> <!--
	 * end-user-doc --> @return the package supported by this factory.
	 * 
	 * @generated
	 */
	ModelPackage getModelPackage();

} //ModelFactory
