package com.dravera.pas.sspbuildsystem.logic.devicemanager.internal;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.model.dm.DeviceManager;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

/**
 * The interface to to build the content for the DefConfigExt.
 */
public interface IDMRootExtendXmlDocumentBuilder {

    /**
     * Get the root xml doc type model containing the content of the
     * DefConfigExt file
     *
     * @param ipasProject the project
     * @param dmRootModel the dm root runtime model
     * @return the xml model
     */
    SSPDocumentType getDmRootExtendXmlModel(IPasProject ipasProject,
                                            DeviceManager dmRootModel);

}
