package com.dravera.pas.motion.common.logic.validation;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.util.StringUtils;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import org.eclipse.core.runtime.Status;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.widgets.Text;

/**
 * Forces the user to only enter numbers into the assigned widget
 */
public class NumberOnlyListener extends KeyAdapter {

	/**
	 * Defaults apply for constructors that leave these unset: maxWholeNos 0 and checkForMaxDigits
	 * false, so no digit limit.
	 */
	private boolean allowNegatives;
	private boolean allowDecimal;
	private int maxWholeNos;
	private boolean checkForMaxDigits;

	/**
	 * Creates the listener allowing only valid positive float values to be
	 * entered.
	 */
	public NumberOnlyListener() {
		this.allowNegatives = false;
		this.allowDecimal = true;
	}

	/**
	 * Creates the listener allowing only valid positive float values to be
	 * entered Takes an integer value if 0 is passed in then decimals are not
	 * allowed to be entered
	 */
	public NumberOnlyListener(int allowDecimal) {
		this.allowNegatives = false;
		// Only 0 disables decimals; any other value, negative included, allows them.
		if (allowDecimal == 0) {
			this.allowDecimal = false;
		} else {
			this.allowDecimal = true;
		}
	}

	/**
	 * Creates a listener allowing the user to pick if they wish to allow
	 * negatives to be entered or not
	 * 
	 * @param allowNegatives
	 */
	public NumberOnlyListener(boolean allowNegatives) {
		this.allowNegatives = allowNegatives;
		this.allowDecimal = true;
	}

	/**
	 * Creates a listener allowing the user to pick if they wish to allow
	 * negatives or decimals.
	 * 
	 * @param allowNegatives
	 * @param allowDecimal
	 */
	public NumberOnlyListener(boolean allowNegatives, boolean allowDecimal) {
		super();
		this.allowNegatives = allowNegatives;
		this.allowDecimal = allowDecimal;
	}

	/**
	 * Creates a listener allowing the user to pick if they wish to allow
	 * negatives or decimals. Optionally specify whether to only allow max
	 * digits.
	 * 
	 * @param checkForMaxDigits
	 *            Allows user to limit the max character length of a textbox
	 *            based on the maxWholeNos variable.
	 * @param maxWholeNos
	 *            Sets the max number of whole digits (before the decimal
	 *            separator). No effect if checkForMaxDigits is false (disabled)
	 * @param allowNegatives
	 * @param allowDecimal
	 */
	public NumberOnlyListener(boolean allowNegatives, boolean allowDecimal,
			int maxWholeNos, boolean checkForMaxDigits) {
		super();
		this.allowNegatives = allowNegatives;
		this.allowDecimal = allowDecimal;
		this.maxWholeNos = maxWholeNos;
		this.checkForMaxDigits = checkForMaxDigits;
	}

	/**
	 * Only Text widgets are checked; events from other widgets pass unchanged.
	 */
	public void keyPressed(KeyEvent keyEvent) {
		if (keyEvent.widget != null && keyEvent.widget instanceof Text) {
			// assigned text widget
			Text t = (Text) keyEvent.widget;
			// text
			String currentText = t.getText();

			// If checking for max digits then perform the correct check
			if (this.checkForMaxDigits) {
				// checks for a decimal point to see which functionality to
				// execute
				if (StringUtils.containsDecimalSeparators(currentText)) {
					// execute decimal check
					if (t.getSelectionText().equals("")) {
						// The limit check runs only with no selection, since typing over a
						// selection replaces text instead of growing it.
						keyEvent.doit = checkDecimalDigitLimit(currentText,
								keyEvent,t);
					}
				} else {

					// Check digit count isn't exceeded If words selected then
					// let keypressed deal with input
					if (t.getSelectionText().equals("")) {
						// one less to account for decimal
						keyEvent.doit = checkDigitCount(currentText, keyEvent,
								maxWholeNos - 1);
					}

				}
			}
			// Check if user is attempting to paste in data, if so only paste in
			// data thats been verified numeric
			if (((keyEvent.stateMask == SWT.CTRL) && (keyEvent.keyCode == 'v' || keyEvent.keyCode == 'V'))) {
				checkPastedData(keyEvent);
			} else { // Normal key event. Need to validate key event, if acceptable
						// then set doit to true
				keyEvent.doit = isAcceptedKey(keyEvent.character, keyEvent,
						currentText, false);
			}

		}

	}

