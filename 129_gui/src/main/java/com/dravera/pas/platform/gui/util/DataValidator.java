package com.dravera.pas.platform.gui.util;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.osgi.util.NLS;

/**
 * This class is used to validate all the user input
 */
public class DataValidator
{
	/**
	 * Message returned when the value is not numeric
	 */
	private static final String MSG_ERROR_MUST_BE_NUMERIC = UIUtilMessages.DataValidation_MESSAGE_NumericValue;

	/**
	 * Check whether the value i s a positive non-zero within the given range
	 * 
	 * @param str
	 *            The parameter to be validated
	 * @return a valid {@link Result} if the parameter can be converted to a <b>double</b> and is a positive non-zero value within the range <br> an invalid {@link Result} with an error message otherwise
	 */
	public static Result validRangeAndNonZero(String str, double minRage,
			double maxRange)
	{
		try
		{
			// Checked before parsing, so text that the patterns reject never reaches
			// getDoubleValue().
			if (!isNumeric(str))
			{
				return new Result(false, MSG_ERROR_MUST_BE_NUMERIC);
			}
			double value = InternationalFormat.getDoubleValue(str.trim());
			// A value must be positive and also in range; zero is rejected even when minRage is 0
			// or below.
			if (!((value > 0) && (value >= minRage) && (value <= maxRange)))
				return new Result(
						false,
						NLS
								.bind(
										UIUtilMessages.DataValidation_MESSAGE_NonZeroNumericRangeValue,
										new Object[]
										{ new Double(minRage).toString(),
												new Double(maxRange)
														.toString() }));
		}
		catch (Exception exe)
		{
			// Parsing problems are logged and reported with the same message as non-numeric text.
			ExceptionLogger.logException(exe);
			return new Result(false, MSG_ERROR_MUST_BE_NUMERIC);
		}
		return new Result(true, "");
	}

	/**
	 * Check whether the value lies in the given range or is zero also.
	 * 
	 * @param str
	 *            The parameter to be validated
	 * @return a valid {@link Result} if the parameter can be converted to a <b>double</b> and is zero or lies in the given range
	 *         an invalid {@link Result} with an error message otherwise
	 */
	public static Result validRangeZeroAllowed(String str, double minRage,
			double maxRange)
	{
		try
		{
			if (!isNumeric(str))
			{
				return new Result(false, MSG_ERROR_MUST_BE_NUMERIC);
			}
			double value = InternationalFormat.getDoubleValue(str.trim());

			// Zero is accepted before the range test, so it passes even when it lies outside
			// minRage..maxRange.
			if (value == 0)
				return new Result(true, "");
			// Negative values are always rejected, even when minRage is negative.
			if (!((value >= 0) && (value >= minRage) && (value <= maxRange)))
				return new Result(
						false,
						NLS
								.bind(
										UIUtilMessages.DataValidation_MESSAGE_NumericRangeValue,
										new Object[]
										{ new Double(minRage).toString(),
												new Double(maxRange)
														.toString() }));
		}
		catch (Exception exe)
		{
			ExceptionLogger.logException(exe);
			return new Result(false, MSG_ERROR_MUST_BE_NUMERIC);
		}
		return new Result(true, "");
	}

	/**
	 * Check whether a given string value is a numeric
	 * 
	 * @param str
	 *            The parameter to be validated
	 * 
	 * @return <b>true</b> if the parameter can be converted to a number <br> <b>false</b> otherwise
	 */
	private static boolean isNumeric(String str)
	{
		// Signs, blanks and group separators are never matched, so inputs such as "-1", " 5" or
		// "1,000" (where ',' is not the decimal separator) count as not numeric.
		if (str == null || str.length() == 0)
		{
			return false;
		}

		// locale sensitive decimal separator. Typically a '.' or a ','
		char decSymbol = ((new DecimalFormat()).getDecimalFormatSymbols())
				.getDecimalSeparator();

		// The separator is escaped inside the character class so that '.' means itself. Example:
		// "1.5E-3" passes with '.' as separator; the exponent allows at most two digits and no
		// '+'.
		Pattern expPattern = Pattern
				.compile("[0-9]{1,40}([\\" + decSymbol + "][0-9]{0,40})?"
						+ "[Ee][-]?[0-9]{1,2}");
		Matcher expMatcher = expPattern.matcher(str);

		// Plain form: up to 40 digits with an optional fraction, e.g. "12." or "3.25"; a leading
		// separator such as ".5" fails.
		Pattern regPattern = Pattern.compile("[0-9]{1,40}([\\" + decSymbol
				+ "][0-9]{0,40})?");
		Matcher regMatcher = regPattern.matcher(str);

		if (!expMatcher.matches() && !regMatcher.matches())
		{
			return false;
		}
		return true;
	}

