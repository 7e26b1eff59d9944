/*
 * Holds the protocol constants for the syslog engineering service: its service ID, message IDs,
 * JSON keys, trace IDs and timeouts for reading a file, listing a folder and deleting debug dumps.
 * ReadSyslogCall builds its read request from the read-file keys. The listeners parse replies with
 * the response keys and switch on these int constants. Each response reuses its request's number
 * as its message ID (1, 2, 3). Read-file progress also uses ID 1, so only the TraceMsgID value
 * separates a progress message from the final read result.
 */
package com.dravera.pas.platform.online.logic.rts.services.syslog;

public class SyslogEngineeringMessages {

	// ===================================================================================================================================
	// ServiceId:
	// ===================================================================================================================================
	public static final int ID_SERVICE = 17;

	// ===================================================================================================================================
	// Request/Responses for ReadFile:
	// ===================================================================================================================================

	// ===================================================================================================================================
	// Request:
	// ===================================================================================================================================
	// MessageId:
	public static final int MSG_DD_READ_FILE_REQUEST = 1;

	// ParameterValues:
	public static final String PARA_DD_RD_REQ_PSRV_ID = "p_dstName";
	/**
	 * With p_dstName above, these keys form the read request that ReadSyslogCall serializes:
	 * p_filePath and p_fileName name the source file, and p_dstPath names the destination.
	 */
	public static final String PARA_DD_RD_REQ_FILE_PATH = "p_filePath";
	public static final String PARA_DD_RD_REQ_FILE_NAME = "p_fileName";
	public static final String PARA_DD_RD_REQ_DST_PATH = "p_dstPath";
	public static final String PARA_DD_RD_REQ_STORAGE_ID = "p_storageId";

	// ===================================================================================================================================
	// Response:
	// ===================================================================================================================================
	// Message name:
	public static final String MSG_DD_READ_FILE_RESPONSE = "MSG_DD_READ_FILE_RESPONSE";

	// MessageId:
	public static final int MSG_DD_READ_FILE_RESPONSE_MSG_ID = 1;

	// TraceId:
	public static final String MSG_DD_READ_FILE_RESPONSE_TRACE_ID = "CDebugDumpService::eReadFileResponse";

	/**
	 * Status values arrive as strings, which the listeners parse with Integer.parseInt; 0 means
	 * success and any other value means failure.
	 */
	public static final String PARA_DD_RD_RESP_STATUS = "p_Status";

	/**
	 * Parsed the same way as the status and copied into the result object.
	 */
	public static final String PARA_DD_RD_RESP_DETAILED_STATUS = "p_DetailedStatus";

	public static final String PARA_DD_RD_RESP_ENTITY_ID = "p_EntityId";

	// ===================================================================================================================================
	// Progress messages for ReadFile:
	// ===================================================================================================================================

	// ===================================================================================================================================
	// Progress of read file
	// ===================================================================================================================================
	// Message name:
	public static final String MSG_DD_READ_FILE_PROGRESS = "MSG_DD_READ_FILE_PROGRESS";

	// MessageId:
	public static final int MSG_DD_READ_FILE_PROGRESS_MSG_ID = 1;

	// TraceId
	public static final String MSG_DD_READ_FILE_PROGRESS_TRACE_ID = "CDebugDumpService::eReadFileProgress";

	// Parameters
	public static final String MSG_DD_RD_PROGRESS_BYTES_READ = "p_BytesRead";
	/**
	 * Progress payload keys: bytes read so far and total size of the file.
	 */
	public static final String MSG_DD_RD_PROGRESS_FILE_SIZE = "p_SizeOfFile";

	// ===================================================================================================================================
	// Request/Responses for ListFolderContentsRequest:
	// ===================================================================================================================================

	// ===================================================================================================================================
	// Request:
	// ===================================================================================================================================
	// MessageId:
	public static final int MSG_DD_LIST_FOLDER_CONTENTS_REQUEST = 2;

	// ParameterValues:
	public static final String PARA_DD_LS_REQ_PSRV_ID = "p_dstName";
	/**
	 * The list request names the folder under p_Path and the project server under the same
	 * p_dstName key as the read request.
	 */
	public static final String PARA_DD_LS_REQ_PATH = "p_Path";
	public static final String PARA_DD_LISTFOLDER_REQ_STORAGE_ID = "p_storageId";

