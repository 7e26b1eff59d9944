package com.dravera.pas.motion.safetycard.common.gui.controls.validation;

import com.dravera.pas.motion.common.logic.validation.NumberOnlyListener;
import com.dravera.pas.motion.safetycard.common.gui.controls.SafetyNumericField;
import com.dravera.pas.motion.safetycard.common.logic.ddf.IRule;

import java.math.BigDecimal;
import java.math.BigInteger;

import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Point;

/**
 * Listener that extends {@link NumberOnlyListener} and checks whether the new
 * value of a text field satisfies the rule which was assigned to it.
 * 
 */
public class ValidatingNumberOnlyListener extends NumberOnlyListener {
	/** If the character found is not numeric -1 is returned. */
	private static final int NON_NUMERIC_VALUE = -1;

	/** The length which an empty string has */
	private static final int LENGTH_OF_EMPTY_STRING = 0;

	/** The rule that the new value of a text field needs to satisfy */
	private IRule _rule;

	/**
	 * The text for which this listener is listening to. It provides the current
	 * value and displays the range message.
	 */
	private SafetyNumericField _text;

	/**
	 * Creates a NumberOnlyListener whose new values additionally need to satisfy
	 * a rule.
	 * 
	 * @param allowNegatives
	 *            allow negative numbers
	 * @param allowDecimal
	 *            allow decimals
	 * @param rule
	 *            Rule that the value of the text needs to satisfy
	 * @param text
	 *            The text widget which is the observable of this listener
	 */
	public ValidatingNumberOnlyListener(final boolean allowNegatives, final boolean allowDecimal, final IRule rule,
			SafetyNumericField text) {
		super(allowNegatives, allowDecimal);
		_rule = rule;
		_text = text;
	}

	@Override
	public void keyPressed(final KeyEvent keyEvent) {
		// The parent listener decides first whether the key is allowed; the rule is checked only
		// for keys it has not already rejected.
		super.keyPressed(keyEvent);
		if (keyEvent.doit) {
			// Combines the old text with the new added char
			String newText = _text.getField().getText();
			// A non-numeric key such as backspace adds nothing here, so the rule is checked
			// against the text as it stands.
			String addedText = checkChar(keyEvent.character);
			if (!addedText.isEmpty()) {
				Point selection = _text.getField().getSelection();
				newText = newText.substring(0, selection.x) + addedText + newText.substring(selection.y);
			}
			// An empty field, a lone minus sign or decimal point, or "-." is not yet a number, so it
			// is let through without checking the rule.
			if (newText.length() > LENGTH_OF_EMPTY_STRING && !newText.matches("-?\\.?")) {
				// Vetoing the key stops the character from reaching the field, so the field never
				// shows a value that breaks the rule.
				keyEvent.doit = checkRule(newText);
			}
		}
	}

	/**
	 * Checks if the new number satisfies the rule.
	 * 
	 * @param newText
	 *            the new number to check against the rule
	 * @return true the new given number satisfies the rule.
	 */
	private boolean checkRule(final String newText) {
		boolean result = true;
		// Without a rule every value is accepted and no message is shown.
		if (_rule != null) {
			// Parsed as a decimal, since decimals may be allowed; the rule sees whole numbers only,
			// so it gets the whole part, for example 12 for "12.5".
			BigInteger numberToCheck = new BigDecimal(newText).toBigInteger();
			result = _rule.checkRule(numberToCheck);
			if (!result) {
				// The same range message is shown either way; only its severity changes, warning
				// on failure and information on success.
				_text.displayWarning(_text.getRangeMessage());
			} else {
				_text.displayInformation(_text.getRangeMessage());
			}
		}
		return result;
	}

	/**
	 * Returns the corresponding numeric value of the character, returns empty
	 * string if the character is not numerical.
	 * 
	 * @param characterToCheck
	 *            The character to check for validity and which will be converted to
	 *            numeric value
	 * @return the numeric value of the character
	 */
	private String checkChar(final char characterToCheck) {
		String returnCharacter = "";
		// Any character with a numeric value counts as a digit, not only 0 to 9, and it is
		// appended as its decimal value.
		int characterValueResult = Character.getNumericValue(characterToCheck);
		if (characterValueResult != NON_NUMERIC_VALUE) {
			returnCharacter = Integer.toString(characterValueResult);
		}
		return returnCharacter;
	}
}