	/**
	 * Checks all characters entered against process digit limit. If its greater
	 * than the desired number of digits then the user input is rejected.
	 * 
	 * @param currentText
	 * @param keyEvent
	 * @return True if text is still in an some-what acceptable state False
	 *         otherwise (attempted input should not be accepted.)
	 */
	public boolean checkDigitCount(String currentText, KeyEvent keyEvent,
			int maxAllowedDigits) {
		// A maxWholeNos of -1 turns the count off and every key passes.
		if (!(maxWholeNos == -1)) {
			int digitCount = 0;
			for (int i = 0; i < currentText.length(); i++) {
				if (Character.isDigit(currentText.charAt(i))) {
					digitCount++;
				}
			}
			// A separator key is still accepted past the limit, so the user can go on to the
			// fractional part.
			if (digitCount > maxAllowedDigits
					&& !StringUtils
							.isDecimalSeparators(keyEvent.character)) {
				// The character is also swapped for a backspace, so handlers reading it see no
				// digit.
				keyEvent.character = '\b';
				keyEvent.doit = false;
				return keyEvent.doit;
			}
		}
		keyEvent.doit = true;
		return keyEvent.doit;

	}

	/**
	 * Takes an individual character and checks if its an accepted or not
	 * 
	 * @param character
	 *            Key value being typed
	 * @param event
	 *            The key event
	 * @param currentText
	 *            Current text state. Used to determine if a decimal point exists
	 * @param checkingFromPastedData
	 *            Is this character coming from pasted data? (or from a single
	 *            character being pushed down)
	 * @return True if character is accepted, false otherwise.
	 */
	private boolean isAcceptedKey(char character, KeyEvent event,
			String currentText, boolean checkingFromPastedData) {
		// Ctrl combinations pass while typing, but not when checking pasted characters, where
		// stateMask still reflects the Ctrl+V press.
		if (Character.isDigit(character) || event.keyCode == SWT.BS
				|| event.keyCode == SWT.DEL || event.keyCode == SWT.ARROW_LEFT
				|| event.keyCode == SWT.ARROW_RIGHT
				|| (event.stateMask == SWT.CTRL && !checkingFromPastedData)
				|| (allowDecimal && StringUtils
						.isDecimalSeparators(character))) {
			// a second decimal separator is rejected while typing, unless it replaces a selected one
			if (StringUtils.isDecimalSeparators(character)
					&& StringUtils
							.containsDecimalSeparators(currentText)
					&& !checkingFromPastedData) {
				Text t = (Text) event.widget;
				return StringUtils.containsDecimalSeparators(t.getSelectionText());
			}
			return true;
		}
		if (allowNegatives) {
			Text t = (Text) event.widget;
			// A minus is accepted only with the caret at position 0, so it can only lead the
			// number.
			if (event.keyCode == SWT.KEYPAD_SUBTRACT
					|| event.keyCode == '-' || character == '-') {
				if (t.getCaretPosition() == 0) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Makes sure all pasted data is digit data. Default action is to accept
	 * pasted data if it is acceptable. Otherwise keyEvent.doit = false
	 * 
	 * @param keyEvent
	 */
	public void checkPastedData(KeyEvent keyEvent) {
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Clipboard clipboard = toolkit.getSystemClipboard();
		// Reads the AWT system clipboard, not SWT's; doit stays as set before unless a character
		// fails.
		Transferable contents = clipboard.getContents(clipboard);
		if (contents != null && contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
			try {
				String pastedData = (String) contents.getTransferData(DataFlavor.stringFlavor);
				for (char character : pastedData.toCharArray()) {
					// Goal here is to iterate though all pasted data. In the
					// end only accept the data if it is good.
					if (!isAcceptedKey(character, keyEvent, pastedData, true)) {
						keyEvent.doit = false;
					}

				}
			} catch (UnsupportedFlavorException e) {
				MotionLogger.getLog().log(
						new Status(Status.ERROR, "com.dravera.pas.motion.common.logic",
								e.getMessage(), e));
			} catch (IOException e) {
				MotionLogger.getLog().log(
						new Status(Status.ERROR, "com.dravera.pas.motion.common.logic",
								e.getMessage(), e));
			}
		}
	}

	/**
	 * Checks the correct decimal point digit count limit. If incorrect then
	 * user input is no longer accepted.
	 * 
	 * @param currentText
	 *            String value of current text widget
	 * @return returns whether can continue to accept input or not.
	 */
	public boolean checkDecimalDigitLimit(String currentText, KeyEvent keyEvent, Text t) {

		boolean canContinueTyping = true;
		int index = StringUtils
				.firstIndexOfADecimalSeparator(currentText);
		// Index 0 or no separator (assumed negative) skips the check and allows typing.
		if (index > 0) {
			String wholeNo = currentText.substring(0, index);
			// With the caret after the separator the key edits the fractional part, which has no
			// limit.
			if (t.getCaretPosition() > index) {
				keyEvent.doit = true;
				canContinueTyping = true;
				return canContinueTyping;
			} else if (t.getCaretPosition() <= index) {
				canContinueTyping = checkDigitCount(wholeNo, keyEvent, maxWholeNos - 1);
			}
		}

		keyEvent.doit = canContinueTyping;
		return canContinueTyping;

	}

}
