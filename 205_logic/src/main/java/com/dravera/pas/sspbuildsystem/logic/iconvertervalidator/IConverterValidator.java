package com.dravera.pas.sspbuildsystem.logic.iconvertervalidator;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.util.Collection;

/**
 * Converter validator-interface - provides collected XML-docs (from providers) for validation process
 *
 */
public interface IConverterValidator
{
    /**
     * validates the collected SSPDocumentTypes  
     * @param project
     * @param networkEntity
     * @param documents
     * @return true, if the collected documents are complete, false otherwise
     */
    boolean documentsComplete(IPasProject  project,
			      PilzDevice networkEntity,
			      Collection<SSPDocumentType> documents);
}
