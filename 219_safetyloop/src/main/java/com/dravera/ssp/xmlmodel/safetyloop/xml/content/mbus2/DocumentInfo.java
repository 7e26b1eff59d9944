/*
 * Holds a document name and version as plain strings, with getters and setters that store them
 * without validation.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.content.mbus2;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

public class DocumentInfo
{
    private String documentName;

    private String documentVersion;

    public String getDocumentName()
    {
        return documentName;
    }

    public void setDocumentName(String inName)
    {
        this.documentName = inName;
    }

    public String getDocumentVersion()
    {
        return documentVersion;
    }

    public void setDocumentVersion(String inVersion)
    {
        this.documentVersion = inVersion;
    }

    public void readFrom(Mbus2ConfigReader contentReader) throws SafetyloopException
    {

    }
}
