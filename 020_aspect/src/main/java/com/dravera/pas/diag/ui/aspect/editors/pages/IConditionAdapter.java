package com.dravera.pas.diag.ui.aspect.editors.pages;

/**
 * This interface is used for performing the checks of the input variables and
 * make changes if something happened
 * 
 */
public interface IConditionAdapter
{
    void validateAnalValue(boolean isQSTINanal);

    /**
     * The int arguments carry the raw value entered for each check.
     */
    void validateRangeValue(int value);

    void validateBooleanValue(int value);

    void validateHysteresisValue(int value);
    
    void updateExistingDiagnosticItem();

    void setErrorDescription(String errorDescriptionText);

}
