/*
 * Static checks on text input. Integer text is matched character by character and then parsed for
 * the sign and zero checks. Double text counts as valid if Double.parseDouble accepts it, and is
 * then compared against inclusive bounds.
 */
package com.dravera.pas.motion.unitwizard.logic;

public class InputValidator {

	/**
	 * Caps integer text at nine characters, so every accepted string, such as "999999999" or
	 * "-99999999", fits in an int and the later Integer.parseInt cannot overflow.
	 */
	private static final int MAXLENGTHOFINTSTRING = 9;

	public static boolean isInteger(String s) {

		return isNumeric(s);
	}
	
	public static boolean isPositiveInteger(String s, boolean allowZero) {
		
        boolean ok = isInteger(s);

        if (ok){
        	int value = Integer.parseInt(s);
        	if(!allowZero && value == 0) {
        		ok = false;
        	}
			
			// Rejects negatives such as "-5" even when allowZero is true, so only 0 and above can
			// pass.
			if (value < 0) {
				ok = false;
			}
		}

        return ok;		
	}

	public static boolean isDouble(String s) {

        boolean ok = true;

        try {
            Double.parseDouble(s);
        }
        catch (NumberFormatException e) {
            ok = false;
        }

        return ok;
	}

	public static boolean isDoubleInRange(String s, double min, double max) {

        boolean ok = isDouble(s);

        if (ok){
			double value = Double.parseDouble(s);

			// Both bounds are inclusive: with min 0 and max 10, "10" passes, while "10.5" and
			// "-0.1" fail.
			if (value < min) {
				ok = false;
			}
			
			if (value > max) {
				ok = false;
			}
		}

        return ok;
	}

	private static boolean isNumeric(CharSequence cs) {
		int sz;
		  // Null or empty text fails before any character is inspected.
		  if (cs == null || cs.length() == 0) {  
		     return false;  
		  }  
		  if (cs.length() > MAXLENGTHOFINTSTRING) {
			 return false; 
		  }
		  sz = cs.length();  
		  for (int i = 0; i < sz; i++) {  
		    if (Character.isDigit(cs.charAt(i)) == false) {
		    	// a leading minus sign is allowed, but not on its own
		    	if (!(i == 0 && cs.charAt(i) == '-' && sz > 1)) {
		    		return false;
		    	}
		    }
		    
		  }
		  return true;
	}
}
