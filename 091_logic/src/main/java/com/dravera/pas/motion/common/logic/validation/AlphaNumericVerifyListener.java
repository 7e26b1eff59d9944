/*
 * Vets each SWT text edit through the event's doit flag, which decides whether the change is
 * applied.
 */
package com.dravera.pas.motion.common.logic.validation;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;

/**
 * Only lets letters, digits, backspace and spaces through.
 */
public class AlphaNumericVerifyListener implements VerifyListener {
	public void verifyText(VerifyEvent e) {
		// Characters are checked in turn and the loop stops at the first rejected one, so one bad
		// character blocks a whole pasted insert; an empty insert leaves doit unchanged.
		for (char c : e.text.toCharArray()) {
			String s = c + "";
			if (Character.isDigit(c)) {
				e.doit = true;
			} else if (s.matches("[a-zA-Z]*")) {
				e.doit = true;
			} else if (c == SWT.BS) {
				// backspace
				e.doit = true;
			} else if (c == SWT.SPACE) {
				// white space button
				e.doit = true;
			} else {
				e.doit = false;
			}
			if(!e.doit){
				break;
			}
		}

	}
}
