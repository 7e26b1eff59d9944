package com.dravera.pas.hal.builder.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Texts of the HAL builder's online change, filled by NLS from the properties bundle named below,
 * and the texts for the result codes the online change service answers with.
 */
public final class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.dravera.pas.hal.builder.internal.resources.messages"; //$NON-NLS-1$

	/** Result code of a fully downloaded online change. */
	private static final int OC_DOWNLOAD_SUCCESS = 1025;

	/** Result code set before the online change request is sent; it stays when no answer replaces it. */
	private static final int OC_REQUEST_FAILED = 1028;

	/** Resource result of the active online changes query: no online change is active. */
	private static final int AOC_RES_NO_ACTIVE_CHANGE = 1026;

	/** Resource result of the active online changes query: online changes are active. */
	private static final int AOC_RES_ACTIVE_CHANGE = 1027;

	/** Resource result of the active online changes query: the project on the device cannot be reached. */
	private static final int AOC_RES_PRJ_DEV_CONNECTION = 1039;

	/** Overall result of a successful active online changes query. */
	private static final int AOC_OVERALL_SUCCESS = 0;

	public static String MSG_ACTIVE_ONLINE_CHANGE_UNEXPECTED_ERROR;
	public static String MSG_BUILDER_FAILED_ONLINE_CHANGE;
	public static String MSG_DEVICE_PROJ_NOT_REACHABLE;
	public static String MSG_GET_ACTIVE_ONLINE_CHANGE_NO_VALID_RESOURCES;
	public static String MSG_ONLINE_CHANGE_FIRMWARE_NOT_SUPPORTED;
	public static String MSG_ONLINE_CHANGE_POU_CONTAINS_SFC;
	public static String MSG_ONLINE_CHANGE_POU_NOT_DEPLOYED;
	public static String MSG_ONLINE_CHANGE_POU_NOT_FOUND;
	public static String MSG_ONLINE_CHANGE_UNEXPECTED_ERROR;
	public static String MSG_POU_DEPLOYMENT_ERRROR;

	public static String PAS_DEVICE_PROJ_NOT_REACHABLE;
	public static String PAS_INTERNAL_SYNC_FAIL;
	public static String PAS_ONLINE_CHANGE_BUILD_FAILED;
	public static String PAS_ONLINE_CHANGE_BUILD_SUCEEDED;
	public static String PAS_ONLINE_CHANGE_DOWNLOAD_FAILED;
	public static String PAS_SHOW_ACTIVE_ONLINE_CHANGES_FAILED;
	public static String PAS_SHOW_ACTIVE_ONLINE_CHANGES_SUCEEDED;

	public static String OC_RESULT_DOWNLOAD_SUCCESS;
	public static String OC_RESULT_REQUEST_FAILED;
	public static String OC_RESULT_FAILED;
	public static String AOC_RESOURCE_NO_ACTIVE_CHANGE;
	public static String AOC_RESOURCE_ACTIVE_CHANGE;
	public static String AOC_RESOURCE_PRJ_DEV_CONNECTION;
	public static String AOC_RESOURCE_FAILED;
	public static String AOC_OVERALL_SUCCESS_TEXT;
	public static String AOC_OVERALL_FAILED;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}

	/**
	 * @param result the overall (or per resource) result code of an online change request
	 * @return the text for the code; unknown codes are named in a failure text
	 */
	public static String getOnlineChangeOverallResultString(int result) {
		switch (result) {
		case OC_DOWNLOAD_SUCCESS:
			return OC_RESULT_DOWNLOAD_SUCCESS;
		case OC_REQUEST_FAILED:
			return OC_RESULT_REQUEST_FAILED;
		default:
			return NLS.bind(OC_RESULT_FAILED, String.valueOf(result));
		}
	}

	/**
	 * @param result the result code of one resource in the answer to the active online changes query
	 * @return the text for the code; unknown codes are named in a failure text
	 */
	public static String getActiveOnlineResourceChangeString(int result) {
		switch (result) {
		case AOC_RES_NO_ACTIVE_CHANGE:
			return AOC_RESOURCE_NO_ACTIVE_CHANGE;
		case AOC_RES_ACTIVE_CHANGE:
			return AOC_RESOURCE_ACTIVE_CHANGE;
		case AOC_RES_PRJ_DEV_CONNECTION:
			return AOC_RESOURCE_PRJ_DEV_CONNECTION;
		default:
			return NLS.bind(AOC_RESOURCE_FAILED, String.valueOf(result));
		}
	}

	/**
	 * @param result the overall result code of the active online changes query
	 * @return the text for the code; unknown codes are named in a failure text
	 */
	public static String getActiveOnlineChangesOverallResultString(int result) {
		if (result == AOC_OVERALL_SUCCESS) {
			return AOC_OVERALL_SUCCESS_TEXT;
		}
		return NLS.bind(AOC_OVERALL_FAILED, String.valueOf(result));
	}
}
