package com.dravera.pas.platform.online.logic.rts.services.updnsrc;

/**
 * Message IDs and JSON parameter keys shared by the read, write and delete file calls and their
 * listeners.
 */
public class EngineeringProjectMessages
	{
	// Service ID for the Engineering Project Service
	public static final int ID_SERVICE = 15;

	// Read file from server
	public static final int MSG_EP_READ_FILE_REQUEST = 1;
	// Data server ID
	public static final String PARA_EP_RD_REQ_PSV_ID = "p_psvId"; //$NON-NLS-1$

	// Source file name
	public static final String PARA_EP_RD_REQ_SRC_FILE_NAME = "p_srcFileName"; //$NON-NLS-1$

	// Destination path
	public static final String PARA_EP_RD_REQ_DEST_FILE_PATH = "p_dstFilePath"; //$NON-NLS-1$

	// Response
	public static final int MSG_EP_READ_FILE_RESPONSE = 1;
	// Trace ID of read file method
	public static final String MSG_EP_READ_FILE_RESPONSE_TRACE_ID = "CEngineeringProjectService::eReadFileResponse"; //$NON-NLS-1$

	// Status
	public static final String PARA_EP_RD_RESP_STATUS = "p_Status"; //$NON-NLS-1$

	// Detailed Status
	public static final String PARA_EP_RD_RESP_DETAILED_STATUS = "p_DetailedStatus"; //$NON-NLS-1$

	// Server ID
	public static final String PARA_EP_RD_RESP_SERVER_ID = "p_ServerID"; //$NON-NLS-1$

	// Progress
	public static final int MSG_EP_READ_FILE_PROGRESS = 1;
	// Trace ID of read file progress method
	public static final String MSG_EP_READ_FILE_PROGRESS_TRACE_ID = "CEngineeringProjectService::eReadFileProgress"; //$NON-NLS-1$

	// Server ID
	public static final String PARA_EP_RD_PROGRESS_SERVER_ID = "p_ServerID"; //$NON-NLS-1$

	// Bytes Read
	public static final String PARA_EP_RD_PROGRESS_BYTES_READ = "p_BytesRead"; //$NON-NLS-1$

	// Bytes Total
	public static final String PARA_EP_RD_PROGRESS_BYTES_TOTAL = "p_BytesTotal"; //$NON-NLS-1$

	// Write file from client
	public static final int MSG_EP_WRITE_FILE_REQUEST = 2;
	// Data server ID
	public static final String PARA_EP_WR_REQ_PSV_ID = "p_psvId"; //$NON-NLS-1$

	// Source path
	public static final String PARA_EP_WR_REQ_SRC_FILE_PATH = "p_srcFilePath"; //$NON-NLS-1$

	// File name
	public static final String PARA_EP_WR_REQ_SRC_FILE_NAME = "p_srcFileName"; //$NON-NLS-1$

	// Response
	public static final int MSG_EP_WRITE_FILE_RESPONSE = 2;
	// Trace ID of write file method
	public static final String MSG_EP_WRITE_FILE_RESPONSE_TRACE_ID = "CEngineeringProjectService::eWriteFileResponse"; //$NON-NLS-1$

	// Status
	public static final String PARA_EP_WR_RESP_STATUS = "p_Status"; //$NON-NLS-1$

	// Detailed Status
	public static final String PARA_EP_WR_RESP_DETAILED_STATUS = "p_DetailedStatus"; //$NON-NLS-1$

	// Server ID
	public static final String PARA_EP_WR_RESP_SERVER_ID = "p_ServerID"; //$NON-NLS-1$

	// Progress
	public static final int MSG_EP_WRITE_FILE_PROGRESS = 2;
	// Trace ID of write file progress method
	public static final String MSG_EP_WRITE_FILE_PROGRESS_TRACE_ID = "CEngineeringProjectService::eWriteFileProgress"; //$NON-NLS-1$

	// Server ID
	public static final String PARA_EP_WR_PROGRESS_SERVER_ID = "p_ServerID"; //$NON-NLS-1$

	// Bytes Written
	public static final String PARA_EP_WR_PROGRESS_BYTES_WRITTEN = "p_BytesWritten"; //$NON-NLS-1$

	// Bytes Total
	public static final String PARA_EP_WR_PROGRESS_BYTES_TOTAL = "p_BytesTotal"; //$NON-NLS-1$

	// Delete file from server
	public static final int MSG_EP_DELETE_FILE_REQUEST = 3;
	// Data server ID
	public static final String PARA_EP_DEL_REQ_PSV_ID = "p_psvId"; //$NON-NLS-1$

	// Destination file name
	public static final String PARA_EP_DEL_REQ_DEST_FILE_NAME = "p_dstFileName"; //$NON-NLS-1$

	// Response
	public static final int MSG_EP_DELETE_FILE_RESPONSE = 3;
	// Status
	public static final String PARA_EP_DEL_RESP_STATUS = "p_Status"; //$NON-NLS-1$

	// Detailed Status
	public static final String PARA_EP_DEL_RESP_DETAILED_STATUS = "p_DetailedStatus"; //$NON-NLS-1$

	// Server ID
	public static final String PARA_EP_DEL_RESP_SERVER_ID = "p_ServerID"; //$NON-NLS-1$

	/**
	 * JSON key whose value is compared with the response and progress trace IDs above; a missing
	 * key matches neither.
	 */
	public static final String TRACE_MSG_ID = "TraceMsgID"; //$NON-NLS-1$

	/**
	 * Maximum wait for the first response to any request, e.g. 30 seconds.
	 */
	public static final long RESPONSE_TIMEOUT_SECS = 30L;

	/**
	 * Maximum wait for the final read or write result after the first response, e.g. 15 minutes on
	 * top of the 30 seconds.
	 */
	public static final int DOWNLOAD_TIMEOUT_MINUTES = 15;
	}
