/*
 * Gives the PROFIBUS and PROFIsafe logic its texts: error messages for the two protocols, batch
 * validation texts and a message for an unsupported device. NLS sets every field as the class
 * initializes, so code that reads a field always gets the loaded value.
 */
package com.dravera.pas.profibus.logic.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * The texts of the PROFIBUS and PROFIsafe logic: each public static field is filled from
 * messages.properties beside this class, with the field name as the key.
 */
public class Messages extends NLS {

	/**
	 * Base name of the bundle, with dots for the package path. NLS resolves it to
	 * messages.properties beside this class, and to its locale variants.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.profibus.logic.internal.resources.messages"; //$NON-NLS-1$

	/**
	 * The ProfiERROR_ fields for PROFIBUS are mostly mirrored by ProfiSafeERROR_ fields for
	 * PROFIsafe, which add the F-module and F destination address cases. A new text needs both a
	 * key in the properties file and a field here with exactly the same name.
	 */
	public static String ProfiERROR_ABSENT_ARG_INDIVIDUAL_DIAGNOSTIC;
	public static String ProfiERROR_DEVICE_NOT_FOUND;
	public static String ProfiERROR_DEVICE_NO_PROFI_SUPPORT;
	public static String ProfiERROR_INPUT_ONLY;
	public static String ProfiERROR_INVALID_ARG_NUMBER_OF_ELEMENTS;
	public static String ProfiERROR_MAX_BYTE_EXCEEDED;
	public static String ProfiERROR_MAX_MODULE_COUNT_EXCEEDED;
	public static String ProfiERROR_MISSING_ARG_INDIVIDUAL_DIAGNOSTIC;
	public static String ProfiERROR_MODULE_UNKNOWN;
	public static String ProfiERROR_NONE_VALID_CYCLE_TIME_TYPE;
	public static String ProfiERROR_NONE_VALID_ENDIANESS_VALUES;
	public static String ProfiERROR_NONE_VALID_VALUES;
	public static String ProfiERROR_NUMBER_OF_MODULES;
	public static String ProfiERROR_OUTPUT_ONLY;
	public static String ProfiSafeERROR_ABSENT_ARG_INDIVIDUAL_DIAGNOSTIC;
	public static String ProfiSafeERROR_DEVICE_NO_PROFI_SUPPORT;
	public static String ProfiSafeERROR_FMODULE_INPUT_BYTES_ALL_USED;
	public static String ProfiSafeERROR_FMODULE_INPUT_BYTES_NOT_ALL_USED;
	public static String ProfiSafeERROR_FMODULE_OUTPUT_BYTES_ALL_USED;
	public static String ProfiSafeERROR_FMODULE_OUTPUT_BYTES_NOT_ALL_USED;
	public static String ProfiSafeERROR_F_DEST_ADDRESS_ALREADY_USED;
	public static String ProfiSafeERROR_F_DEST_ADDRESS_OUT_OF_RANGE;
	public static String ProfiSafeERROR_INPUT_ONLY;
	public static String ProfiSafeERROR_INVALID_ARG_NUMBER_OF_ELEMENTS;
	public static String ProfiSafeERROR_MAX_BYTE_EXCEEDED;
	public static String ProfiSafeERROR_MAX_FMODULE_COUNT_EXCEEDED;
	public static String ProfiSafeERROR_MAX_MODULE_COUNT_EXCEEDED;
	public static String ProfiSafeERROR_MISSING_ARG_INDIVIDUAL_DIAGNOSTIC;
	public static String ProfiSafeERROR_MODULE_UNKNOWN;
	public static String ProfiSafeERROR_NONE_VALID_CYCLE_TIME_TYPE;
	public static String ProfiSafeERROR_NONE_VALID_ENDIANESS_VALUES;
	public static String ProfiSafeERROR_NONE_VALID_VALUES;
	public static String ProfiSafeERROR_NUMBER_OF_MODULES;
	public static String ProfiSafeERROR_OUTPUT_ONLY;
	public static String ProfiSafe_NotEditable;
	public static String ProfiSafe_Overflow;
	public static String ProfiSafe_PMNull;
	public static String ProfiSafe_ReadOnly;
	public static String ProfiSafe_SelectToReplace;
	public static String ProfiSafe_TooMany;
	public static String ProfiSafe_WrongArea;
	/**
	 * This field's prefix is spelled Profisafe, with a lower-case s, unlike the fields above. The
	 * key in the properties file must use the same spelling, or this field is not filled.
	 */
	public static String ProfisafeERROR_NOT_ENOUGH_MODULE_SPACE_FMODULE;
	/**
	 * The BatchValidation_ texts form a separate group, apart from the per-protocol error texts
	 * above.
	 */
	public static String BatchValidation_InputBytesExceeded;
	public static String BatchValidation_OutputBytesExceeded;
	public static String BatchValidation_ModulesExceeded;
	public static String BatchValidation_FModulesExceeded;
	public static String BatchValidation_CycleTimeOutOfRange;
	public static String BatchValidation_FDestAddressOutOfRange;
	public static String SupportedDevice_NotSupported;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The constructor is private, so the class only holds static fields and is never instantiated.
	 */
	private Messages() {
	}
}
