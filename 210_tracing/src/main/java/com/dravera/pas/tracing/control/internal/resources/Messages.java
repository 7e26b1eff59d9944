package com.dravera.pas.tracing.control.internal.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

/**
 * NLS bindings for translated error messages for this bundle
 */
public class Messages extends NLS
{
    /**
     * The same bundle name feeds both NLS field binding and the ResourceBundle used for lookups by
     * key or value.
     */
    private static final String BUNDLE_NAME = "com.dravera.pas.tracing.control.internal.resources.messages"; //$NON-NLS-1$
	/**
	 * Loaded in the static initialiser; a missing bundle fails class loading with
	 * MissingResourceException.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);
	/** Error message - the right interaspect address link for the condition cannot be resolved to a variable */
    public static String ERROR_CANNOT_RESOLVE_CONDITION_LINK;
    /** Error message - the interaspect address of the variable cannot be resolved */
    public static String ERROR_CANNOT_RESOLVE_VARIABLE_LINK;
    /** Error message - the value of an operand cannot be empty */
    public static String ERROR_EMPTY_VALUE;
    /** Error message - the operand value has an invalid format */
    public static String ERROR_INVALID_VALUE;
    /** Error message - the type of the variable is incompatible with the comparison operator */
    public static String ERROR_INCOMPATIBLE_TYPE;
    /** Error message - the value of the operand is out of the range for the comparison */
    public static String ERROR_LITERAL_OUT_OF_RANGE;
    /** Warning message - the timing operand has been truncated to milliseconds during comparison */
    public static String WARNING_ALL_TIME_LITERAL_MS_PRECISION;
    /** Error message - the timing operand overflows */
    public static String ERROR_ALL_TIME_LITERAL_OVERFLOW;
    /** Error message - the type of the variable has changed */
    public static String ERROR_TYPE_NAME_CHANGED;
    /** Error message - variable is not deployed on the same task as the master variable */
    public static String ERROR_DEPLOYMENT;
    /** Error message - start condition variable resolves to a global link that is deployed on more than one task */
    public static String ERROR_DEPLOYMENT_GLOBAL;
    /** Error message - stop condition trace variable that resolves to a global link that is deployed on more than one task */
    public static String ERROR_DEPLOYMENT_GLOBAL_STOP;
    /** Error message - variable resolves to a unsupported device for tracing */
    public static String ERROR_UNSUPPORTED_DEPLOYMENT;
    /** Error message - variable is not deployed */
    public static String ERROR_VAR_NOT_DEPLOYED;
    /** Error message - cannot add read-only variable to trace rule */
    public static String ERROR_PROTECTED_VARIABLE;
    /** Error message - trace rule exceeds maximum number of trace variables */    
    public static String ERROR_TRACE_VARIABLES_OVER_100;
    /** Error message - the variables could not be added to the trace rule */
    public static String ERROR_TRACERULE_ADD_VARS_FAILED;
    /** Error message - Trace rule does not exist */
    public static String ERROR_TRACERULE_NOT_EXISTS;
    /** Error message - Error in importing trace rule */
    public static String ERROR_IMPORTING_TRACE_RULE;
    /** Error message - Error in importing trace rule - wrong project is selected */
    public static String ERROR_IMPORTING_TRACE_RULE_WRONG_PROJECT;
    /** Error message - Error in importing trace rule - trace rule not found */
    public static String ERROR_IMPORTING_TRACE_RULE_NOT_FOUND;
    /** Information message - the import was successful */
    public static String IMPORT_TRACE_RULE_OK;
    /** Information message - the import was successful, but the trace rule name had to be changed */
    public static String IMPORT_TRACE_RULE_NAME_CLASH_OK;
    /** Trace Rule Problem View source column name */
    public static String TRACERULE_PROBVIEW_SOURCE_COLUMN;
    /** Error message - failure of parsing fully-qualified variable name */
    public static String ERROR_FQVN_PARSE_FAILURE;
    /** Name of the tracing rules node */
    public static String TRACINGRULESNODE_TEXT;
    /** Error message - length of a trace rule that is deemed too long */
    public static String TRCreateNewTraceRuleLengthError;
    /** Name of the cycle transformation */
    public static String TRANSFORMATION_CYCLE_TEXT;
    /** Name of the PAS source transformation */
    public static String TRANSFORMATION_PAS_SOURCE_TEXT;

	static
	{
		// NLS fills each public static String field from the bundle entry with the same name, so
		// renaming a field requires renaming its key.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	
	/**
	 * Utility class
	 */
	private Messages()
	{
	}

	/**
	 * Return the message or null if key is undefined
	 * @param key resource-bundle key
	 * @return message for the key or null
	 */
	public static String getMessage(String key)
	{
		String message = null;
		try
		{
			// A missing key is not an error here; the exception is swallowed and null returned.
			message = RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e)
		{
		}
		return message;
	}
	
	/**
	 * Gets the resource-bundle key for a message 
	 * @param value value for which the key must be determined
	 * @return key for given value or null if no key exists
	 */
	public static String getKey(String value)
	{
	     // A linear scan over all keys; with duplicate texts the key returned is whichever the
	     // enumeration yields first.
	     for (Enumeration<String> keys = RESOURCE_BUNDLE.getKeys(); keys.hasMoreElements();)
	     {
	        String key = keys.nextElement();
	        // The compare ignores case, and a null value throws NullPointerException.
	        if (value.equalsIgnoreCase(RESOURCE_BUNDLE.getString(key)))
	           return key;
	     }
	     return null;
	}
	    
}
