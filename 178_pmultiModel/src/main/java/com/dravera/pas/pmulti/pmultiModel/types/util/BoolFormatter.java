/*
 * Normalises boolean text. " true " is trimmed and upper-cased to "TRUE" and "False" becomes
 * "FALSE". Values such as "1", "yes" or null are returned untouched, spaces included.
 */
package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.pmulti.pmultiModel.types.formatters.IFormatter;

/**
 * Writes the boolean parameters of Pilz and standard blocks, stored as "true"/"false", as the
 * IEC 61131-3 literals TRUE and FALSE; any other value stays as it is.
 */
public class BoolFormatter implements IFormatter
{
	@Override
	public String convert(String value)
	{
		if (value != null && (Boolean.TRUE.toString().equalsIgnoreCase(value.trim())
				|| Boolean.FALSE.toString().equalsIgnoreCase(value.trim())))
		{
			return value.trim().toUpperCase();
		}
		return value;
	}
}
