/*
 * Checks one IP address part: it must be non-empty and parse to 0 through 255; non-numeric text
 * makes Integer.parseInt throw NumberFormatException.
 */
package com.dravera.pas.motion.common.logic.validation;

public class ValidateIPAddress {
	
	public static final boolean validateDigit(String ipDigit){
		if(ipDigit.isEmpty()){
			return false;
		}else if(Integer.parseInt(ipDigit) < 0 || Integer.parseInt(ipDigit) > 255) {
			return false;
		}
		return true;
	}

}
