/*
 * Keys under which AbstractProfinetPASAPICommand stores configuration state in its result maps.
 */
package com.dravera.pas.profinet.integration.codes;

public abstract interface ProfinetIntegrationCodes {

	/**
	 * The key's text is "PROFINET_MODULE_COUNT", not the constant's name, and clients see that
	 * text.
	 */
	public static final String PROFINET_TOTAL_MODULE_COUNT = "PROFINET_MODULE_COUNT";

	public static final String PROFINET_CYCLE_TIME = "PROFINET_CYCLE_TIME";

	public static final String PROFINET_RECIEVE_BYTES_REMAINING = "PROFINET_RECIEVE_BYTES_REMAINING";

	public static final String PROFINET_SEND_BYTES_REMAINING = "PROFINET_SEND_BYTES_REMAINING";

	public static final String PROFINET_MODULES_REMAINING = "PROFINET_MODULES_REMAINING";
	public static final String PROFINET_AUTO_CALC_CYCLE_TIME = "PROFINET_AUTO_CALC_CYCLE_TIME";
}
