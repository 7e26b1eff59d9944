package com.dravera.pas.motion.common.logic.validation;

import java.util.regex.Pattern;

import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;

/**
 * Forces the user to only enter numbers into IP address fields
 */
public class VerifyIPDigitListener implements VerifyListener {
	@Override
	public void verifyText(VerifyEvent e) {
		// Empty text matches, so deletions are always allowed; signs and separators are not.
		if (Pattern.matches("^\\d*$", e.text)) {
			e.doit = true;
		} else {
			e.doit = false;
		}
	}
}
