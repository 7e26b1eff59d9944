package com.dravera.pas.platform.gui.common.ipAddressComponent.validators;

/**
 * User defined class that validates the IP Address entered into the IP Address Component.
 * Validates
 * each individual digit of the IP Address by number format and numerical range.  Validates
 * the entire concatenated IP Address by splitting the string of digits created by the IP
 * Address Component into individual digits and numeric checking each individual digit for
 * numerical range. 
 */
public class ValidateIPAddress {
	
	/**
	 * Validate the concatenated IP Address. The full IP Address
	 * must consist of four dot-separated parts, each between 0 and 255.
	 */
	public static final boolean validateIPAddress(String ip_address) {
		boolean isValid = false;
		
		String[] numAry = ip_address.split("\\.");
		if (numAry.length != 4) {
			return isValid;
		} else {
			for (String numStr : numAry){
				// A non-numeric or empty part makes the address invalid.
				int i;
				try {
					i = Integer.parseInt(numStr);
				} catch (NumberFormatException e) {
					return isValid;
				}
				if ( i < 0 || i > 255){
					return isValid;
				}
			}
		}
		return !isValid;
	}
	
	/**
	 * Validate the numeric value entered into an IP Address
	 * input box. Each digit entered in a given input box
	 * must be between 0 and 255. 
	 */
	public static final boolean validateDigit(String entry_digit) {
		boolean isValid = false;
		// An empty box counts as invalid, so clearing a box reports an error.
		if(entry_digit.isEmpty()){
			return isValid;
		} else {
			// Non-digit text throws NumberFormatException here rather than returning false.
			int digit = Integer.parseInt(entry_digit);
			if ( digit < 0 || digit > 255){
				return isValid;
			}
		}
		
		return !isValid;
	}
}
