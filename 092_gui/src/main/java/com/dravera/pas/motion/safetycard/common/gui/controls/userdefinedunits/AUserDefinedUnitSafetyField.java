/*
 * A numeric safety-parameter field that can show its value in card units or in user-defined units,
 * while the model always holds card units. Typing goes through handleModify, which validates the
 * text, checks whether it converts exactly, and then either offers rounding options in the title
 * area or writes the value to the model. Focus loss and updateFromModel re-render the text from
 * the model and colour the field for range or conversion errors. All conversions go through the
 * safety function controller: USER_TO_CARD for typed text and CARD_TO_USER for model values. When
 * rounding options are shown the field passes itself to the title area, and update receives the
 * chosen value, writes it and refreshes the text with Modify listeners detached.
 */
package com.dravera.pas.motion.safetycard.common.gui.controls.userdefinedunits;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.common.logic.titlearea.ITitleArea;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionNumericField;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.notification.RoundingSupportStackedTitleArea;
import com.dravera.pas.motion.safetycard.common.logic.ddf.IRule;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.ddf.rules.MinMaxRule;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.part.ISafetyFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions.SafetyFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.safety.SafetyLoopExceptionHandler;
import com.dravera.pas.motion.safetycard.common.logic.validation.unitconversion.ConversionDirection;
import com.dravera.pas.motion.safetycard.common.logic.validation.unitconversion.Unit;
import com.dravera.pas.motion.safetycard.common.logic.validation.unitconversion.UnitParameterConversionResult;
import com.dravera.pas.motion.safetycard.common.model.dis.ParameterMapHolder;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeUserDefinableParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.UserDefinedUnitCategory;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Listener;

/**
 * Concrete subclasses only pass a fixed UserDefinedUnitCategory to the constructor; all behaviour
 * lives here.
 */
public abstract class AUserDefinedUnitSafetyField extends SafetyFunctionNumericField implements Observer
{

    /**
     * The category selects both the unit label and the conversion applied to every value of this
     * field.
     */
    private final UserDefinedUnitCategory _userDefinedUnitCategory;

    private static final String BLANK = "";

    protected AUserDefinedUnitSafetyField(
            Composite parent,
            ISafetyFunctionController controller,
            UserDefinedUnitCategory userDefinedUnitCategory,
            ITitleArea ta,
            boolean isTwoRowLayout,
            SafetyParameterNames parameterNameInDB
            )
    {
        // The first unit label is computed from the constructor argument because the category
        // field is not assigned yet; updateUnitLabel recomputes it later through getUnitType.
        super(parent,
                controller,
                ta,
                controller.getUnitLabel(userDefinedUnitCategory, controller.getSafetyFunction().getAxisID()),
                isTwoRowLayout,
                parameterNameInDB
                );
                
        
        _userDefinedUnitCategory = userDefinedUnitCategory;

    }

    @Override
    protected ISafetyFunctionController getController()
    {
        return (ISafetyFunctionController)super.getController();
    }

    @Override
    protected IRule createRule(String name)
    {
        // Stays null when the controller model is not a ParameterMapHolder, or when building the
        // MinMaxRule throws, in which case the error is logged and shown in a dialog.
        IRule rule = null;
        EObject obj = _controller.getModel();
        try
        {
            if(obj instanceof ParameterMapHolder)
            {
                ParameterMapHolder mapHolder = (ParameterMapHolder)obj;
                rule = new MinMaxRule(mapHolder, _function_parameterDDF);
            }
        }
        catch (Exception e)
        {
            MotionLogger.logError(e);
            MessageDialog.openError(getShell(),
                    Messages.Error_SafetyCard,
                    "The IRule could not instantiated. Please check the DDF-Database."
                    );
        }
        return rule;
    }


    protected String getToolUnit()
    {
        return _unit;
    }

    @Override
    protected void handleFocusGained()
    {
        // Range-dependent state is refreshed first; the base focus handling runs only if no
        // rounding options were put up, so it does not overwrite the rounding prompt.
        initRangeDependents();

        if (hasParameterBeenHandledAsUnresolved() == false)
        {
            super.handleFocusGained();
        }
    }

    @Override
    protected void handleModify()
    {
        initRangeDependents();
        boolean roundingShown = false;
        // Text failing validation is never written to the model, but the range message is still
        // shown for it.
        boolean validNumber = _safetyFieldRuleVerifyListener.validate(_numericField.getText());
        if(validNumber)
        {
            roundingShown = hasParameterBeenHandledAsUnresolved();
            if(!roundingShown)
            {
                updateModel();
            }
        }
        // When rounding options are displayed, both the model update and the range message are
        // skipped so the title area keeps the rounding prompt.
        if(!roundingShown)
        {
            displayRangeMessage();
        }
    }

    

