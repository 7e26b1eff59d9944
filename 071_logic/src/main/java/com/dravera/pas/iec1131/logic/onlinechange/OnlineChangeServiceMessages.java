/*
 * Holds the constants for the online change service message exchange: one service ID, two message
 * IDs, and the parameter key strings used to build requests and read responses. Top-level keys
 * start with "para_req" or "para_resp", while keys of nested entries start with "para_data".
 */
package com.dravera.pas.iec1131.logic.onlinechange;

public class OnlineChangeServiceMessages {

	/**
	 * ID Service
	 */
	final static int ID_SERVICE = 14;

	/**
	 * ID Message
	 */
	final static int MSG_ONLINE_CHANGE_POU_TYPE_REQUEST = 1;
	/**
	 * Keys for the POU type request: type name, checksum, code access ID, log-on info, and a list
	 * of per-resource entries that each hold channel entries.
	 */
	final static String PARAM_POU_TYPE_INFO = "para_reqPouTypeInfo";
	final static String PARAM_OC_POU_TYPE_NAME = "para_dataPouTypeName";
	final static String PARAM_OC_POU_TYPE_CHECKSUM = "para_dataPouTypeChecksum";
	final static String PARAM_OC_POU_CODE_ACCESS_ID = "para_dataPouCodeAccessId";
	final static String PARAM_OC_LOG_ON_INFO = "para_dataLogOnInfo";
	final static String PARAM_OC_POU_TYPE_RESOURCE_INFO_LIST = "para_dataPouTypeResourceInfoList";
	final static String PARAM_OC_RESOURCE_INFO = "para_dataResourceInfo";
	/**
	 * These key values equal the ones in the response and query constants below; each is a
	 * separate constant, so editing one value leaves the others unchanged.
	 */
	final static String PARAM_OC_RI_DEVICE_NAME = "para_dataDeviceName";
	final static String PARAM_OC_RI_RESOURCE_NAME = "para_dataResourceName";
	final static String PARAM_OC_RI_PLC_ID = "para_dataPlcId";
	final static String PARAM_OC_RI_PSV_ID = "para_dataPsvId";
	final static String PARAM_OC_RI_FAILSAFE_RESOURCE = "para_dataResourceIsFailsafe";
	final static String PARAM_OC_CHANNEL_INFO_LIST = "para_dataChannelInfoList";
	final static String PARAM_OC_CHANNEL_INFO = "para_dataChannelInfo";
	final static String PARAM_OC_CI_CHANNEL = "para_dataChannel";
	final static String PARAM_OC_CI_CODE_DOCUMENT_NAME = "para_dataCodeDocumentName";
	final static String PARAM_OC_CI_CODE_DOCUMENT_FILE_PATH = "para_dataCodeDocumentFilePath";
	final static String PARAM_OC_CI_DATA_DOCUMENT_NAME = "para_dataDataDocumentName";
	final static String PARAM_OC_CI_DATA_DOCUMENT_FILE_PATH = "para_dataDataDocumentFilePath";

	final static int MSG_ONLINE_CHANGE_POU_TYPE_RESPONSE = 1;
	/**
	 * This key string is the same as the overall result key of the active online changes response.
	 */
	final static String PARAM_OC_CPT_RESP_OVERALL_RESOURCE_RESULT = "para_respOverallResourceResult";
	final static String PARAM_OC_CPT_RESP_RESOURCE_RESPONSE_LIST = "para_respResourceResultList";
	final static String PARAM_OC_RESP_RESOURCE_RESPONSE = "para_dataResourceResponse";
	final static String PARAM_OC_RESP_RR_DEVICE_NAME = "para_dataDeviceName";
	final static String PARAM_OC_RESP_RR_RESOURCE_NAME = "para_dataResourceName";
	final static String PARAM_OC_RESP_RR_PLC_ID = "para_dataPlcId";
	final static String PARAM_OC_RESP_RR_RESULT = "para_dataResourceResult";

	final static int MSG_GET_ACTIVE_ONLINE_CHANGES_REQUEST = 2;
	/**
	 * The query is a list of entries, each naming a PLC ID, a device and a resource.
	 */
	final static String PARAM_PLC_QUERY_INFO_LIST = "para_reqPlcQueryInfoList";
	final static String PARAM_PLC_QUERY_INFO = "para_dataPlcQueryInfo";
	final static String PARAM_OC_PQ_PLC_ID = "para_dataPlcId";
	final static String PARAM_OC_PQ_DEVICE_NAME = "para_dataDeviceName";
	final static String PARAM_OC_PQ_RESOURCE_NAME = "para_dataResourceName";

	final static int MSG_GET_ACTIVE_ONLINE_CHANGES_RESPONSE = 2;
	final static String PARAM_OC_GAOC_RESP_OVERALL_RESOURCE_RESULT = "para_respOverallResourceResult";
	/**
	 * This list key differs from the POU type response list key above
	 * ("para_respResourceResultList"), so the two responses cannot be read with the same key.
	 */
	final static String PARAM_OC_RESP_PR_RESOURCE_RESPONSE_LIST = "para_dataResourceResponseList";
	final static String PARAM_OC_RESP_PR_RESOURCE_RESULT = "para_dataResourceResult";
	final static String PARAM_OC_RESP_PR_DEVICE_NAME = "para_dataDeviceName";
	final static String PARAM_OC_RESP_PR_RESOURCE_NAME = "para_dataResourceName";
	/**
	 * Each POU type entry in the response is read through the checksum and POU type name keys that
	 * follow.
	 */
	final static String PARAM_OC_GAOC_RESP_POU_TYPE_RESPONSE_LIST = "para_respPouTypeResultList";
	final static String PARAM_OC_RESP_PR_CHECK_SUM = "para_dataCheckSum";
	final static String PARAM_OC_RESP_PR_POU_TYPE_NAME = "para_dataPouTypeName";
}
