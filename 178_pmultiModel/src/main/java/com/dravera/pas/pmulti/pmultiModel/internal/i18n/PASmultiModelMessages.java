/*
 * Holds the model's translatable texts as public static string fields, which NLS fills once, when
 * the class is first loaded.
 */
package com.dravera.pas.pmulti.pmultiModel.internal.i18n;

import org.eclipse.osgi.util.NLS;

/**
 * Texts of the pmulti model, read from PASmultiModelMessages.properties beside this class.
 */
public class PASmultiModelMessages extends NLS
{
	/**
	 * Fully qualified base name of the properties bundle. It must match this class's package and
	 * name, or no texts are found.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.pmulti.pmultiModel.internal.i18n.PASmultiModelMessages"; //$NON-NLS-1$

	/**
	 * Each field name is also its key in the bundle, so renaming a field means renaming its key
	 * too.
	 */
	public static String SWITCH_OVER_TIME;
	public static String FEED_BACK_LOOP_TIME;

	public static String PASMULTI_VALIDATION_ConversionBlockToConversionBlock;
	public static String Invalid_Conversion_type;

	public static String FULLNAME_LN;
	public static String FULLNAME_LOG;
	public static String FULLNAME_EXP;
	public static String FULLNAME_SIN;
	public static String FULLNAME_COS;
	public static String FULLNAME_TAN;
	public static String FULLNAME_ASIN;
	public static String FULLNAME_ACOS;
	public static String FULLNAME_ATAN;

	public static String COMPONENT_TYPES_TREE_LABEL;
	public static String PROGRAMS_CONTAINER;
	public static String PASMULTI_PROGRAM;

	public static String Parameter_value_missing;
	public static String Parameter_value_invalid;
	public static String Array_indices_invalid;
	public static String Array_indices_range_invalid;

	static
	{
		// NLS assigns the fields by reflection, so they must stay public, static and non-final
		// Strings.
		NLS.initializeMessages(BUNDLE_NAME, PASmultiModelMessages.class);
	}

	/**
	 * Never instantiated; the class only holds static texts.
	 */
	private PASmultiModelMessages()
	{
	}
}
