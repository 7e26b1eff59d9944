/*
 * JSON key names for the indirect download request parameters and reply fields, plus the service
 * timeout used by the message call.
 */
package com.dravera.pas.platform.online.indirectDownload;

public interface IndirectDownloadMessages {
	
	public static final String PARAM_PROJECT_SERVER_ID = "para_ProjectServerId";
	public static final String PARAM_DESTINATION_FOLDER_ROOT = "para_RootFolder";
	public static final String PARAM_DEVICE_DDL_SSPID = "para_DocDistId";
	public static final String PARAM_DDL_PATH = "para_PathToDDL";
	public static final String PARAM_DEVICE_NAME = "para_DeviceName";
	public static final String PARAM_SD_CARD_SERIAL = "para_PilzSecuritySdCardSerialNumber";
	
	public static final String RESULT_PARAM_STATUS = "para_Status";
	public static final String RESULT_PARAM_DETAILED_STATUS = "para_DetailedStatus";
	/**
	 * Same string as the request's device-name key, so request and reply share one field name.
	 */
	public static final String RESULT_PARAM_DEVICE_NAME = "para_DeviceName";
	
	public static final String RESULT_TRACE_ID = "CIndirectDownloadService::eIndirectDownloadResponse";

	/**
	 * In seconds; the message call awaits one second longer, 301 in total.
	 */
	public static final int INDIRECT_DOWNLOAD_SERVICE_TIMEOUT_SECONDS = 300;
}
