/*
 * Shared constants for the logic graph code: separators, brackets, resource names, namespace
 * prefixes and a browse range limit. ArrayTypeNodeAdapter uses DOUBLE_DOT, COMMA and ES to build
 * array type strings.
 */
package com.dravera.pas.services.core.logic.interfaces;

public interface ILnsGraphConstants {

	final static String ES = "";
	final static String WS = " ";
	final static String DOT = ".";
	/**
	 * COMMA separates one array range from the next, and DOUBLE_DOT separates a range's lower
	 * bound from its upper bound, as in 1..3,0..4.
	 */
	final static String COMMA = ",";
	final static String COLON = ":";
	final static String DOUBLE_COLON = "::";
	final static String LSB = "[";
	final static String RSB = "]";
	final static String RTP = "rtp";
	final static String TASK = "task";
	final static String DEVICE = "Device";
	final static String UNDERSCORE = "_";
	final static String DOUBLE_UNDERSCORE = "__";
	final static String DOUBLE_DOT = "..";
	final static String DOLLAR = "$";
	final static String FS_RESOURCE = "fsresource";
	final static String FS_RESOURCE_CC = "fsResource";
	final static String ST_RESOURCE = "stresource";
	final static String ST_RESOURCE_CC = "stResource";
	final static String PAS_NAMESPACE_USER_PRG = "user_prg:";
	final static String PAS_NAMESPACE_APP = "app:";
	final static String PAS_NAMESPACE_IEC1131 = "IEC61131:";
	final static String PAS_NAMESPACE_VAR_GLOBAL = "var_global:";
    public static final String PRJ_NAMESPACE_PREFIX = "prj::";
    public static final String NET_NAMESPACE_PREFIX = "pss4000.net";
    public static final String EXEC = "exec";
    public static final String NET = "net::";
    public static final String ST = "st";
    public static final short ONE = 1;
	/**
	 * the graph browsing range
	 */
	public static final int MAX_BROWSE_RANGE_30 = 30;
}
