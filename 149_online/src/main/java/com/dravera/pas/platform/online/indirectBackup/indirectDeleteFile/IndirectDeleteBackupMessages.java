/*
 * Holds the JSON keys for the delete request, the trace id and result keys expected in its reply,
 * and the timeout in seconds that the call waits on, plus one.
 */
package com.dravera.pas.platform.online.indirectBackup.indirectDeleteFile;

public interface IndirectDeleteBackupMessages {
    public static final String PARAM_ROOT_FOLDER = "para_RootFolder";
    public static final String PARAM_FILE_NAME = "para_FileName";

    public static final String RESULT_TRACE_ID = "CEngineeringProjectLocalFileService::eDeleteFileResponse";
    public static final String RESULT_PARAM_STATUS = "para_Status";
    public static final String RESULT_PARAM_DETAILED_STATUS = "para_DetailedStatus";

    public static final int TIMEOUT_SECONDS_DELETE_BACKUP = 300;
}
