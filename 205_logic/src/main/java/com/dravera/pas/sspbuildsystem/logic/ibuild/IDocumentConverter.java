package com.dravera.pas.sspbuildsystem.logic.ibuild;

import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.util.ArrayList;

/**
 * This interface provides the common methods for the converter services.
 */
public interface IDocumentConverter {
    /**
     * convertDocument.
     *
     * @param device  the <PilzDevice> object
     * @param xmlDoc  the <SSPDocumentType> xml document
     * @param docName the <String> docname String
     */
    void convertDocument(PilzDevice device, SSPDocumentType xmlDoc,
                         String docName);

    /**
     * Document converter.
     *
     * @param context      the <BuildContext> object
     * @param device       the <PilzDevice> object
     * @param buildSystem  the buildSystemManger object
     * @param isCommonFile the <boolean> indicating the DCT requirement
     * @return <ArrayList<SSPDocumentType>> object
     */
    ArrayList<SSPDocumentType> buildXmlModels(
            BuildContext<?> context, PilzDevice device, IBuildSystemCallback buildSystem,
            boolean isCommonFile);
}
