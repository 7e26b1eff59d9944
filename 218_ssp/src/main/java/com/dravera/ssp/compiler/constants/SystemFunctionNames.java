/*
 * Exact spellings of the four UDP socket system function names, one constant each.
 */
package com.dravera.ssp.compiler.constants;

/**
 * This class contains names of system functions.<br>
 * 
 */
public class SystemFunctionNames
{
	public static final String PSSCREATEUDPSOCKET = "pssCreateUDPSocket";
	public static final String PSSRELEASEUDPSOCKET = "pssReleaseUDPSocket";
	public static final String PSSUDPSEND = "pssUDPSend";
	public static final String PSSUDPRECEIVE = "pssUDPReceive";
}
