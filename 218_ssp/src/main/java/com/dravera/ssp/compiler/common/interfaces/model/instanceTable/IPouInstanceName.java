package com.dravera.ssp.compiler.common.interfaces.model.instanceTable;

import java.io.Serializable;

/**
 * Represents a mapping of an SSP identifier to a PLC open identifier.
 *
 */
public interface IPouInstanceName extends Serializable {

	/**
	 * Returns the PLC open name.
	 * 
	 * @return the PLC open name
	 */
	String getName();
	
	/**
	 * Returns the SSP Identifier.
	 * 
	 * @return the SSP Identifier
	 */
	String getSspId();
}