	// ===================================================================================================================================
	// Response:
	// ===================================================================================================================================
	// Message name:
	public static final String MSG_DD_LIST_FOLDER_CONTENTS_RESPONSE = "MSG_DD_LIST_FOLDER_CONTENTS_RESPONSE";

	// MessageId:
	public static final int MSG_DD_LIST_FOLDER_CONTENTS_RESPONSE_MSG_ID = 2;

	// TraceId:
	public static final String MSG_DD_LIST_FOLDER_CONTENTS_RESPONSE_TRACE_ID = "CDebugDumpService::eListFolderContentResponse";

	/**
	 * List responses use the same status key names as read responses, so the message ID, not the
	 * key set, decides how a reply is parsed.
	 */
	public static final String PARA_DD_LS_RESP_STATUS = "p_Status";

	public static final String PARA_DD_LS_RESP_DETAILED_STATUS = "p_DetailedStatus";

	public static final String PARA_DD_LS_RESP_ENTITY_ID = "p_EntityId";

	// FileItemList:
	public static final String PARA_DD_LS_RESP_FILE_ITEM_LIST = "p_FileItemList";

	// ItemName:
	public static final String PARA_DD_LS_RESP_ITEM_NAME = "p_ItemName";

	// ItemType::
	public static final String PARA_DD_LS_RESP_ITEM_TYPE = "p_ItemType";

	// ItemAttr::
	public static final String PARA_DD_LS_RESP_ITEM_ATTR = "p_ItemAttr";

	// =============================================================================================
	// Request/Responses for Delete debug dump request
	// =============================================================================================
	public static final int MSG_DD_DELETE_DEBUG_DUMP_REQUEST = 3;

	/**
	 * The delete request uses message ID 3 and the same server key, p_dstName, as the read and
	 * list requests.
	 */
	public static final String PARA_DD_DEL_REQ_PSRV_ID = "p_dstName";

	public static final String PARA_DD_DELETE_DEBUG_DUMP_REQ_STORAGE_ID = "p_storageId";

	public static final String MSG_DD_DELETE_DEBUG_DUMP_RESPONSE = "MSG_DD_DELETE_DEBUG_DUMP_RESPONSE";

	/**
	 * Same number as the delete request, following the pattern of the read and list pairs.
	 */
	public static final int MSG_DD_DELETE_DEBUG_DUMP_RESPONSE_MSG_ID = 3;

	public static final String MSG_DD_DELETE_DEBUG_DUMP_RESPONSE_TRACE_ID = "CDebugDumpService::eDeleteDebugDumpFilesResponse";

	public static final String PARA_DD_DEL_RESP_STATUS = "p_Status";

	public static final String PARA_DD_DEL_RESP_DETAILED_STATUS = "p_DetailedStatus";

	public static final String PARA_DD_DEL_RESP_ENTITY_ID = "p_EntityId";

	/**
	 * Key of the trace ID inside a response body. ReadSyslogListener compares its value with
	 * MSG_DD_READ_FILE_RESPONSE_TRACE_ID to find the final read result among progress messages.
	 */
	public static final String TRACE_MSG_ID = "TraceMsgID";

	/**
	 * Timeout in seconds for a list-folder reply.
	 */
	public static final long LIST_FOLDER_CONTENTS_RESPONSE_TIMEOUT_SECS = 181L;

	/**
	 * Timeout in seconds for a delete-debug-dump reply.
	 */
	public static final long DELETE_DEBUG_DUMP_FILES_RESPONSE_TIMEOUT_SECS = 61L;

	/**
	 * ReadSyslogCall waits this many seconds for the first read-file message of any kind before
	 * marking the result FAILURE.
	 */
	public static final long READ_FILE_PROGRESS_TIMEOUT_SECS = 31L;

	/**
	 * Measured in minutes, not seconds; this wait starts only after the first message has arrived.
	 */
	public static final long READ_FILE_RESULT_TIMEOUT_MINUTES = 15L;

}
