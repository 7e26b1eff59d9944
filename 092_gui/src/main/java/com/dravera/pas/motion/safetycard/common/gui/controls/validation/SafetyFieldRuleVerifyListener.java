package com.dravera.pas.motion.safetycard.common.gui.controls.validation;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.gui.controls.SafetyNumericField;
import com.dravera.pas.motion.safetycard.common.logic.ddf.IRule;

import java.math.BigInteger;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;

/**
 * This VerifyListener validates the value which the user entered, see {@link VerifyEvent}.
 *
 */
public class SafetyFieldRuleVerifyListener implements VerifyListener {

    /**
     * This rule field, which holds the rule the value is checked against.
     */
    private IRule _rule;

    /**
     * This field, which hold the {@link SafetyNumericField}
     *
     * see {@link SafetyNumericField}
     */
    private SafetyNumericField _safetyNumericField;

    private String ZERO = "0"; //$NON-NLS-1$

    /**
     * This constructor which used to initialize the {@link IRule} and {@link SafetyNumericField}.
     *
     * @param rule
     *        see {@link IRule}
     *
     * @param safetyNumericField
     *        see {@link SafetyNumericField}
     */
    public SafetyFieldRuleVerifyListener(IRule rule, SafetyNumericField safetyNumericField) {
        this._rule = rule;
        this._safetyNumericField = safetyNumericField;
    }

    /**
     * If User entered the value to Safety Field, this method will be called
     *
     * @param event
     *            see {@link VerifyEvent}
     *
     */
    @Override
    public void verifyText(VerifyEvent event) {
        String oldS = this._safetyNumericField.getField().getText();

        // The text the field would hold after the edit: e.g. old "123", start 1, end 2, text "5"
        // gives "153".
        String newString = oldS.substring(0, event.start) + event.text
            + oldS.substring(event.end);
    
        // A lone "-" is let through unchecked so a negative number can be typed; the colouring
        // then stays as it was.
        if (newString != null && !newString.equals("-")) {
            validate(newString);
    
        }
    }

    /**
     * This method is used to validate and visual when a verifyEvent occurs.
     * This method calls the checkrules, and then uses the result to colour the control:
     * white background and black text when valid, the validation background and red text otherwise.
     *
     * @param value the {@link String} the string is the Parameter Value under editing
     *
     * @return the boolean, Return the result of the evaluation produced by the checkrule.
     * @see {@code checkrule}
     */
    public boolean validate(String value) {
        boolean valid = false;
        // The assignment inside the condition keeps the rule result so it can be returned after
        // the colours are set.
        if ((valid = checkRule(value))) {

            _safetyNumericField.getParamValueControl().setBackground(GUIUtils.getColour(SWT.COLOR_WHITE));
            _safetyNumericField.getParamValueControl().setForeground(GUIUtils.getColour(SWT.COLOR_BLACK));
        } else {
            _safetyNumericField.getParamValueControl().setBackground(GUIUtils.VALIDATION_BACKGROUND_COLOR);
            _safetyNumericField.getParamValueControl().setForeground(GUIUtils.getColour(SWT.COLOR_RED));
        }
        return valid;
    }

    /**
     * This method can get the different message to display. If user enters null or "-0", this method will return the
     * "value not valid" message, if user enters "", it will return the "value not empty" message, otherwise the range
     * message of the field.
     *
     * @param value the {@link String} the string is the Parameter Value under editing
     *
     * @return the String, see {@link Messages}
     */
    private String getMessage(String value)
    {
        // "-0" parses to zero but gets the "value not valid" message rather than the range
        // message.
        final String MINUS_ZERO = "-" + ZERO;

        String message = ResourceStringFormatter.formatResource(Messages.Value_Not_Valid, value);
        if (value != null && !(value.equals(MINUS_ZERO)))
        {
            if (value.isEmpty()) {
                message = Messages.Value_Not_Empty;
            } else {
                message = _safetyNumericField.getRangeMessage();
            }
        }
        return message;
    }




    /**
     * This method is used to evaluate a rule.
     *
     * @param value the {@link String} the string is the Parameter Value under editing
     *
     * @return the boolean, Return the result of the evaluation produced by the rule.
     *
     * @see {@link IRule}
     */
    public boolean checkRule(String value) {
        boolean valid = false;
        BigInteger convertedBigIntValue;
        try {
            convertedBigIntValue = new BigInteger(value);

            // BigInteger accepts "00" or "01" as numbers, so the leading zero check rejects them
            // before the rule is asked; a null rule always gives false.
            if (_rule != null && isConvertedBigIntegerInValidFormat(value)) { // for "00"
                valid = _rule.checkRule(convertedBigIntValue);
            }
        } catch (NumberFormatException e) {
            MotionLogger.logWarning("User entered invalid text " + value + " does not convert to a BigInteger");
            valid = false;
        }
        return valid;
    }

    // Values with a leading zero (00, 01, 0345) are rejected; only "0" itself is allowed.
    protected boolean isConvertedBigIntegerInValidFormat(String convertedBigIntValue) {
        // Only checks the first character, so "-01" passes this check; e.g. "0" is valid, "007" is
        // not.
        boolean valid = !convertedBigIntValue.startsWith(ZERO) || convertedBigIntValue.length() <= 1;

        return valid;
    }

    /**
     * Later calls to checkRule use the new rule; a value already coloured keeps its colour until
     * the next edit.
     */
    public void updateRule(IRule rule) {
        this._rule = rule;
    }
}
