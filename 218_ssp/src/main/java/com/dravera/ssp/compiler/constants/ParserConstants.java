/*
 * Keywords and name parts the parser matches or generates for configurations, resources and tasks.
 */
package com.dravera.ssp.compiler.constants;

public class ParserConstants
{
	/**
	 * Suffixes that form configuration and resource names.
	 */
	public final static String	POSTFIX_CFG					= "_CFG";
	public final static String	POSTFIX_RES					= "_RES";
	public final static String	VAR_ACCESS					= "VAR_ACCESS";
	public final static String	VAR_CONFIG					= "VAR_CONFIG";
	public final static String	DEFAULT_RESOURCE			= "__DEFAULT_RES";
	public final static String	DEFAULT_TASK				= "DEFAULT";
	/**
	 * Parameter names for task declarations, spelled in upper case as here.
	 */
	public final static String	TASK_PARAM_INTERVAL			= "INTERVAL";
	public final static String	TASK_PARAM_SINGLE			= "SINGLE";
	public final static String	TASK_PARAM_PRIORITY			= "PRIORITY";
	public final static String	TASK_PARAM_WD_SENSITIVITY	= "WD_SENSITIVITY";
	public final static String	TASK_PARAM_WD_TIME			= "WD_TIME";
	public final static String	TASK_PARAM_RISING			= "RISING";
	public final static String	TASK_PARAM_FALLING			= "FALLING";
	public final static String	GLOB_TYPE_NAME				= "CFG_GLOB_Type";
}
