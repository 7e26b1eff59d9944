/*
 * Shared string values that the primo drive providers set as the expected value of each parameter;
 * a device value matches one only when equal ignoring case.
 */
package com.dravera.pas.motion.common.logic.drivedefaultparams;

/**
 * Fields are strings since addParameter stores each as a DriveParameter command value.
 */
public interface IPrimoDefaultParams {

	/**
	 * Default properties for primo drives
	 */

	public static final String PRIMO_DEFAULT_ANOUT1 = "6";

	public static final String PRIMO_DEFAULT_ANOUT2 = "6";

	public static final String PRIMO_DEFAULT_IN1MODE = "0";

	public static final String PRIMO_DEFAULT_IN2MODE = "0";

	public static final String PRIMO_DEFAULT_IN3MODE = "0";

	public static final String PRIMO_DEFAULT_IN4MODE = "0";

	public static final String PRIMO_DEFAULT_ACC = "1";

	public static final String PRIMO_DEFAULT_DEC = "1";

	public static final String PRIMO_DEFAULT_ACCUNIT = "0";

	public static final String PRIMO_DEFAULT_MAXTEMPE = "65";

	public static final String PRIMO_DEFAULT_FPGA = "0";

	public static final String PRIMO_DEFAULT_SYNCSRC = "0";
}
