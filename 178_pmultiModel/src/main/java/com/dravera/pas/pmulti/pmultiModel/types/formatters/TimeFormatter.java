/*
 * Prefixes a bare value with a duration marker and appends the configured unit.
 */
package com.dravera.pas.pmulti.pmultiModel.types.formatters;

/**
 * Writes a TIME parameter, which the block stores as a plain number in the unit of this formatter
 * (e.g. "ms", "s", "M"), as an IEC 61131-3 duration literal, e.g. "40" in "ms" becomes "T#40ms".
 * Values that already are duration literals, and empty values, stay as they are.
 */
public class TimeFormatter implements IFormatter
{
	private static final String PREFIX = "T#"; //$NON-NLS-1$

	private static final String LONG_PREFIX = "TIME#"; //$NON-NLS-1$

	private final String unit;

	public TimeFormatter(String unit)
	{
		this.unit = unit;
	}

	@Override
	public String convert(String value)
	{
		if (value == null)
		{
			// Null input gives null output.
			return null;
		}
		String trimmed = value.trim();
		// The check ignores case, so "t#5s" is kept. Both prefixes are tested because "TIME#5s"
		// does not start with "T#".
		String upper = trimmed.toUpperCase();
		if (trimmed.isEmpty() || upper.startsWith(PREFIX) || upper.startsWith(LONG_PREFIX))
		{
			// The original, untrimmed value is returned, so its surrounding whitespace is kept.
			return value;
		}
		// The value is trimmed but not validated: " 40 " with unit "s" gives "T#40s".
		return PREFIX + trimmed + unit;
	}
}
