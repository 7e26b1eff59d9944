package com.dravera.pas.ethip.model;

import com.dravera.pas.ethip.model.impl.EthipFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> of the EtherNet/IP model: a create method for each class that is not abstract.
 */
public interface EthipFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 */
	EthipFactory eINSTANCE = EthipFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>EthipConfiguration</em>'.
	 */
	EthipConfiguration createEthipConfiguration();

	/**
	 * Returns a new object of class '<em>StInputAssembly</em>'.
	 */
	StInputAssembly createStInputAssembly();

	/**
	 * Returns a new object of class '<em>StOutputAssembly</em>'.
	 */
	StOutputAssembly createStOutputAssembly();

	/**
	 * Returns a new object of class '<em>EthipModule</em>'.
	 */
	EthipModule createEthipModule();

	/**
	 * Returns a new object of class '<em>EthipIOPoint</em>'.
	 */
	EthipIOPoint createEthipIOPoint();

	/**
	 * Returns a new object of class '<em>EthipIMVariable</em>'.
	 */
	EthipIMVariable createEthipIMVariable();

	/**
	 * Returns a new object of class '<em>EthipIMVariableExtension</em>'.
	 */
	EthipIMVariableExtension createEthipIMVariableExtension();

	/**
	 * Returns the package supported by this factory.
	 */
	EthipPackage getEthipPackage();

} //EthipFactory
