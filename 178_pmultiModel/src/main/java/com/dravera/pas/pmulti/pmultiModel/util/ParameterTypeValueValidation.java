/*
 * Checks a parameter value entered as text against a data type name and yields a localized error
 * message, or null when the value is valid. checkValueEnteredWithDatatype first rejects blank
 * input, then prefixes the trimmed value through getTypedValue. It passes the type and that
 * literal to Utilities.getElementaryValueInitialisationErrors. Any reported error becomes the
 * invalid-value message. Both fields are fixed at construction.
 */
package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.pmulti.pmultiModel.internal.i18n.PASmultiModelMessages;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.eclipse.osgi.util.NLS;

/**
 * Checks the value of a parameter point against its data type: the value must be an IEC 61131-3
 * literal that may initialise a variable of the (elementary) type, as the compiler checks it. A
 * plain number for an integer or bit string type is checked as a literal of that type ("5" for
 * INT as "INT#5"), so that its range is checked too.
 */
public class ParameterTypeValueValidation
{
	private static final Set<String> INTEGER_TYPES = new HashSet<String>(Arrays.asList("SINT", "INT", "DINT", "LINT", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"USINT", "UINT", "UDINT", "ULINT")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	private static final Set<String> BIT_STRING_TYPES = new HashSet<String>(Arrays.asList("BYTE", "WORD", "DWORD", "LWORD")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	/**
	 * This prefix is stripped before the type lookup, so "SAFEINT" is treated like "INT".
	 */
	private static final String SAFE = "SAFE"; //$NON-NLS-1$

	private final String _dataType;

	private final String _value;

	public ParameterTypeValueValidation(String dataType, String value)
	{
		_dataType = dataType;
		_value = value;
	}

	/**
	 * The error text for the value, null when the value is valid for the data type.
	 */
	public String checkValueEnteredWithDatatype()
	{
		if (_value == null || _value.trim().isEmpty())
		{
			return NLS.bind(PASmultiModelMessages.Parameter_value_missing, _dataType);
		}
		List<TextError> errors = Utilities.getElementaryValueInitialisationErrors(_dataType, getTypedValue(_value.trim()));
		if (errors != null && !errors.isEmpty())
		{
			// The message shows the value as entered, untrimmed, not the prefixed literal that was
			// checked.
			return NLS.bind(PASmultiModelMessages.Parameter_value_invalid, _value, _dataType);
		}
		return null;
	}

	/**
	 * The value with the type in front when it is a plain value of an integer or bit string type.
	 */
	private String getTypedValue(String value)
	{
		// A value that already holds '#' is passed on unchanged, so an explicit prefix is never
		// doubled.
		if (_dataType == null || value.indexOf('#') >= 0)
		{
			return value;
		}
		String type = _dataType.trim().toUpperCase(Locale.ROOT);
		if (type.startsWith(SAFE))
		{
			type = type.substring(SAFE.length());
		}
		// Example: type "SafeWord" with value "255" becomes "WORD#255". For a bit string type,
		// "true" or "false" in any case stays unprefixed. Integer types get the prefix for every
		// value.
		if (INTEGER_TYPES.contains(type) || (BIT_STRING_TYPES.contains(type)
				&& !Boolean.TRUE.toString().equalsIgnoreCase(value) && !Boolean.FALSE.toString().equalsIgnoreCase(value)))
		{
			return type + '#' + value;
		}
		return value;
	}
}
