package com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration;

import com.dravera.ssp.compiler.constants.LocationTypeEnum;

/**
 * Represents a function block reference.
 */
public interface IExternalReference extends IInstanceConfigurationValue {
	
	/**
	 * Returns the name of the referenced variable.
	 * 
	 * @return the name of the referenced variable
	 */
	String getReferencedName();
	
	/**
	 * Returns the memory location of the referenced variable.
	 * 
	 * @return the memory location of the referenced variable
	 */
	LocationTypeEnum getMemoryLocation();

}
