/*
 * JSON keys for a put document request and its reply, and the trace ID a reply must carry to be
 * read as a put document response.
 */
package com.dravera.pas.platform.online.indirectPutDocument;

/**
 * Message parameter names and trace id for the indirect put document request.
 */
public interface IndirectPutDocumentMessages {

    String PARAM_PROJECT_SERVER_ID = "para_ProjectServerId";
    String PARAM_DESTINATION_FOLDER_ROOT = "para_RootFolder";
    String PARAM_FILE_PATH = "para_FilePath";
    String PARAM_DOCUMENT_NAME = "para_DocumentName";
    /**
     * Sent as an empty string by the request builder.
     */
    String PARAM_SD_CARD_SERIAL = "para_PilzSecuritySdCardSerialNumber";


    String RESULT_PARAM_STATUS = "para_Status";
    String RESULT_PARAM_DETAILED_STATUS = "para_DetailedStatus";
    String RESULT_TRACE_ID = "CIndirectDownloadService::ePutDocumentResponse";

}
