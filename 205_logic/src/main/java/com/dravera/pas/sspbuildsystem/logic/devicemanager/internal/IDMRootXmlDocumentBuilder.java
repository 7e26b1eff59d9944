package com.dravera.pas.sspbuildsystem.logic.devicemanager.internal;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.model.dm.DeviceManager;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

/**
 * The interface definition for the builder that builds the content for
 * DefConfig.
 */
public interface IDMRootXmlDocumentBuilder {

    /**
     * This creates the root xml document.
     *
     * @param project     the project
     * @param dmRootModel the device manager runtime model
     * @return the document xml model
     */
    SSPDocumentType getDmRootXmlModel(IPasProject project,
                                      DeviceManager dmRootModel);

}
