/*
 * Constants shared by the indirect download and put document code: the service number for the
 * lookup, the message IDs that requests carry and replies are matched on, and readable result
 * texts.
 */
package com.dravera.pas.platform.online.indirectDownload;

/**
 * Message identifiers and string constants for the Indirect Download Service.
 */
public interface IndirectDownloadService {

    /**
     * Passed to ServiceProvider.getService by both retriever classes.
     */
    int INDIRECT_DOWNLOAD_SERVICE_ID = 19;

    int INDIRECT_READ_NAMING_MESSAGE_ID = 1;
    int INDIRECT_WRITE_NAMING_MESSAGE_ID = 2;
    /**
     * Replies are accepted only when their ID matches the request type, so download (3) and put
     * document (4) replies on one service stay apart.
     */
    int INDIRECT_DOWNLOAD_MESSAGE_ID = 3;
    int INDIRECT_PUT_DOCUMENT_MESSAGE_ID = 4;

    // Detailed Result messages
    String SERVICE_SUCCEEDED_TEXT = "Succeeded";

    String SERVICE_ERROR_TEXT = "Service error";
    String SERVICE_TIMEOUT_TEXT = "Service Time out";

    String DETAILED_RESULT_GENERAL_IO_ERROR_TEXT = "Service returned I/O error";
    String DETAILED_RESULT_OUT_OF_MEMORY_TEXT = "Service returned out of memory error";
    String DETAILED_RESULT_WRITE_PROTECTION_ACTIVATED_TEXT = "Service returned write protection error";
    String DETAILED_RESULT_DEVICE_PROJECT_ROOT_NOT_EXIST_TEXT = "Service returned error, project root does not exis";
    String DETAILED_RESULT_NO_NAMING_FOUND_TEXT = "Service returned error No naming data found";
    String DETAILED_RESULT_NAMING_DATA_DOES_NOT_FIT_TEXT = "Service returned error, Naming data does not fit";
    String DETAILED_RESULT_NO_SERIAL_NUMBER_TRANSMITTED_TEXT = "Service returned error, sd card Serial number expected";
}