    @Override
    protected void handleFocusLost()
    {
        // The colouring is decided from the current text before updateFromModel re-synchronises
        // the field with the model.
        if (fieldHasConversionError() == true
                ||
                fieldHasRangeError() == true
                )
        {
            // Conversion error or range error
            displayFieldError();
        }
        else
        {
            displayDefaultMessage();
        }

        // Clear secondary message
        displaySecondaryMessage(BLANK);
        
        updateFromModel();

    }

    /**
     * True only in user-unit mode, when the current text has a conversion error and the value
     * passes the rule check; then the lower and higher rounded values are offered instead of
     * writing to the model.
     */
    private boolean hasParameterBeenHandledAsUnresolved()
    {
        // Distinguish between model held internal values and ui entered values
        boolean roundingOptionsDisplayed = false;
        if (   isUsageInUserUnits() == true
                &&
                fieldHasConversionError() == true
                )
        {
            // For CARD <-> USER unit conversions, for fixed usage in card units no display conversion will take place

            // Display conversion errors
            String valueToConvert;
            ConversionDirection direction;
            
            // Assume we type a value to this field (USER->CARD): set conversiondirection accordingly
            direction = ConversionDirection.USER_TO_CARD;
            valueToConvert = getValue();
            // Example: the user clears the field, so the stored card value is converted
            // CARD_TO_USER to work out rounding options for it instead of an empty entry.
            if (valueToConvert.trim().equals(BLANK) == true)
            {
                // The user emptied the textfield. We will convert the model value instead
                valueToConvert = getValueFromModel();
                direction = ConversionDirection.CARD_TO_USER;
            }

            if (_safetyFieldRuleVerifyListener.checkRule(valueToConvert) == true)
            {
                // Rounding options are only offered for values passing the rule check
                UnitParameterConversionResult result = performUnitConversion(
                        super.getParamName(),
                        valueToConvert,
                        getUnitType(),
                        direction
                        );

                displayRoundingOptions(result.getLowerRoundedOption(), result.getHigherRoundedOption());
                roundingOptionsDisplayed = true;
            }
        }
        return roundingOptionsDisplayed;
    }

    private void displayRoundingOptions(String lowerOption, String higherOption)
    {
        // The field is coloured as an error even if the options are not shown; the cast requires
        // the title area to be a RoundingSupportStackedTitleArea.
        displayFieldError();
        RoundingSupportStackedTitleArea titleArea = (RoundingSupportStackedTitleArea) getTitleArea();

        // Options are only offered when the conversion produced both a lower and a higher
        // candidate.
        if (lowerOption.length() > 0
                &&
                higherOption.length() > 0
                )
        {
            titleArea.displayRoundingOptions(_displayName,
                    lowerOption,
                    higherOption,
                    this,
                    _rule
                    );
        }
    }

    /**
     * The selected rounding value is expected to be a String and is interpreted in user units
     * whenever the field is in user-unit mode. Failures are only logged, and the error colouring
     * is cleared either way.
     */
    @Override
    public void update(Observable observable, Object selectedRoundingValue)
    {
        // A rounding option has been selected

        // Update the source value with the observer update param value
        String value = (String)selectedRoundingValue;

        try
        {
            // set the value to and from model
            setValueToModel(value, isUsageInUserUnits());
            updateGUIFieldWithModifyListenersDisabled();
        }
        catch (ExecutionException | InvalidSafeParameterException e)
        {
            MotionLogger.logError(e);
        }

        // Clear error
        clearFieldError();
    }

    private SafeUserDefinableParameter getSafeUserDefinableParameter() throws InvalidSafeParameterException
    {
        return getSafetyFunctionController().getSafeUserDefinableParameter(_function_parameterDDF);
    }

    /**
     * Asks the controller whether the stored parameter is flagged as unresolved, without looking
     * at the field text.
     */
    private boolean isParameterStoredAsUnresoloved()
    {
        // Was the parameter stored in an inconsistent format?
        boolean isParameterUnresoloved = getSafetyFunctionController().isParameterUnresoloved(_function_parameterDDF);
        return isParameterUnresoloved;
    }
	


    @Override
    public void updateSafeParameter()
            throws ExecutionException,
            InvalidSafeParameterException
    {
        // Nothing is written when the text equals the model value as displayed; text failing the
        // rule is skipped, but the colouring is still updated.
        if (hasValueChanged() == true)
        {
            String valueToSet = getValue().trim();
            if (_safetyFieldRuleVerifyListener.checkRule(valueToSet))
            {
                setValueToModel(valueToSet, isUsageInUserUnits());
            }
            if (fieldHasConversionError() == true)
            {
                // In case the model is in an inconsistent state that is not covered
                // by the range check, it will be displayed here
                displayFieldError();
            }
            else
            {
                // OK
                clearFieldError();
            }
        }
    }

