package com.dravera.pas.platform.gui.common.ipAddressComponent.listeners;

import java.util.regex.Pattern;

import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;

/**
 * User defined class that implements the SWT VerifyListener and provides field level 
 * validation for each IP address digit. Verifies digits entered into the each input
 * box as a key is entered. <br>Only allows digits to be entered as input.   
 */
public class VerifyDigitListener implements VerifyListener{
	
	/**
	 * Accepts an edit only when the inserted text is entirely digits; an empty string also
	 * matches, so deletions are allowed.
	 */
	public void verifyText(VerifyEvent e) {
		//get the digit entered	
		String entry_digit = e.text;
		boolean isNum = Pattern.matches("^\\d*$", entry_digit);
		
		if (isNum) {
			e.doit = true;
		} else {
			e.doit = false;
		}			
	}
}
