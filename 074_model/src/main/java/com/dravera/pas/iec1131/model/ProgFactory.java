/*
 * Declares the model's factory, with one create method per concrete class and access to the
 * package that describes those classes. Each create method returns a new object whose attributes
 * hold their defaults. The implementation constructors are protected, so callers go through the
 * shared instance rather than constructing objects directly.
 */
package com.dravera.pas.iec1131.model;

import com.dravera.pas.iec1131.model.impl.ProgFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 */
public interface ProgFactory extends EFactory {
	/**
	 * Built once, when the interface is first initialized, by ProgFactoryImpl.init(); every caller
	 * shares this single instance.
	 */
	ProgFactory eINSTANCE = ProgFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>IEC1131Container</em>'.
	 */
	IEC1131Container createIEC1131Container();

	/**
	 * Returns a new object of class '<em>POUContainer</em>'.
	 */
	POUContainer createPOUContainer();

	/**
	 * Returns a new object of class '<em>POUContainerFolder</em>'.
	 */
	POUContainerFolder createPOUContainerFolder();

	/**
	 * Returns a new object of class '<em>TypeContainer</em>'.
	 */
	TypeContainer createTypeContainer();

	/**
	 * Returns a new object of class '<em>TypeContainerFolder</em>'.
	 */
	TypeContainerFolder createTypeContainerFolder();

	/**
	 * Returns a new object of class '<em>Program</em>'.
	 */
	Program createProgram();

	/**
	 * Returns a new object of class '<em>GlobalVariables</em>'.
	 */
	GlobalVariables createGlobalVariables();

	/**
	 * Returns a new object of class '<em>TypeDefinitions</em>'.
	 */
	TypeDefinitions createTypeDefinitions();

	/**
	 * Returns a new object of class '<em>CertifyProperty</em>'.
	 */
	CertifyProperty createCertifyProperty();

	/**
	 * Returns a new object of class '<em>LibraryInfo</em>'.
	 */
	LibraryInfo createLibraryInfo();

	/**
	 * Returns a new object of class '<em>RuntimeProgram</em>'.
	 */
	RuntimeProgram createRuntimeProgram();

	/**
	 * Returns a new object of class '<em>POUMarkerType</em>'.
	 */
	POUMarkerType createPOUMarkerType();

	/**
	 * Returns a new object of class '<em>POUMarkerInstance</em>'.
	 */
	POUMarkerInstance createPOUMarkerInstance();

	/**
	 * Returns the package holding the class and feature metadata that the impl classes name
	 * through ProgPackage.Literals in eStaticClass.
	 */
	ProgPackage getProgPackage();
} //ProgFactory