    @Override
    public void updateFromModel()
    {
        initRangeDependents();
        try
        {
            // In card-unit mode the base class handles the refresh with no conversion.
            if (isUsageInCardUnits() == true)
            {
                super.updateFromModel();
            }
            else
            {
                boolean rangeError = fieldHasRangeError();
                boolean conversionError = fieldHasConversionError();

                // In user-unit mode the text is rewritten unless there is only a conversion error,
                // so an entry that cannot convert exactly stays visible to the user.
                if  (  rangeError == true
                        ||
                        conversionError == false
                        )
                {
                    updateGUIFieldWithModifyListenersDisabled();
                }

                if  (  rangeError == true
                        ||
                        conversionError == true
                        )
                {
                    // Conversion error or range error
                    displayFieldError();
                }
                else
                {
                    clearFieldError();
                }
            }
            
            // The label is refreshed every time because the usage mode can switch between card and
            // user units.
            updateUnitLabel();
        }
        catch (InvalidSafeParameterException | ExecutionException e)
        {
            MotionLogger.logError(e);
            // Model lookup or write failures are logged and reported with the
            // invalid-configuration dialog.
            MessageDialog.openError(GUIUtils.getActiveShell(),
                    Messages.InvalidParameterConfig_Title,
                    Messages.InvalidParameterConfig_Message
            );
            
        }
    }
    
    protected void updateUnitLabel()
    {
    	// Uses the current category and the axis of the safety function, as in the constructor.
    	_unit = getController().getUnitLabel(getUnitType(), getController().getSafetyFunction().getAxisID());
    	setUnitLabel(_unit);
    }

    /**
     * Modify listeners are removed so that setText does not re-enter handleModify and write the
     * value back to the model; they are added again in the same order afterwards.
     */
    public void updateGUIFieldWithModifyListenersDisabled() throws InvalidSafeParameterException, ExecutionException
    {
        // Keep listeners safe and off
        Listener[] listeners = getListeners(SWT.Modify);
        Listener[] tempDisabledListeners = new Listener[listeners.length];
        for (int i = 0; i < listeners.length; i++)
        {
            // Temporarily store the current listeners
            tempDisabledListeners[i] = listeners[i];

            // Remove a listener
            removeListener(SWT.Modify, listeners[i]);
        }


        // In card-unit mode the text is left untouched here; only a user-unit field whose text
        // differs from the converted model value is rewritten.
        if (hasValueChanged() == true
                &&
                isUsageInUserUnits() == true
                )
        {
            // Safeparameter & field holds internally card based values while the
            // field view value could hold user facing values
            // Check value in user unit and if changed update field text
            SafeUserDefinableParameter parameter = getSafeUserDefinableParameter();
            UnitParameterConversionResult result = performUnitConversion(
                    super.getParamName(),
                    parameter.getValue(),
                    getUnitType(),
                    ConversionDirection.CARD_TO_USER
                    );
            getField().setText(result.getConvertedValue());
        }

        // Re add disabled listeners
        for (Listener listener : tempDisabledListeners)
        {
            // Add Reset listener
            addListener(SWT.Modify, listener);
        }
    }
    

    protected void displayFieldError()
    {
        getField().setBackground(GUIUtils.VALIDATION_BACKGROUND_COLOR);
        getField().setForeground(GUIUtils.getColour(SWT.COLOR_RED));

    }


    protected void clearFieldError()
    {
        getField().setBackground(GUIUtils.getColour(SWT.COLOR_WHITE));
        getField().setForeground(GUIUtils.getColour(SWT.COLOR_BLACK));
    }


    /**
     * When the controller raises a SafetyLoopException, SafetyLoopExceptionHandler.InformAndExit
     * is called and null is returned.
     */
    private UnitParameterConversionResult performUnitConversion(String name,
            String valueToConvert,
            UserDefinedUnitCategory category,
            ConversionDirection direction
            )
    {
        UnitParameterConversionResult conversionResult = null;
        try
        {
        	// Tells the controller which unit system the field is currently displaying.
        	Unit usage = isUsageInUserUnits() ? Unit.USER : Unit.CARD;
            conversionResult = getSafetyFunctionController().performUnitConversion(name,valueToConvert,category,direction,usage,_rule);
        }
        catch (SafetyLoopException sle)
        {
            SafetyLoopExceptionHandler.InformAndExit(sle.getMessage());
        }

        return conversionResult;
    }

