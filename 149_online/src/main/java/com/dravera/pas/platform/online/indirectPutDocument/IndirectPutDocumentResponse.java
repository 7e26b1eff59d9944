/*
 * Adds put document result texts on top of the download response status handling.
 */
package com.dravera.pas.platform.online.indirectPutDocument;

import com.dravera.pas.platform.online.indirectDownload.IndirectDownloadResponse;

public class IndirectPutDocumentResponse extends IndirectDownloadResponse
{
    
    public IndirectPutDocumentResponse(String deviceProjectRootDirectory)
    {
        super(deviceProjectRootDirectory);
    }
    
    /**
     * Format with two placeholders, the device project root folder and the detailed status
     * message, each on its own line after a heading.
     */
    private static final String PUTDOCUMENTERROR = 
                    new StringBuilder("Put document failed: ")
        .append(System.getProperty("line.separator"))
        .append("To folder: ")
        .append("%s")
        .append(System.getProperty("line.separator"))
        .append("With error: ")
        .append("%s")
        .toString();
    
    private static final String PUTDOCUMENTOK = 
                    new StringBuilder("Put Document:")
        .append(IndirectDownloadResponse.Response.SERVICE_OK)
        .toString();

    /**
     * {@inheritDoc}
     */
    @Override
    public String getMessage()
    {
        if (IndirectPutDocumentResponse.Response.SERVICE_OK.equals(response()))
        {
            return PUTDOCUMENTOK;
        }

        // For a root of /proj, the result is the heading line, then "To folder: /proj", then "With
        // error: " followed by the detailed result's message.
        return String.format(PUTDOCUMENTERROR, _deviceProjectRootDirectory, detailedResponse().getMessage());
    }
}
