/*
 * Collects IEC 61131-3 keywords and editor strings as interface constants, which are implicitly
 * public, static and final. Most are single keywords. Some are multi-word declaration headers
 * joined by exactly one space, such as "VAR_GLOBAL RETAIN". Others are prefixes, suffixes, file
 * extensions or insertion templates.
 */
package com.dravera.pas.iec1131.logic.utils;

/**
 * Interface containing IEC 61131-3 keywords and related constants.
 */
public interface ICodeKeywords {
	

	
	String ARRAY = "ARRAY";
	String END_RESOURCE_KEYWORD ="END_RESOURCE";
	String END_STRUCT_KEYWORD = "END_STRUCT";
	String END_VAR_KEYWORD = "END_VAR";
	/**
	 * A prefix rather than a keyword: "END_" plus "STRUCT" gives "END_STRUCT".
	 */
	String END = "END_";
	String ENUM = "ENUM";
	String PROGRAM_KEYWORD = "PROGRAM";
	String FUNCTION = "FUNCTION";
	String FUNCTION_BLOCK = "FUNCTION_BLOCK";
	String OF = "OF";
	String STRUCT_KEYWORD = "STRUCT";
	String SUBRANGE = "SUBRANGE";
	String TYPE_KEYWORD = "TYPE";
	/**
	 * A prefix that starts the underscore forms such as VAR_INPUT and VAR_OUTPUT.
	 */
	String VAR_UNDERSCORE_KEYWORD = "VAR_";
	String VAR_ACCESS_KEYWORD ="VAR_ACCESS";
	
	/**
	 * Qualifier forms use a space, not an underscore, so text must match with exactly one space
	 * between the words.
	 */
	String VAR_CONSTANT_KEYWORD = "VAR CONSTANT";
	String VAR_EXTERNAL_CONSTANT_KEYWORD = "VAR_EXTERNAL CONSTANT";
	String VAR_EXTERNAL_KEYWORD = "VAR_EXTERNAL";
	String VAR_GLOBAL_CONSTANT_KEYWORD = "VAR_GLOBAL CONSTANT";
	String VAR_GLOBAL_KEYWORD = "VAR_GLOBAL";
	String VAR_GLOBAL_RETAIN_KEYWORD = "VAR_GLOBAL RETAIN";
	String VAR_GLOBAL_RETAIN_PERSISTENT_KEYWORD = "VAR_GLOBAL RETAIN PERSISTENT";
	String VAR_IN_OUT_KEYWORD = "VAR_IN_OUT";
	String VAR_INPUT_KEYWORD = "VAR_INPUT";
	String VAR_INPUT_RETAIN_KEYWORD = "VAR_INPUT RETAIN";
	String VAR_INPUT_RETAIN_PERSISTENT_KEYWORD = "VAR_INPUT RETAIN PERSISTENT";
	String VAR_KEYWORD = "VAR";
	String VAR_OUTPUT_KEYWORD = "VAR_OUTPUT";
	String VAR_OUTPUT_RETAIN_KEYWORD = "VAR_OUTPUT RETAIN";
	String VAR_OUTPUT_RETAIN_PERSISTENT_KEYWORD = "VAR_OUTPUT RETAIN PERSISTENT";
	String VAR_RETAIN_KEYWORD = "VAR RETAIN";
	String VAR_RETAIN_PERSISTENT_KEYWORD = "VAR RETAIN PERSISTENT";
	String VAR_TEMP_KEYWORD = "VAR_TEMP";
	
	String TRUE = "TRUE";
	String FALSE = "FALSE";
	
	String END_FUNCTION = "END_FUNCTION";
	
	String END_FUNCTION_BLOCK = "END_FUNCTION_BLOCK";
	
	String END_PROGRAM = "END_PROGRAM";
	
	String END_TYPE = "END_TYPE";

	
    String F_EDGE = "F_EDGE";
	String R_EDGE = "R_EDGE";
	
	String RETAIN = "RETAIN";
	
	/**
	 * Includes the leading dot.
	 */
	String DOT_POU_EXTENSION = ".pou";
	
	/**
	 * Suffixes with a leading underscore, meant to follow a name.
	 */
	String UNDERSCORE_CODE_SECTION = "_CODE_SECTION";
	String UNDERSCORE_VAR_SECTION =  "_VAR_SECTION";
	String UNDERSCORE_GLOBAL_SECTION = "_GLOBAL_SECTION";
	String UNDERSCORE_TYPE_SECTION = "_TYPE_SECTION";

	String SAFE = "SAFE";
	String CONSTANT = "CONSTANT";
	String AT = "AT";
	String PERSISTENT = "PERSISTENT";
	/**
	 * Both orders of the two qualifiers are provided.
	 */
	String RETAIN_PERSISTENT = "RETAIN PERSISTENT";
	String PERSISTENT_RETAIN = "PERSISTENT RETAIN";
	
	/**
	 * The "*" and the "n" bounds are insertion templates, not real addresses or sizes.
	 */
	String AT_I = "AT %I*";
	String AT_Q = "AT %Q*";
	String ARRAY_1DIM = "ARRAY[0..n] OF";
	String ARRAY_2DIM = "ARRAY[0..n,0..n] OF";
	
	String WITH_VALID = "WITH VALID";
	String WITH = "WITH";
	String EXTENSION_VALID_OF = "EXTENSION VALID OF";
	
	/**
	 * These repeat words from ConfigurationKeywordSyntaxProvider, which keeps its own literals, so
	 * a change to either list must also be made in the other.
	 */
	String CONFIGURATION_KEYWORD = "CONFIGURATION";
	String END_CONFIGURATION_KEYWORD = "END_CONFIGURATION";
	String RESOURCE_KEYWORD = "RESOURCE";
	String ON_KEYWORD = "ON";
	String READ_WRITE_KEYWORD = "READ_WRITE";
	String READ_ONLY_KEYWORD = "READ_ONLY";
	String VAR_CONFIG_KEYWORD = "VAR_CONFIG";
	String TASK_KEYWORD = "TASK";
	String INTERVAL_KEYWORD = "INTERVAL";
	String PRIORITY_KEYWORD = "PRIORITY";
	String SINGLE_KEYWORD = "SINGLE";
	
}
