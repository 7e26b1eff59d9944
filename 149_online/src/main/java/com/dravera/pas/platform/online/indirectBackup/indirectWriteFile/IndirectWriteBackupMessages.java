/*
 * Holds the JSON keys for the write request: root folder, source path and source name. It also
 * holds the trace id and result keys expected in the reply, and the timeout in seconds that the
 * call waits on, plus one.
 */
package com.dravera.pas.platform.online.indirectBackup.indirectWriteFile;

public interface IndirectWriteBackupMessages {
    public static final String PARAM_ROOT_FOLDER = "para_RootFolder";
    public static final String PARAM_SOURCE_FILE_PATH = "para_SrcFilePath";
    public static final String PARAM_SOURCE_FILE_NAME = "para_SrcFileName";

    public static final String RESULT_TRACE_ID = "CEngineeringProjectLocalFileService::eWriteFileResponse";
    public static final String RESULT_PARAM_STATUS = "para_Status";
    public static final String RESULT_PARAM_DETAILED_STATUS = "para_DetailedStatus";

    public static final int TIMEOUT_SECONDS_WRITE_BACKUP = 300;
}
