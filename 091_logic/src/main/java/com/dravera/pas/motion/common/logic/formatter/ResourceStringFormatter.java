/*
 * Fills MessageFormat patterns with string arguments and builds unit labels with a degrees sign or
 * a squared superscript.
 */
package com.dravera.pas.motion.common.logic.formatter;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;

import java.text.MessageFormat;

public class ResourceStringFormatter {

	public static String formatResource(String resource, String[] parameter) {
		
		MessageFormat messageFormat = null;
		
		// Placeholders are replaced by position, {0} by parameter[0] and so on. MessageFormat
		// treats single quotes as escapes, so an unpaired apostrophe in the resource is not
		// printed as written.
		String parametrizedString = new MessageFormat(resource).format(parameter);
		
		return parametrizedString;
				
	}
	
	public static String formatResource(String resource, String p1) {
		
		return formatResource(resource, new String[] {p1});
		
	}
	
	public static String formatResource(String resource, String p1, String p2, String p3) {
		
		return formatResource(resource, new String[] {p1, p2, p3});
		
	}
	
	public static String getUnitResourceFormattedAsDegrees(String degreesUnitResource) {
		
		 // Puts Messages.DEGREES_SYMBOL in front of the given unit.
		 String formatString = Messages.DEGREES_SYMBOL + "{0}";
		 
		 String degreesFormatted = formatResource(formatString, degreesUnitResource);
		 
		 return degreesFormatted;
		
	}	
	
	public static String getUnitResourceFormattedAsSquared(String unitResource) {
		
		 String formatString = "{0}";
		 
		 // Appends a superscript two after the placeholder, so "m" becomes "m²".
		 formatString += "\u00b2";
		 
		 String formatted = formatResource(formatString, unitResource);
		 
		 return formatted;
		
	}
	
	
}
