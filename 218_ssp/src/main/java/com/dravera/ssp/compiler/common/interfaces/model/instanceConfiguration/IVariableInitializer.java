package com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration;

/**
 * Represents a variable and its initialization value.
 */
public interface IVariableInitializer extends IInstanceConfigurationValue {

	/**
	 * Returns the name of initialized variable which can be used in code access paths.
	 * 
	 * @return the name of initialized variable which can be used in code access paths
	 */
	String getStructuredAccessName();
	
	/**
	 * Returns the initialization value of the variable.
	 * 
	 * @return the initialization value of the variable
	 */
	IInitializer getInitializer();
}