    protected UserDefinedUnitCategory getUnitType()
    {
        return _userDefinedUnitCategory;
    }

    /**
     * Card-unit mode is whatever the controller's isUsageToolUnits reports for this category;
     * user-unit mode is simply its negation.
     */
    private boolean isUsageInCardUnits()
    {
        return getSafetyFunctionController().isUsageToolUnits(getUnitType());
    }

    private boolean isUsageInUserUnits()
    {
        return !isUsageInCardUnits();
    }

    /**
     * Compares the untrimmed text with the model value as displayed, using plain string equality.
     * Example: if the model value converts to "1.0" in user units, text "1.0" counts as unchanged
     * but "1.00" counts as changed.
     */
    private boolean hasValueChanged()
            throws InvalidSafeParameterException
    {

        SafeUserDefinableParameter parameter = getSafeUserDefinableParameter();

        String parameterValue;

        if (isUsageInUserUnits() == true)
        {
            parameterValue = performUnitConversion(
                    parameter.getName(),
                    parameter.getValue(),
                    getUnitType(),
                    ConversionDirection.CARD_TO_USER
                    ).getConvertedValue();
        }
        else
        {
            parameterValue = parameter.getValue();
        }

        // Return whether there's a changed field content or not
        return getValue().equals(parameterValue) == false;
    }

    public SafetyFunctionController getSafetyFunctionController() {
    	return (SafetyFunctionController)getController();
    }

    /**
     * Example: in user-unit mode a typed user value is first converted USER_TO_CARD, and only the
     * resulting card string is passed to setSafeUserDefinableValue.
     */
    private void setValueToModel(String value, boolean valueIsInUserUnits)
            throws ExecutionException,
            InvalidSafeParameterException
    {

        // User can interact with card, safety functions and safe parameters in card units or in user (tool) units
        // The value coming in here may be interpreted in user or card units
        // The model is based on card units only

        String valueToSetInCardUnits;

        if (valueIsInUserUnits == true)
        {
            valueToSetInCardUnits = performUnitConversion(
                    _function_parameterDDF,
                    value,
                    getUnitType(),
                    ConversionDirection.USER_TO_CARD
                    ).getConvertedValue();
        }
        else
        {
            valueToSetInCardUnits = value;
        }

        getController().setSafeUserDefinableValue(_function_parameterDDF,valueToSetInCardUnits);
    }


    /**
     * Returns an empty string when the parameter cannot be read, after logging and showing the
     * error dialog.
     */
    private String getValueFromModel()
    {
        String value = BLANK;
        try
        {
            value = getSafeUserDefinableParameter().getValue();
        }
        catch (InvalidSafeParameterException e)
        {
            MotionLogger.logError(e);
            MessageDialog.openError(GUIUtils.getActiveShell(),
                    Messages.InvalidParameterConfig_Title,
                    Messages.InvalidParameterConfig_Message
                    );
            
        }

        return value;
    }


    /**
     * In user-unit mode with a value passing the rule, an empty USER_TO_CARD conversion result
     * means an error. In card-unit mode, or when the rule fails, the stored unresolved flag
     * decides.
     */
    private boolean fieldHasConversionError()
    {
        boolean inError = false;

        // ModelValue has a range that must be verified here
        String valueToConvert = getValue().trim();
        boolean validRange = _safetyFieldRuleVerifyListener.checkRule(valueToConvert);

        if (isUsageInUserUnits() == true
                &&
                validRange == true
                )
        {
            // The rule is checked on the trimmed text, but the untrimmed text is what gets
            // converted here.
            UnitParameterConversionResult result = performUnitConversion(
                    _function_parameterDDF,
                    getValue(),
                    getUnitType(),
                    ConversionDirection.USER_TO_CARD
                    );

            inError = result.getConvertedValue().equals(BLANK);
        }
        else
        {
            // Otherwise rely on whether the stored parameter is unresolved
            inError = isParameterStoredAsUnresoloved();
        }

        return inError;
    }

    /**
     * Empty text never counts as a range error; any non-empty text failing the rule check, such as
     * a value outside the MinMaxRule bounds, returns true.
     */
    private boolean fieldHasRangeError()
    {
        String valueToConvert = getValue().trim();
        boolean validRange = _safetyFieldRuleVerifyListener.checkRule(valueToConvert);

        // Range  (empty fields can't be marked as false)
        if  (   valueToConvert.isEmpty() == false
                &&
                validRange == false
                )
        {
            return true;
        }
        return false;
    }



}
