/*
 * Validates an array index range given as text and returns a localized error message, or null when
 * the range is valid. The constructor only stores its inputs, and checkValueEnteredWithDatatype
 * parses them afresh on every call.
 */
package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.pmulti.pmultiModel.internal.i18n.PASmultiModelMessages;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.osgi.util.NLS;

/**
 * Checks the indices given for an anonymous array of a data type: "[lower..upper]", two integers
 * with the lower not above the upper.
 */
public class ArrayTypeValueValidation
{
	/**
	 * Blanks are allowed around both numbers and the two dots, and a leading minus is allowed.
	 * matches() below requires the whole trimmed text to fit, so trailing text fails.
	 */
	private static final Pattern INDICES = Pattern.compile("\\[\\s*(-?\\d+)\\s*\\.\\.\\s*(-?\\d+)\\s*\\]"); //$NON-NLS-1$

	/** The element type of the array. */
	@SuppressWarnings("unused")
	private final String _dataType;

	private final String _indices;

	public ArrayTypeValueValidation(String dataType, String indices)
	{
		_dataType = dataType;
		_indices = indices;
	}

	/**
	 * The error text for the indices, null when they are valid.
	 */
	public String checkValueEnteredWithDatatype()
	{
		Matcher matcher = _indices == null ? null : INDICES.matcher(_indices.trim());
		if (matcher == null || !matcher.matches())
		{
			return PASmultiModelMessages.Array_indices_invalid;
		}
		long lower;
		long upper;
		try
		{
			// Digits beyond int range throw here and give the invalid-indices message, so
			// "[0..99999999999]" is rejected.
			lower = Integer.parseInt(matcher.group(1));
			upper = Integer.parseInt(matcher.group(2));
		}
		catch (NumberFormatException e)
		{
			return PASmultiModelMessages.Array_indices_invalid;
		}
		// Equal bounds pass, so "[2..2]" is valid. "[3..1]" gives the range message, filled with
		// the original texts "3" and "1".
		if (lower > upper)
		{
			return NLS.bind(PASmultiModelMessages.Array_indices_range_invalid, matcher.group(1), matcher.group(2));
		}
		return null;
	}
}