	/**
	 * This method checks for an input to be Alphanumeric(alphabets allowed in lower & uppercase and digits)
	 * 
	 * @param str
	 *            String to be tested for Alphanumeric only input
	 * @return <b>true</b>, if input contains alphanumeric only <br> <b>false</b>, otherwise
	 */
	public static boolean isAlphaNumeric(String str)
	{
		if (str == null)
		{
			return false;
		}
		// An empty string passes, since there is no character to reject.
		char[] chr = str.toCharArray();
		for (int i = 0; i < chr.length; i++)
		{
			// Character.isLetterOrDigit() accepts non-ASCII letters and digits too; isValid() is
			// the ASCII-only check.
			if (!Character.isLetterOrDigit(chr[i]))
			{
				return false;
			}
		}
		return true;
	}

	// Characters that are not allowed in a file name
	private static final char[] RESERVED_CHARS = new char[] {' ', '!', '£',
			'^', '(', ')', '{', '}', '~', '¬', '`', '.', '\'', '[', ']', '-',
			'\\', '/', ':', '*', '?', '"', '<', '>', '|', '#', ';', '?',
			'@', '&', '=', '+', '$', ',', '%'};

	/**
	 * Following devices are reserved for the win operating system.Thus a project or a folder cannot be created with these names
	 */
	private static final String[] RESERVED_FILENAMES = new String[] {"prn",
			"con", "aux", "clock$", "nul", "com1", "com2", "com3", "com4",
			"com5", "com6", "com7", "com8", "com9", "lpt1", "lpt2", "lpt3",
			"lpt4", "lpt5", "lpt6", "lpt7", "lpt8", "lpt9"};

	/**
	 * Check if parameter contains only small letters,capital letters, numbers and underscore
	 * 
	 * @param str
	 *            The String to validate
	 * @return <b>false</b> if str is <b>null</b> or some other character expect a-z,A-Z,_,0-9 <br> <b>true</b> otherwise
	 */
	public static boolean isValid(String str)
	{
		if (str == null)
		{
			return false;
		}
		// An empty string passes, since there is no character to reject.
		char[] chr = str.toCharArray();
		for (int i = 0; i < chr.length; i++)
		{
			if (!(((chr[i] >= 'a') && (chr[i] <= 'z'))
					|| ((chr[i] >= 'A') && (chr[i] <= 'Z'))
					|| ((chr[i] >= '0') && (chr[i] <= '9')) || chr[i] == '_'))
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * This method validates PAS Platform project name.
	 * 
	 * @param str
	 *            String to be validated as an project name
	 * @return <b>true</b>, if project name is valid <br>
	 *         <b>false</b>, otherwise
	 */
	public static boolean isValidProjectName(String str)
	{
		if (str == null)
		{
			return false;
		}

		return isValid(str);

	}

	/**
	 * This method will validate PAS Platform filename (<i>except project name</i>) for being forbidden.
	 * 
	 * @param str
	 *            The file name to check
	 * @return the quoted file name, if it is a reserved name
	 *         null, otherwise
	 */
	public static String isValidFileName(String str)
	{
		if (str == null)
		{
			return null;
		}
		for (int i = 0; i < RESERVED_FILENAMES.length; i++)
		{
			// Compared as a whole name only, case-insensitively; "con.txt" is not matched here.
			if (str.toLowerCase().equals(RESERVED_FILENAMES[i].toLowerCase()))
			{
				// Returns the name in single quotes, ready for a message; null means it is not
				// reserved.
				return '\'' + str + '\'';
			}
		}
		return null;
	}

	/**
	 * This method will validate forbidden character inserted into the filename
	 * 
	 * @param str
	 *            The file name to check
	 * @return the first forbidden character quoted, if the file name contains one
	 *         null, otherwise
	 */
	public static String isValidFileChar(String str)
	{
		if (str == null)
		{
			return null;
		}
		char[] chars = str.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			for (int k = 0; k < RESERVED_CHARS.length; k++)
			{
				if (chars[i] == RESERVED_CHARS[k])
				{
					// The first reserved character found, in input order, is returned quoted; null
					// means none was found.
					return '\'' + String.valueOf(chars[i]) + '\'';
				}
			}
		}
		return null;
	}

	/**
	 * The message is empty when the value is valid.
	 */
	public static class Result
	{
		private boolean isValid;
		private String message;

		public Result(boolean isValid, String message)
		{
			this.isValid = isValid;
			this.message = message;
		}

		public boolean isValid()
		{
			return isValid;
		}

		public String getMessage()
		{
			return message;
		}
	}
}
