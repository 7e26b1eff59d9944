/*
 * Checks a proposed safety function name for emptiness, a 20 character limit, invalid characters
 * and uniqueness on the card, in that order, and keeps the message of the last failed check.
 * validateProperty delegates to validateName and records its result for getErrorMessage.
 * Subclasses reach the limit, card, function and last error through the protected getters.
 */
package com.dravera.pas.motion.safetycard.common.logic.validation;

import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.properties.IPropertyValidator;
import com.dravera.pas.motion.common.logic.util.ProjectInspectorUtils;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.util.FunctionHelper;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

public class SafetyFunctionNameValidator implements IPropertyValidator<String>
{
    /**
     * Compared against String.length(), so 20 UTF-16 characters pass and 21 fail.
     */
    private static final int MAX_NAME_LENGTH = 20;
    /**
     * Null after a successful validation, otherwise the message from the most recent failure.
     */
    private String _error;
    private SafetyCard _safetyCard;
    private Function _function;

    /**
     * Constructor.
     * @param safetyCard will be validated against.
     * @param function the function being renamed; its current name is allowed.
     */
    public SafetyFunctionNameValidator(SafetyCard safetyCard, Function function)
    {
        _safetyCard = safetyCard;
        _function = function;
    }

    @Override
    public boolean validateProperty(String content)
    {
        boolean isValid = false;
        String validationString = content;

        String error = validateName(validationString);

        if (error == null)
        {
            isValid = true;
            // Clears any earlier error so getErrorMessage reflects only this call.
            _error = null;
        }
        else
        {
            _error = error;
        }

        return isValid;
    }

    /**
     * Validate the given name.
     * @param newNameCandidate to be validated.
     * @return Validation error if was not possible to rename the function to the given name.
     */
    protected String validateName(String newNameCandidate)
    {
        String errorMessage = null;
        // Computed before any branch runs, but only reported when the name is non-empty and at
        // most 20 characters long; e.g. a 25 character name with a bad character reports too long.
        Character invalidChar = ProjectInspectorUtils.isCharactersInvalid(newNameCandidate);
        if (newNameCandidate.isEmpty())
        {
            errorMessage = Messages.Safety_Function_Name_Not_Empty;
        }
        else if (newNameCandidate.length() > MAX_NAME_LENGTH)
        {
            errorMessage = Messages.Safety_Function_Name_Too_Long;
        }
        else if (invalidChar != null)
        {
            String[] args = new String[] { invalidChar.toString() };
            errorMessage = ResourceStringFormatter.formatResource(Messages.Safety_Function_Name_InvalidChar, args);
        }
        else if (!FunctionHelper.isNameUnique(_safetyCard, newNameCandidate) && !newNameCandidate.equals(_function.getInformation().getName()))
        {
            errorMessage = Messages.Safety_Function_Name_Already_Exists;
        }

        return errorMessage;
    }

    /**
     * @return error message of the last validation or <code>null</code> if there was no error.
     */
    public String getErrorMessage()
    {
        return _error;
    }

    protected static int getMaxNameLength()
    {
        return MAX_NAME_LENGTH;
    }

    protected String getError()
    {
        return _error;
    }

    protected SafetyCard getSafetyCard()
    {
        return _safetyCard;
    }

    protected Function getFunction()
    {
        return _function;
    }
}
