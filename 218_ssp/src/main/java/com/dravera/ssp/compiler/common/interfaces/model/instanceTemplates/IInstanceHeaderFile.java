package com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates;

import java.io.Serializable;

/**
 * Represents a C include file.
 */
public interface IInstanceHeaderFile extends Serializable {

	/**
	 * Returns the name of the C include file.
	 * 
	 * @return the name of the C include file
	 */
	String getFileName();

	/**
	 * Returns the C data type description of the include file.
	 * 
	 * @return the C data type description of the include file
	 */
	String getFileContent();
}
