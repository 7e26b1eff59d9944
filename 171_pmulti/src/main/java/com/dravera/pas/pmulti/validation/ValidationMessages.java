/*
 * Holds the localized texts of the multi-program validation messages as public static fields. The
 * static initializer loads the named bundle through Eclipse NLS, which assigns each key's text to
 * the static String field of the same name.
 */
package com.dravera.pas.pmulti.validation;

import org.eclipse.osgi.util.NLS;

public class ValidationMessages extends NLS {
	static {
        // Fields are filled by matching their names to bundle keys, so renaming a field needs the
        // same change to its key.
        NLS.initializeMessages ( "com.dravera.pas.pmulti.validation.messages", ValidationMessages.class ); //$NON-NLS-1$
        }

	private static final String BUNDLE_NAME = "com.dravera.pas.pmulti.validation.messages";
	
	// Constraints
	

	
	public static String PASMULTI_VALIDATION_ASPECT_BLOCK_MESSAGE ;
	
	/**
	 * Texts with placeholders are filled through NLS.bind; the aspect-block message takes the
	 * block name as {0} and its type id as {1}.
	 */
	public static String PASMULTI_VALIDATION_EMPTY_ASPECT_BLOCK_MESSAGE ;
	
	public static String PASMULTI_VALIDATION_EMPTY_COMPONENT_BLOCK_MESSAGE;
	
	public static String PASMULTI_VALIDATION_ST_TO_FS_VALIDATION_MESSAGE ;

	public static String PASMULTI_VALIDATION_LOSSY_CONNECTION_VALIDATION_MESSAGE ;


	public static String PASMULTI_VALIDATION_MISMATCHED_CONNECTION_VALIDATION_MESSAGE ;
	
	public static String PASMULTI_VALIDATION_NO_VALUE_PARAMETER_POINT_MESSAGE;

	/**
	 * Bound with the block name as its only argument; the SFC-call message below is used the same
	 * way.
	 */
	public static String PASMULTI_VALIDATION_VAR_IN_OUT_MESSAGE;

	public static String PASMULTI_VALIDATION_SFC_CALL_MESSAGE;

	public static String PASMULTI_VALIDATION_REAL_ON_FS;

	public static String PASMULTI_VALIDATION_REAL_ON_LOW_FIRMWARE;

	public static String PASMULTI_VALIDATION_VALUE_SYNTAX_ERROR;

	public static String PASMULTI_VALIDATION_VALUE_FOR_DELETED_INTERFACE;
	
	public static String PASMULTI_VALIDATION_NAME_CONFLICT_MESSAGE;

	public static String PASMULTI_VALIDATION_NAME_CONFLICT_BLOCK;

	public static String PASMULTI_VALIDATION_NAME_CONFLICT_INTERFACE;

	public static String PASMULTI_VALIDATION_UnMappedIOs;

	public static String PASMULTI_VALIDATION_UnMappedIOs_Grouped;
	
		
	

}
