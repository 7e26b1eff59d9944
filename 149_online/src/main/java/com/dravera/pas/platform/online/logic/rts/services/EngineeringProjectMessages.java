package com.dravera.pas.platform.online.logic.rts.services;

/**
 *
 * This class encapsulates the definition of the engineering project service on WS-SSP. It is used to format messages
 * being sent to WS-SSP and parse the messages being received from the engineering project service.
 *
 */
public class EngineeringProjectMessages {

    /** id of the service */
    public static final int ID_SERVICE = 15;

    /** message: request to read project file from server to ws-ssp */
    public static final int MSG_EP_READ_FILE_REQUEST = 1;

    /** parameter in above message type: parameter containing the ProjectServerID. */
    public static final String PARA_EP_RD_REQ_PSV_ID = "p_psvId";

    /** parameter in above message type: parameter containing the source filename */
    public static final String PARA_EP_RD_REQ_SRC_FILE_NAME = "p_srcFileName";

    /** parameter in above message type: parameter containing the destination filepath */
    public static final String PARA_EP_RD_REQ_DEST_FILE_PATH = "p_dstFilePath";

    /** message: response to ReadFileRequest message sent from ws-ssp to client */
    public static final int MSG_EP_READ_FILE_RESPONSE = 1;

    /** trace ID for service: ReadFileResponse message */
    public static final String MSG_EP_READ_FILE_RESPONSE_TRACE_ID = "CEngineeringProjectService::eReadFileResponse";

    /** parameter in above message type: parameter containing status */
    public static final String PARA_EP_RD_RESP_STATUS = "p_Status";

    /** parameter in above message type: parameter containing the reason as an integer */
    public static final String PARA_EP_RD_RESP_DETAILED_STATUS = "p_DetailedStatus";

    /** parameter in above message type: parameter containing server id */
    public static final String PARA_EP_RD_RESP_SERVER_ID = "p_ServerID";

    /** message: message sent from ws-ssp to client to inform it about progress state */
    public static final int MSG_EP_READ_FILE_PROGRESS = 1;

    /** trace ID for service: ReadFileProgress message */
    public static final String MSG_EP_READ_FILE_PROGRESS_TRACE_ID = "CEngineeringProjectService::eReadFileProgress";

    /** parameter in above message type: parameter containing server id */
    public static final String PARA_EP_RD_PROGRESS_SERVER_ID = "p_ServerID";

    /** parameter in above message type: parameter containing the number of bytes read */
    public static final String PARA_EP_RD_PROGRESS_BYTES_READ = "p_BytesRead";

    /** parameter in above message type: parameter containing the total number of bytes */
    public static final String PARA_EP_RD_PROGRESS_BYTES_TOTAL = "p_BytesTotal";

    /** message: request to write project file from ws-ssp to server */
    public static final int MSG_EP_WRITE_FILE_REQUEST = 2;

    /** parameter in above message type: parameter containing the ProjectServerID. */
    public static final String PARA_EP_WR_REQ_PSV_ID = "p_psvId";

    /** parameter in above message type: parameter containing the source filepath */
    public static final String PARA_EP_WR_REQ_SRC_FILE_PATH = "p_srcFilePath";

    /** parameter in above message type: parameter containing the source filename */
    public static final String PARA_EP_WR_REQ_SRC_FILE_NAME = "p_srcFileName";

    /** message: response to WriteFileRequest message sent from ws-ssp to client */
    public static final int MSG_EP_WRITE_FILE_RESPONSE = 2;

    /** trace ID for service: WriteFileResponse message */
    public static final String MSG_EP_WRITE_FILE_RESPONSE_TRACE_ID = "CEngineeringProjectService::eWriteFileResponse";

    /** parameter in above message type: parameter containing status */
    public static final String PARA_EP_WR_RESP_STATUS = "p_Status";

    /** parameter in above message type: parameter containing the reason as an integer */
    public static final String PARA_EP_WR_RESP_DETAILED_STATUS = "p_DetailedStatus";

    /** parameter in above message type: parameter containing server id */
    public static final String PARA_EP_WR_RESP_SERVER_ID = "p_ServerID";

    /** message: message sent from ws-ssp to client to inform it about progress state */
    public static final int MSG_EP_WRITE_FILE_PROGRESS = 2;

    /** trace ID for service: WriteFileProgress message */
    public static final String MSG_EP_WRITE_FILE_PROGRESS_TRACE_ID = "CEngineeringProjectService::eWriteFileProgress";

    /** parameter in above message type: parameter containing server id */
    public static final String PARA_EP_WR_PROGRESS_SERVER_ID = "p_ServerID";

    /** parameter in above message type: parameter containing the number of bytes written */
    public static final String PARA_EP_WR_PROGRESS_BYTES_WRITTEN = "p_BytesWritten";

    /** parameter in above message type: parameter containing the total number of bytes */
    public static final String PARA_EP_WR_PROGRESS_BYTES_TOTAL = "p_BytesTotal";

    /** message: request to delete file from the server workspace of ws-ssp */
    public static final int MSG_EP_DELETE_FILE_REQUEST = 3;

    /** parameter in above message type: parameter containing the ProjectServerID. */
    public static final String PARA_EP_DEL_REQ_PSV_ID = "p_psvId";

    /** parameter in above message type: parameter containing name of the file to be deleted */
    public static final String PARA_EP_DEL_REQ_DEST_FILE_NAME = "p_dstFileName";

    /** message: response to DeleteFileRequest message sent from ws-ssp to client */
    public static final int MSG_EP_DELETE_FILE_RESPONSE = 3;

    /** parameter in above message type: parameter containing status */
    public static final String PARA_EP_DEL_RESP_STATUS = "p_Status";

    /** parameter in above message type: parameter containing the reason as an integer */
    public static final String PARA_EP_DEL_RESP_DETAILED_STATUS = "p_DetailedStatus";

    /** parameter in above message type: parameter containing server id */
    public static final String PARA_EP_DEL_RESP_SERVER_ID = "p_ServerID";

    /** parameter: unique TraceMsgID parameter that is passed to the external service for tracing purposes */
    public static final String TRACE_MSG_ID = "TraceMsgID";

    /** timeout within which the server response is expected after user sends a request via client logic */
    public static final long RESPONSE_TIMEOUT_SECS = 30L;

    /** timeout within which the download or upload is to be finished */
    public static final int DOWNLOAD_TIMEOUT_MINUTES = 15;
}
