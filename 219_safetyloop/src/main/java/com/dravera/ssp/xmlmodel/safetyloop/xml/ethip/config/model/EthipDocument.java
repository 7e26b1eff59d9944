/*
 * Document model for an EtherNet/IP configuration whose content object is created on the first
 * request and then shared by every caller.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.model;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model.DocumentModel;

public class EthipDocument extends DocumentModel
{
    private DocumentContent documentContent;

    public DocumentContent getDocumentContent()
    {
        if (documentContent == null)
        {
            documentContent = new DocumentContent();
        }
        return documentContent;
    }
}
