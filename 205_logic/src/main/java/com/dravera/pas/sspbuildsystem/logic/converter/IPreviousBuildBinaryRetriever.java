package com.dravera.pas.sspbuildsystem.logic.converter;

import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.io.File;

/**
 * Interface that describes the retriever for previous build binary files.
 */
public interface IPreviousBuildBinaryRetriever {

  /**
   * Moves the document identified by name and type to the given target path or deletes it if target path parameter is <code>null</code><br>
   * and returns document description for the given document or <code>null</code> if document not found.
   * @param pasProject The parent pas project.
   * @param doctype The document type to move
   * @param docName The document name.
   * @param targetPath The target path where to move documents. Use <code>null</code> for deleting these documents. 
   * @return The document descriptions of the document or <code>null</code> if not found.
   * @throws PASException In case of failures.
   */
  DocumentDescription moveDocumentAndGetDescription(IPasProject pasProject, SSPDocumentType doctype, String docName, File targetPath) throws PASException; 

	
}
