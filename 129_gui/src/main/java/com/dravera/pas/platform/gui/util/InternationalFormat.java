/*
 * Converts between doubles and display text with DecimalFormat in the default locale. A plain
 * format longer than eight characters switches to the 0.00E00 scientific pattern.
 */
package com.dravera.pas.platform.gui.util;

import java.text.DecimalFormat;
import java.text.ParseException;

public class InternationalFormat {

	/**
	 * Longest plain result kept, for example 0.000123 (8 characters); 0.0001234 becomes 1.23E-04.
	 */
	private static final int MAX_NUM_CHARS_IN_NUMERIC_STRING=8;
	public static final String FORMATTER_PFH="0.00E00";
	  
	public static double getDoubleValue(String str)throws ParseException, NullPointerException{
        double val = 0;
        Number numObj = null;
        DecimalFormat format = new DecimalFormat();
        // A null argument fails here with NullPointerException; uppercasing turns a lowercase e
        // into E.
        String string= str.toUpperCase();
        // Leading and trailing blanks are removed first; ParseException is thrown only if the
        // start of the text cannot be read.
        numObj= format.parse(string.trim());
        val= numObj.doubleValue();

	    return val;	
	}
	
	public static String valueOf(double value){
	    DecimalFormat numberFormatter = new DecimalFormat();
	    // At least two decimals, so 3 becomes 3.00, and up to twenty, with no grouping separators.
	    numberFormatter.setMinimumFractionDigits(2);
	    numberFormatter.setMaximumFractionDigits(20);
		numberFormatter.setGroupingUsed(false);
		String result = numberFormatter.format(value);
		// display in scientific notation if more than 8 characters
		if(result.length() > MAX_NUM_CHARS_IN_NUMERIC_STRING){
			// Example: 123456.789 gives 123456.789 (10 characters), so it becomes 1.23E05.
			result = valueOf(value, FORMATTER_PFH); 
		}
	    return result;
	}

	public static String valueOf(double value, final String pattern){
		DecimalFormat numberFormatter = new DecimalFormat(pattern);
	    numberFormatter.setMinimumFractionDigits(2);
		numberFormatter.setGroupingUsed(false);
	    return numberFormatter.format(value);
	}
}
