package com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration;

import java.io.Serializable;

/**
 * Represents the initialization of a variable. The string representation is provided by the
 * {@link #getValue()} method.
 *
 */
public interface IInitializer extends Serializable {

	/**
	 * Returns the initialization value as string.
	 * 
	 * @return the initialization value as string
	 */
	String getValue();
}
