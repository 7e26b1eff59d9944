/*
 * Separators and fixed parts for building identifiers: fields join with ".", classes with ":" and
 * domains with "::".
 */
package com.dravera.ssp.compiler.constants;

public class SspNamespaceConstants
{

	public static final String	FIELD_SEPERATOR			= ".";
	public static final String	CLASS_SEPERATOR			= ":";
	public static final String	DOMAIN_SEPERATOR		= "::";
	public static final String	PRJ_DOMAIN_ID			= "prj";
	public static final String	RESOURCE_CLASS_ID		= "exec";
	public static final String	TASK_CLASS_ID			= "task";
	public static final String	GLOBAL_VARIABLE_CLASS_ID= "var_global";
	/**
	 * Ready-made identifier that already contains the :: domain separator.
	 */
	public static final String	INVALID_SSP_ID			= "ssp.platform.sw_domain::common.invalid";
	public static final String	VALID_ID				= "__valid";

}
