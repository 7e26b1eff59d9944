/*
 * Holds the model plug-in's localized strings as public static String fields. When the class first
 * loads, NLS.initializeMessages fills each field from the "messages" bundle in this package,
 * matching the field name to a key. Callers read the fields directly, such as when a review-date
 * label appends its hint text.
 */
package com.dravera.pas.iec1131.model.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Manages string resources of <b>Model</b> plug-in. 
 */
public class ResourceMessages extends NLS {

	/** The name of bundle within plug in structure. */
	private static final String BUNDLE_NAME = "com.dravera.pas.iec1131.model.internal.resources.messages"; //$NON-NLS-1$

	/**
	 * NLS fills fields by reflection, so this field may come before the static block. A field
	 * declared after the block must stay without an initializer, or that initializer would run
	 * later and overwrite the loaded text.
	 */
	public static String MSG_SAVE_BEFORE_DEPLOYING;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, ResourceMessages.class);
	}
	
	///////////////// Models common /////////////////

	public static String MSG_SAVE_ALL_BEFORE_DEPLOYING;

	public static String MSG_ST_NOT_DEPLOYED;

	public static String MSG_ONLY_PROGRAM_DEPLOY;
	
	public static String MSG_ALREADY_DEPLOYED;

	public static String MSG_RESTRICTED_TARGET;
	
	public static String MSG_REAL_IS_DEPLOYED_TO_FSRESOURCE;
	
	///////////////// Program /////////////////

	public static String PREFERENCES_LABEL_Interval;
	
	public static String PREFERENCES_LABEL_Type;
	
	public static String PREFERENCES_LABEL_Priority;
	
	public static String PREFERENCES_LABEL_Exclusivity;
	
	public static String PREFERENCES_LABEL_Exclusivity_Many;
	
	public static String PREFERENCES_LABEL_Exclusivity_Single;
	
	public static String PREFERENCES_LABEL_Interval_Value;
	
	public static String PREFERENCES_LABEL_IntervalOwnTask_Value;
	
	public static String PREFERENCES_LABEL_Priority_LowValue;
	
	public static String PREFERENCES_LABEL_Priority_MediumValue;
	
	public static String PREFERENCES_LABEL_Priority_HighValue;
	
	
	///////////////// PouResource /////////////////
	
	public static String POUS_FOLDER;
	
	public static String GLOBAL_VARIABLES_TREE_LABEL;
	
	public static String DERIVED_TYPES_FOLDER_LABEL;
	
	///////////////// ReviewInfo /////////////////
	
	public static String MSG_CLICK_REVEAL_UPDATE_BUTTON;
}
