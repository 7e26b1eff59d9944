package com.dravera.pas.sspbuildsystem.logic.internal;

import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

/**
 * <p>
 * Interface for XML To Binary Converter classes.
 * 
 */
public interface IXMLToBinConverter {

	/**
	 * <p>
	 * convert xml document to byte array.
	 * 
	 * @param document SSPDocumentType
	 * @param documentName xml document name
	 * @param deviceName
	 * @return byte[]
	 * @throws PASException
	 */
	public byte[] convert(IPasProject inProject, String documentName, SSPDocumentType document, String deviceName, String outputLocation) throws PASException; 
	
	/**
	 * This method is called whenever a new binary file is created out of an xml document.
	 * </p>
	 * 
	 * @param xmlDocumentName name of xml document
	 * @param binFileName name of binary file.
	 */
	public void handleNewBinaryFileCreatedEvent(String xmlDocumentName, String binFileName);
}
