package com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration;

import java.io.Serializable;

/**
 * Represents a value of an instance configuration that is relevant for the compiler or the linker.
 */
public interface IInstanceConfigurationValue extends Serializable {
	
	/**
	 * Returns the name of the location where the value is stored in the memory.
	 * 
	 * @return the name of the location where the value is stored in the memory.
	 */
	String getInstancePath();
	
	/**
	 * Returns the relative access path within its instance.
	 * 
	 * @return the relative access path within it's instance
	 */
	String getLocalName();
}
