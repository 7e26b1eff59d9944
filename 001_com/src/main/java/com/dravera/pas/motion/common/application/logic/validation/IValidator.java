/*
 * Checks a string against a rule and supplies the matching error text.
 */
package com.dravera.pas.motion.common.application.logic.validation;

public interface IValidator 
{
    boolean validate(String stringToCheck);

    String getErrorMessage();
}
