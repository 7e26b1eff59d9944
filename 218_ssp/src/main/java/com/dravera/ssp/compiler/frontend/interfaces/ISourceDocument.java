package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.constants.EProtectionState;

import java.io.Serializable;

/**
 * Container for the source code data of a POU
 *
 */
public interface ISourceDocument extends Serializable
{
	/**
	 * Type and protection state can be changed after creation. The name and contents have no
	 * setters here, so they are read-only through this interface.
	 */
	EDocumentType getDocumentType();
	void setDocumentType(EDocumentType documentType);
	
	EProtectionState getProtectionState();
	void setProtectionState(EProtectionState protectionState);
	
	/**
	 * Retrieves the underlying variables of a document
	 * @return The variables section of this document
	 */
	String getVarContents();
	
	/**
	 * Retrieves the underlying code of a document
	 * @return The code section of this document
	 */
	String getCodeContents();
	
	/**
	 * Returns the name of the represented document (equivalent to the name of the POU)
	 * @return the name of the document
	 */
	String getName();
}
